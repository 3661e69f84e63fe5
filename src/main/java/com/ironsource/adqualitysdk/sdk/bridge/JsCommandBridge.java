/*
 * Collects five string lists, two ad unit info slots and a JSON object of named string values, and
 * exposes them to a script-style caller through one invoke entry point. invoke first turns a
 * command name into an index: it switches on the name's hash and then confirms with equals against
 * a name built at runtime by decodeText or reshapeChars. It then dispatches on that index to
 * append to a list, replace an info slot, read or write an extras key, or build a summary. Write
 * commands return null, and read commands return the live field or a string taken from extras.
 * toJson and hasEntries read the same fields those commands fill, so what is appended through
 * invoke shows up in their output.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills its state only through invoke or the public setters. No method here removes list entries,
 * so an instance keeps accumulating entries for its whole life.
 */
public class JsCommandBridge extends Args implements Invoker {
    /**
     * Class-wide counters shared by every instance and thread. Most methods add a constant to one
     * of them and store the sum modulo 128 in the other, and several branch on the parity of that
     * sum.
     */
    public static int index_a = 0;
    public static int index_b = 1;
    /**
     * Slots filled by commands 17 and 18 through AdUnitInfo.fromId. They are null until set, and a
     * lookup that returns null keeps the previous value.
     */
    public AdUnitInfo firstInfo;
    public AdUnitInfo secondInfo;
    /**
     * Ordered lists of non-empty strings with no duplicates, each fed by its own pair of append
     * commands and read back by one list command. toJson emits each one under its own key only
     * while it is non-empty.
     */
    public final ArrayList<String> firstList = new ArrayList<>();
    public final ArrayList<String> secondList = new ArrayList<>();
    public final ArrayList<String> thirdList = new ArrayList<>();
    public final ArrayList<String> fourthList = new ArrayList<>();
    public final ArrayList<String> fifthList = new ArrayList<>();
    /**
     * Named string values keyed by StringTable constants (text, code, token, label, tag and
     * KEY_FIRST). Command 30 replaces the whole object, and command 29 returns it by reference.
     */
    public JSONObject extras;

    /**
     * Starts with empty lists, null info slots and an empty extras object, so every getter and
     * toJson works before any command has run.
     */
    public JsCommandBridge() {
        this.extras = new JSONObject();
    }

    // Adds the value unless it is empty or already present.
    public static void addIfEmpty(String text, ArrayList<String> list) {
        int i = index_a;
        int i2 = i + 53;
        index_b = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        // A null target list is ignored, so nothing is added and no exception comes from the list
        // itself.
        if (list != null) {
            i += 7;
            index_b = i % 128;
            if (i % 2 == 0) {
                TextUtils.isEmpty(text);
                throw null;
            }
            // TextUtils.isEmpty is true for null as well as for an empty string, so both are
            // skipped. contains is a linear equals scan, and the list keeps first-insertion order.
            // Example: on [a], adding a or an empty string leaves [a], while adding b gives [a,
            // b].
            if (!TextUtils.isEmpty(text) && !list.contains(text)) {
                list.add(text);
            }
        }
    }

    /**
     * Appends each element through addIfEmpty, so null or empty elements are dropped and
     * duplicates collapse, both against the target and within the input. Example: [x, x, empty]
     * added to [] yields [x].
     */
    public static void addAllIfEmpty(List<String> text, ArrayList<String> list) {
        int i = index_a + 87;
        index_b = i % 128;
        // A null source list is a no-op.
        if (text != null) {
            int i2 = index_b + 125;
            index_a = i2 % 128;
            // In invoke the source comes from a raw List, so an element that is not a String
            // raises ClassCastException here. Any elements before it have already been added by
            // then.
            for (String text2 : text) {
                addIfEmpty(text2, list);
            }
        }
    }

    /**
     * Produces a decoded string from XorDecoder's shared state. decodeChars yields a char array,
     * and each char from position four onward is then XORed with one of the first four chars and
     * with a term that grows with its position.
     */
    public static String decodeText(int key, String text) {
        char[] encodedText = text.toCharArray();
        // The loop position and step live in static XorDecoder fields, so this lock is what keeps
        // two concurrent calls from overwriting each other's progress.
        synchronized (XorDecoder.lock) {
            char[] tmp = XorDecoder.decodeChars(1554780771629247642L, encodedText, key);
            XorDecoder.index = 4;
            // Positions 0 to 3 are left unchanged because they act as a repeating key. Position 4
            // uses char 0, position 5 uses char 1, and position 8 uses char 0 again through index
            // % 4.
            while (XorDecoder.index < tmp.length) {
                XorDecoder.keyStep = XorDecoder.index - 4;
                int index = XorDecoder.index;
                // The XOR with the long product yields a long, which the int and char casts
                // truncate to its low 16 bits. keyStep is 0 at position 4, so that char is XORed
                // only with char 0.
                tmp[index] = (char) (int) (tmp[index] ^ tmp[index % 4] ^ XorDecoder.keyStep * 1554780771629247642L);
                XorDecoder.index++;
            }
            // The first four chars are key material and are not part of the result
            return new String(tmp, 4, tmp.length - 4);
        }
    }

    /**
     * Builds a new JSONObject each call from the current state. Each info slot appears as its
     * getInfo value, each non-empty list as a JSONArray, and extras as one string when it has
     * keys. A fresh instance therefore yields {}.
     */
    public final JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            AdUnitInfo adUnitInfo = this.firstInfo;
            if (adUnitInfo != null) {
                int i = index_b + 9;
                index_a = i % 128;
                // getInfo is called at serialisation time, so the output reflects whatever slot
                // value is current when toJson runs.
                object.put(StringTable.KEY_FIRST_INFO, adUnitInfo.getInfo());
                if (i % 2 != 0) {
                    throw null;
                }
            }
            AdUnitInfo adUnitInfo2 = this.secondInfo;
            if (adUnitInfo2 != null) {
                int i = index_a + 79;
                index_b = i % 128;
                object.put(StringTable.KEY_SECOND_INFO, adUnitInfo2.getInfo());
            }
            ArrayList<String> list = this.firstList;
            // The size check means an empty list is omitted entirely rather than written as an
            // empty array.
            if (list.size() > 0) {
                // JSONArray copies the list's current elements into its own storage, so later
                // appends do not change an object already returned.
                object.put(StringTable.KEY_FIRST, new JSONArray(list));
            }
            ArrayList<String> list2 = this.secondList;
            if (list2.size() > 0) {
                // secondList goes under KEY_TAG, thirdList under KEY_TEXT, fourthList under
                // KEY_TOKEN and fifthList under KEY_LABEL. These keys match the extras setters,
                // but extras is nested as a string below, so the two never share a slot in this
                // object.
                object.put(StringTable.KEY_TAG, new JSONArray(list2));
            }
            ArrayList<String> list3 = this.thirdList;
            if (list3.size() > 0) {
                object.put(StringTable.KEY_TEXT, new JSONArray(list3));
            }
            ArrayList<String> list4 = this.fourthList;
            if (list4.size() > 0) {
                object.put(StringTable.KEY_TOKEN, new JSONArray(list4));
            }
            ArrayList<String> list5 = this.fifthList;
            if (list5.size() > 0) {
                object.put(StringTable.KEY_LABEL, new JSONArray(list5));
            }
            if (this.extras.length() > 0) {
                int i2 = index_b + 49;
                index_a = i2 % 128;
                // Extras are added as their toString text, not as a nested object, so a reader
                // must parse this value again to reach the individual keys.
                object.putOpt(StringTable.KEY_EXTRAS, this.extras.toString());
                if (i2 % 2 != 0) {
                    int i3 = 90 / 0;
                }
            }
        } catch (JSONException e) {
            // Return what was collected so far
        }
        return object;
    }

    public final String getText() {
        int i = index_a + 83;
        index_b = i % 128;
        if (i % 2 == 0) {
            this.extras.optString(StringTable.KEY_TEXT);
            throw null;
        }
        // optString returns an empty string when the key is absent and the value's string form
        // when it is not a string. Because of this, none of the extras getters here hands back
        // null.
        String optString = this.extras.optString(StringTable.KEY_TEXT);
        int i2 = index_a + 7;
        index_b = i2 % 128;
        return optString;
    }

    public final String getCode() {
        int i = index_b + 49;
        index_a = i % 128;
        if (i % 2 != 0) {
            this.extras.optString(StringTable.KEY_CODE);
            throw null;
        }
        // Reads what setCode (command 32) stored, or an empty string when nothing was stored.
        return this.extras.optString(StringTable.KEY_CODE);
    }

    public final Boolean hasEntries() {
        int i = index_a + 123;
        index_b = i % 128;
        if (i % 2 == 0) {
            this.firstList.size();
            throw null;
        }
        // Only firstList, secondList and fifthList are consulted. An instance whose entries are
        // only in thirdList, fourthList, the info slots or extras reports false. The result is
        // boxed so invoke can return it as an Object.
        Boolean result = this.firstList.size() > 0 || this.secondList.size() > 0 || this.fifthList.size() > 0;
        int i2 = index_b + 53;
        index_a = i2 % 128;
        return result;
    }

    public final String getToken() {
        int i = index_a + 109;
        index_b = i % 128;
        // Reads what setToken stored, or an empty string.
        String optString = this.extras.optString(StringTable.KEY_TOKEN);
        int i2 = index_b + 77;
        index_a = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return optString;
    }

    public final void setLabel(String str) {
        int i = index_b + 109;
        index_a = i % 128;
        int i2 = i % 2;
        try {
            // In org.json, put with a null value removes the key, so setLabel(null) clears a
            // previous label. A JSONException leaves extras unchanged, and the method returns
            // without reporting it.
            this.extras.put(StringTable.KEY_LABEL, str);
        } catch (JSONException e) {
            return;
        }
        int i3 = index_b + 87;
        index_a = i3 % 128;
        int i4 = i3 % 2;
    }

    public final void setText(String str) {
        int i = index_b + 41;
        index_a = i % 128;
        try {
            // Same rules as setLabel: null removes the text key, and a later call overwrites an
            // earlier one. This value is separate from thirdList, which toJson emits under the
            // same key constant.
            this.extras.put(StringTable.KEY_TEXT, str);
        } catch (JSONException e) {
            return;
        }
        int i2 = index_b + 119;
        index_a = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 14 / 0;
        }
    }

    public final String getLabel() {
        int i = index_b + 111;
        index_a = i % 128;
        int i2 = i % 2;
        // Reads back what setLabel stored, or an empty string if nothing was stored or the label
        // was cleared with null.
        String optString = this.extras.optString(StringTable.KEY_LABEL);
        int i3 = index_b + 71;
        index_a = i3 % 128;
        int i4 = i3 % 2;
        return optString;
    }

    public final String getTag() {
        int i = index_a + 49;
        index_b = i % 128;
        int i2 = i % 2;
        // Reads the single tag string from setTag. This is separate from secondList, even though
        // toJson emits that list under KEY_TAG.
        String optString = this.extras.optString(StringTable.KEY_TAG);
        int i3 = index_b + 5;
        index_a = i3 % 128;
        int i4 = i3 % 2;
        return optString;
    }

    public final void setToken(String str) {
        int i = index_b + 41;
        index_a = i % 128;
        try {
            // Overwrites any previous token, and null removes it. The extras token is unrelated to
            // fourthList.
            this.extras.put(StringTable.KEY_TOKEN, str);
        } catch (JSONException e) {
            return;
        }
        int i3 = index_b + 105;
        index_a = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Single dispatch entry. str is the command name, list holds positional arguments that
     * Args.getArg reads at index 0, and context is not used here. Read commands return a value,
     * while every write command and every unknown name returns null.
     */
    @Override
    public final Object invoke(String str, List<Object> list, CallContext context) {
        // Resolve the command name to its handler index
        int command = -1;
        // String.hashCode narrows the candidates quickly. Each case then compares with equals
        // against a name built at runtime, so another string with the same hash leaves command at
        // -1.
        switch (str.hashCode()) {
            case -1836320845:
                // intern gives a canonical instance, but equals compares contents, so a caller's
                // name matches whether or not it was interned.
                if (str.equals(decodeText(TextUtils.getCapsMode("", 0, 0), "").intern())) {
                    command = 7;
                }
                break;
            case -1833890347:
                if (str.equals(decodeText(TextUtils.indexOf("", '0', 0, 0) + 1, "").intern())) {
                    command = 9;
                }
                break;
            case -1803337567:
                if (str.equals(decodeText((byte) KeyEvent.getModifierMetaStateMask() + 1, "").intern())) {
                    command = 27;
                }
                break;
            case -1712168770:
                // reshapeChars takes a length, a source string, a rotation count, a char offset
                // and a reverse flag. Each argument here is computed at every call from platform
                // calls combined with constants.
                if (str.equals(reshapeChars(10 - ImageFormat.getBitsPerPixel(0), "",
                        8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        186 - TextUtils.indexOf("", "", 0, 0), true).intern())) {
                    command = 14;
                }
                break;
            case -1409157227:
                if (str.equals(decodeText(ViewConfiguration.getKeyRepeatTimeout() >> 16, "").intern())) {
                    command = 0;
                }
                break;
            case -1362450249:
                if (str.equals(decodeText(ViewConfiguration.getTapTimeout() >> 16, "").intern())) {
                    command = 33;
                }
                break;
            case -1273813711:
                if (str.equals(reshapeChars(17 - (ViewConfiguration.getJumpTapTimeout() >> 16), "",
                        17 - View.getDefaultSize(0, 0), 187 - TextUtils.lastIndexOf("", '0', 0), false).intern())) {
                    command = 23;
                }
                break;
            case -1249364341:
                if (str.equals(reshapeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 6, "",
                        4 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        187 - KeyEvent.keyCodeFromString(""), true).intern())) {
                    command = 31;
                }
                break;
            case -1245993915:
                if (str.equals(decodeText(Drawable.resolveOpacity(0, 0), "").intern())) {
                    int i5 = index_b + 87;
                    index_a = i5 % 128;
                    command = 22;
                }
                break;
            case -1190960472: {
                int size = Gravity.getAbsoluteGravity(0, 0) + 21;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(reshapeChars(size, "",
                        14 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        188 - (ViewConfiguration.getPressedStateDuration() >> 16), true).intern())) {
                    command = 29;
                }
                break;
            }
            case -1099149698:
                if (str.equals(reshapeChars(70 - AndroidCharacter.getMirror('0'), "",
                        3 - Color.alpha(0), (ViewConfiguration.getTapTimeout() >> 16) + 185, true).intern())) {
                    command = 6;
                }
                break;
            case -1091371232:
                if (str.equals(reshapeChars(View.getDefaultSize(0, 0) + 13, "",
                        TextUtils.lastIndexOf("", '0') + 10,
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 188, false).intern())) {
                    command = 8;
                }
                break;
            case -1016025794:
                if (str.equals(decodeText(TextUtils.indexOf("", "", 0), "").intern())) {
                    command = 10;
                }
                break;
            case -924327250:
                if (str.equals(decodeText(AndroidCharacter.getMirror('0') - 48, "").intern())) {
                    command = 12;
                }
                break;
            case -905814529: {
                int size = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(reshapeChars(size, "",
                        3 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        189 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), true)
                        .intern())) {
                    command = 32;
                }
                break;
            }
            case -890333697: {
                int size = 15 - (ViewConfiguration.getScrollBarSize() >> 8);
                int shift = 3 - TextUtils.lastIndexOf("", '0');
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(reshapeChars(size, "", shift,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 188,
                        false).intern())) {
                    command = 5;
                }
                break;
            }
            case -887729623:
                if (str.equals(reshapeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12, "",
                        TextUtils.getOffsetAfter("", 0) + 9,
                        ExpandableListView.getPackedPositionChild(0L) + 188, true).intern())) {
                    int i5 = index_a + 85;
                    index_b = i5 % 128;
                    command = 1;
                }
                break;
            case -869156349: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int size = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5;
                int shift = View.MeasureSpec.getSize(0) + 6;
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(reshapeChars(size, "", shift,
                        191 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), true).intern())) {
                    command = 34;
                }
                break;
            }
            case -747967915: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(reshapeChars((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                        + 9, "",
                        5 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (ViewConfiguration.getTouchSlop() >> 8) + 184, true).intern())) {
                    command = 13;
                }
                break;
            }
            case -333660891: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeText(1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        "").intern())) {
                    command = 24;
                }
                break;
            }
            case -259609707: {
                int size = TextUtils.getCapsMode("", 0, 0) + 19;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(reshapeChars(size, "",
                        8 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        ExpandableListView.getPackedPositionGroup(0L) + 185, false).intern())) {
                    command = 28;
                }
                break;
            }
            case -140869031: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(reshapeChars(18
                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), "",
                        17 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 189, true).intern())) {
                    command = 20;
                }
                break;
            }
            case 20418827: {
                int size = Gravity.getAbsoluteGravity(0, 0) + 15;
                int shift = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4;
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(reshapeChars(size, "", shift,
                        189 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), true).intern())) {
                    command = 17;
                }
                break;
            }
            case 108267695: {
                int size = TextUtils.indexOf("", '0', 0) + 17;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(reshapeChars(size, "",
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 14,
                        (ViewConfiguration.getScrollBarSize() >> 8) + 188, true).intern())) {
                    int i6 = index_b + 7;
                    index_a = i6 % 128;
                    command = 25;
                }
                break;
            }
            case 177098421: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(reshapeChars((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10, "",
                        58 - AndroidCharacter.getMirror('0'),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 185, false).intern())) {
                    command = 15;
                }
                break;
            }
            case 213978610:
                if (str.equals(decodeText(KeyEvent.normalizeMetaState(0), "").intern())) {
                    int i5 = index_b + 57;
                    index_a = i5 % 128;
                    command = 18;
                }
                break;
            case 779164621: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decodeText(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                        "").intern())) {
                    int i5 = index_b + 17;
                    index_a = i5 % 128;
                    command = 19;
                }
                break;
            }
            case 801466981:
                if (str.equals(decodeText(ViewConfiguration.getTapTimeout() >> 16, "").intern())) {
                    command = 11;
                }
                break;
            case 1195083870:
                if (str.equals(decodeText(AndroidCharacter.getMirror('0') - 48, "").intern())) {
                    command = 16;
                }
                break;
            case 1323380041:
                if (str.equals(decodeText(ViewConfiguration.getKeyRepeatDelay() >> 16, "").intern())) {
                    command = 2;
                }
                break;
            case 1340011123:
                if (str.equals(reshapeChars((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11, "",
                        9 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        188 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), false).intern())) {
                    command = 3;
                }
                break;
            case 1345250484:
                if (str.equals(decodeText(ViewConfiguration.getMinimumFlingVelocity() >> 16, "").intern())) {
                    int i5 = index_b + 49;
                    index_a = i5 % 128;
                    command = 30;
                }
                break;
            case 1939710523:
                if (str.equals(decodeText(TextUtils.indexOf("", '0', 0, 0) + 1, "").intern())) {
                    int i5 = index_b + 61;
                    index_a = i5 % 128;
                    command = i5 % 2 != 0 ? 120 : 26;
                }
                break;
            case 2108820561:
                if (str.equals(reshapeChars(TextUtils.lastIndexOf("", '0', 0) + 18, "",
                        TextUtils.lastIndexOf("", '0', 0, 0) + 6, 187 - (ViewConfiguration.getTouchSlop() >> 8),
                        true).intern())) {
                    command = 21;
                }
                break;
            case 2109208793: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(reshapeChars(15 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "",
                        Color.argb(0, 0, 0, 0) + 5, 184 - (android.os.Process.myPid() >> 22), false)
                        .intern())) {
                    command = 4;
                }
                break;
            }
            // A name whose hash matches no case keeps command at -1 and reaches the null return at
            // the end.
            default:
                break;
        }

        // Index map: 0 to 4 return the lists (first, second, fifth, fourth, third in that order),
        // and 5 and 6 return info values. 7 to 16 append to the lists in single-value and
        // list-argument pairs, and 17 and 18 set the info slots. 19 to 28 write and read extras
        // keys, 29 and 30 get and replace extras, 31 and 32 read and write the code, and 33 and 34
        // summarise.
        switch (command) {
            case 0: {
                int i5 = index_a;
                int i6 = i5 + 11;
                index_b = i6 % 128;
                if (i6 % 2 == 0) {
                    int i7 = 89 / 0;
                }
                int i8 = i5 + 19;
                index_b = i8 % 128;
                // Lists are returned by reference. A caller that mutates the returned list changes
                // this object directly and bypasses the empty and duplicate checks.
                return this.firstList;
            }
            case 1: {
                int i5 = index_a + 83;
                int i6 = i5 % 128;
                index_b = i6;
                if (i5 % 2 == 0) {
                    throw null;
                }
                i6 += 51;
                index_a = i6 % 128;
                return this.secondList;
            }
            case 2: {
                int i5 = index_a + 31;
                int i6 = i5 % 128;
                index_b = i6;
                if (i5 % 2 == 0) {
                    throw null;
                }
                i6 += 117;
                index_a = i6 % 128;
                if (i6 % 2 != 0) {
                    throw null;
                }
                return this.fifthList;
            }
            case 3: {
                int i5 = index_b;
                int i6 = i5 + 27;
                index_a = i6 % 128;
                int i8 = i5 + 39;
                index_a = i8 % 128;
                if (i8 % 2 != 0) {
                    int i9 = 79 / 0;
                }
                return this.fourthList;
            }
            case 4: {
                int i5 = index_a + 85;
                index_b = i5 % 128;
                if (i5 % 2 == 0) {
                    throw null;
                }
                return this.thirdList;
            }
            case 5: {
                int i5 = index_b;
                int i6 = i5 + 57;
                index_a = i6 % 128;
                AdUnitInfo adUnitInfo = this.firstInfo;
                int i8 = i5 + 59;
                index_a = i8 % 128;
                if (i8 % 2 != 0) {
                    int i9 = 56 / 0;
                }
                // Returns the slot's getInfo value, or null while no slot has been set.
                return adUnitInfo != null ? adUnitInfo.getInfo() : null;
            }
            case 6: {
                int i5 = index_a + 19;
                int i6 = index_b = i5 % 128;
                AdUnitInfo adUnitInfo = this.secondInfo;
                int i8 = i6 + 75;
                index_a = i8 % 128;
                if (i8 % 2 != 0) {
                    int i9 = 53 / 0;
                }
                return adUnitInfo != null ? adUnitInfo.getInfo() : null;
            }
            case 7: {
                // Every append and setter command reads only the first positional argument; any
                // further arguments are ignored.
                String text = Args.getArg(list, 0, String.class);
                int i5 = index_b + 19;
                index_a = i5 % 128;
                boolean odd = i5 % 2 != 0;
                addIfEmpty(text, this.firstList);
                if (odd) {
                    int i7 = 72 / 0;
                }
                break;
            }
            case 8: {
                // A raw List is taken, so any list passes this step. Element types are checked
                // only when addAllIfEmpty iterates over it.
                List values = Args.getArg(list, 0, List.class);
                int i5 = index_a + 67;
                index_b = i5 % 128;
                boolean even = i5 % 2 == 0;
                addAllIfEmpty(values, this.firstList);
                if (even) {
                    throw null;
                }
                int i7 = index_a + 61;
                index_b = i7 % 128;
                break;
            }
            case 9: {
                String text = Args.getArg(list, 0, String.class);
                int i5 = index_a + 11;
                index_b = i5 % 128;
                addIfEmpty(text, this.secondList);
                int i7 = index_a + 55;
                index_b = i7 % 128;
                break;
            }
            case 10: {
                List values = Args.getArg(list, 0, List.class);
                int i5 = index_b + 119;
                index_a = i5 % 128;
                boolean odd = i5 % 2 != 0;
                addAllIfEmpty(values, this.secondList);
                if (odd) {
                    throw null;
                }
                break;
            }
            case 11: {
                String text = Args.getArg(list, 0, String.class);
                int i5 = index_a + 37;
                index_b = i5 % 128;
                addIfEmpty(text, this.thirdList);
                int i7 = index_a + 79;
                index_b = i7 % 128;
                if (i7 % 2 == 0) {
                    throw null;
                }
                break;
            }
            case 12: {
                List values = Args.getArg(list, 0, List.class);
                int i5 = index_a + 117;
                index_b = i5 % 128;
                addAllIfEmpty(values, this.thirdList);
                int i7 = index_a + 125;
                index_b = i7 % 128;
                break;
            }
            case 13: {
                String text = Args.getArg(list, 0, String.class);
                int i5 = index_b + 59;
                index_a = i5 % 128;
                addIfEmpty(text, this.fourthList);
                int i7 = index_a + 57;
                index_b = i7 % 128;
                if (i7 % 2 == 0) {
                    int i8 = 34 / 0;
                }
                break;
            }
            case 14: {
                List values = Args.getArg(list, 0, List.class);
                int i5 = index_a + 91;
                index_b = i5 % 128;
                addAllIfEmpty(values, this.fourthList);
                int i7 = index_a + 19;
                index_b = i7 % 128;
                break;
            }
            case 15: {
                String text = Args.getArg(list, 0, String.class);
                int i5 = index_a + 69;
                index_b = i5 % 128;
                addIfEmpty(text, this.fifthList);
                int i7 = index_a + 57;
                index_b = i7 % 128;
                if (i7 % 2 == 0) {
                    int i8 = 46 / 0;
                }
                break;
            }
            case 16: {
                List values = Args.getArg(list, 0, List.class);
                int i5 = index_a + 105;
                index_b = i5 % 128;
                boolean even = i5 % 2 == 0;
                addAllIfEmpty(values, this.fifthList);
                if (even) {
                    throw null;
                }
                int i7 = index_b + 65;
                index_a = i7 % 128;
                break;
            }
            case 17: {
                // The Integer argument is unboxed with intValue and then mapped to an AdUnitInfo
                // by fromId.
                AdUnitInfo adUnitInfo = AdUnitInfo.fromId(Args.getArg(list, 0, Integer.class).intValue());
                int i5 = index_a;
                int i6 = i5 + 83;
                index_b = i6 % 128;
                if (i6 % 2 == 0) {
                    throw null;
                }
                // A null lookup result keeps the previous firstInfo, so an id that fromId does not
                // map leaves the slot as it was rather than clearing it.
                if (adUnitInfo != null) {
                    i5 += 45;
                    index_b = i5 % 128;
                    this.firstInfo = adUnitInfo;
                }
                int i7 = index_b + 63;
                index_a = i7 % 128;
                if (i7 % 2 != 0) {
                    int i8 = 79 / 0;
                }
                break;
            }
            case 18: {
                AdUnitInfo adUnitInfo = AdUnitInfo.fromId(Args.getArg(list, 0, Integer.class).intValue());
                int i5 = index_a + 95;
                int i6 = i5 % 128;
                index_b = i6;
                if (i5 % 2 == 0) {
                    int i9 = 20 / 0;
                }
                // As in command 17, an id that fromId maps to null leaves secondInfo unchanged.
                if (adUnitInfo == null) {
                    break;
                }
                int i7 = i6 + 95;
                index_a = i7 % 128;
                this.secondInfo = adUnitInfo;
                if (i7 % 2 != 0) {
                    throw null;
                }
                i6 += 85;
                index_a = i6 % 128;
                break;
            }
            case 19: {
                String text = Args.getArg(list, 0, String.class);
                int i5 = index_b + 125;
                index_a = i5 % 128;
                boolean odd = i5 % 2 != 0;
                try {
                    // Stores the value in extras under KEY_FIRST. toJson shows it only inside the
                    // extras string, and it is unrelated to firstList even though toJson writes
                    // that list under the same key.
                    this.extras.put(StringTable.KEY_FIRST, text);
                } catch (JSONException e) {
                    break;
                }
                if (odd) {
                    throw null;
                }
                break;
            }
            case 20: {
                int i5 = index_a + 75;
                index_b = i5 % 128;
                String optString;
                if (i5 % 2 == 0) {
                    // Reads the KEY_FIRST value written by command 19, or an empty string when
                    // none was written.
                    optString = this.extras.optString(StringTable.KEY_FIRST);
                    int i6 = 64 / 0;
                } else {
                    optString = this.extras.optString(StringTable.KEY_FIRST);
                }
                return optString;
            }
            // Commands 21 to 28 delegate to the named setters and getters, so the rules on null
            // values and missing keys apply unchanged.
            case 21:
                setTag(Args.getArg(list, 0, String.class));
                break;
            case 22:
                return getTag();
            case 23:
                setLabel(Args.getArg(list, 0, String.class));
                break;
            case 24:
                return getLabel();
            case 25:
                setToken(Args.getArg(list, 0, String.class));
                break;
            case 26:
                return getToken();
            case 27:
                setText(Args.getArg(list, 0, String.class));
                break;
            case 28:
                return getText();
            case 29: {
                int i5 = index_a + 67;
                int i6 = index_b = i5 % 128;
                // Returns the live extras object, so changes a caller makes to it appear in later
                // getters and in toJson.
                JSONObject obj6 = this.extras;
                int i8 = i6 + 75;
                index_a = i8 % 128;
                return obj6;
            }
            case 30:
                // Replaces extras wholesale, dropping text, label, token, tag, code and KEY_FIRST
                // values set earlier unless the new object carries them.
                setExtras(Args.getArg(list, 0, JSONObject.class));
                break;
            case 31:
                return getCode();
            case 32:
                setCode(Args.getArg(list, 0, String.class));
                break;
            case 33:
                return hasEntries();
            case 34:
                return toJson();
            default:
                break;
        }
        // Every write command and every unknown name ends here, so the return value alone cannot
        // tell them apart.
        return null;
    }

    public final void setExtras(JSONObject json) {
        int f = index_b + 43;
        index_a = f % 128;
        f %= 2;
        // Installs whatever JsonHelper.copy returns for the given object in place of the current
        // extras; the two are not merged.
        this.extras = JsonHelper.copy(json);
        int i = index_b + 63;
        index_a = i % 128;
        int i2 = i % 2;
    }

    public final void setCode(String str) {
        int i = index_a;
        index_b = (i + 65) % 128;
        try {
            // Same rules as the other setters: null removes the code key, and a JSONException
            // leaves extras unchanged.
            this.extras.put(StringTable.KEY_CODE, str);
        } catch (JSONException e) {
            return;
        }
        int i3 = index_b;
        index_a = (i3 + 25) % 128;
        int i4 = i3 % 2;
    }

    public final void setTag(String str) {
        int i = index_a + 65;
        index_b = i % 128;
        try {
            // Stores the single tag string that getTag reads back; null removes it.
            this.extras.put(StringTable.KEY_TAG, str);
        } catch (JSONException e) {
            return;
        }
        int i2 = index_a + 89;
        index_b = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Builds a string from the first origSize chars of str. It adds magicFactor minus 85 to each
     * char, rotates the result left by c positions and, if reverse is set, reverses it. str must
     * hold at least origSize chars and c must not exceed origSize, or array indexing or
     * System.arraycopy throws.
     */
    public static String reshapeChars(int origSize, String str, int c, int magicFactor, boolean reverse) {
        // Get the original char array.
        char[] current = str.toCharArray();
        // The loop index, current char and shift are static ShiftDecoder fields, so the lock keeps
        // concurrent calls from corrupting each other's progress.
        synchronized (ShiftDecoder.lock) {
            char[] origData = new char[origSize];
            ShiftDecoder.index = 0;
            while (ShiftDecoder.index < origSize) {
                ShiftDecoder.current = current[ShiftDecoder.index];
                // The addition is done in int and stored as a char, and the compound subtraction
                // on a char wraps modulo 65536. Example: source char 65 with magicFactor 186 gives
                // 65 + 186 = 251, then 251 - 85 = 166.
                origData[ShiftDecoder.index] = (char) (ShiftDecoder.current + magicFactor);
                origData[ShiftDecoder.index] -= 85;
                ShiftDecoder.index++;
            }

            // Rotate the elements to the left by c
            if (c > 0) {
                // Only a positive c gets here; zero or a negative value leaves the chars in place.
                ShiftDecoder.shift = c;
                char[] temp = new char[origSize];
                System.arraycopy(origData, 0, temp, 0, origSize);
                // With origSize 5 and c 2, temp is [a,b,c,d,e]. This line copies a and b to
                // positions 3 and 4, and the next copies c, d and e to positions 0 to 2, giving
                // [c,d,e,a,b]. A c equal to origSize gives back the same order.
                System.arraycopy(temp, 0, origData, origSize - ShiftDecoder.shift, ShiftDecoder.shift);
                System.arraycopy(temp, ShiftDecoder.shift, origData, 0, origSize - ShiftDecoder.shift);
            }

            // Reverse the indices
            if (reverse == true) {
                // Reversal runs after rotation, and the order matters: [c,d,e,a,b] becomes
                // [b,a,e,d,c]. Reversing first and then rotating would give [c,b,a,e,d].
                char[] temp = new char[origSize];
                ShiftDecoder.index = 0;
                while (ShiftDecoder.index < origSize) {
                    // Position i takes the char at origSize - i - 1, so index 0 receives the last
                    // char and the middle char of an odd length stays put.
                    temp[ShiftDecoder.index] = origData[origSize - ShiftDecoder.index - 1];
                    ShiftDecoder.index++;
                }
                origData = temp;
            }

            // The result always has exactly origSize chars, whatever the shift and reverse
            // settings.
            return new String(origData);
        }
    }

}
