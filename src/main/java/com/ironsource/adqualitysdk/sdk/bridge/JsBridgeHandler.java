/*
 * Keeps per-instance values (a URL, a report id, an event name, a payload, a list of item strings
 * without duplicates, and a separate JSONObject of string values) and exposes them through
 * handleCommand, which callers drive with a command name and an argument list. Command names are
 * matched in two stages: the name's hashCode selects a case, and an equals check against a name
 * built by decodeString or decryptAscii confirms it. The resulting branch number then picks a
 * getter, a setter, an emptiness test or a JSON snapshot. Getters return null, or an empty string
 * for JSON keys, until the matching setter has run. Both decoders keep their working state in
 * static fields behind a lock, and guardCounter and guardIndex are static, so all instances share
 * them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as an Invoker whose only entry point is handleCommand. Every field below is read or
 * written through a branch of that method or through addItem and getPayload.
 */
public class JsBridgeHandler extends Args implements Invoker {
    /**
     * Each of these four fields starts as null and changes only through its own setter branch in
     * handleCommand (1, 5, 7 and 3). Getter branches read them, and so do the emptiness test (20)
     * and the snapshot (21).
     */
    public String url;
    public String reportId;
    public String eventName;
    public HandlerPayload payload;
    /**
     * Holds item strings in insertion order. addItem keeps null, empty and duplicate strings out.
     * Branch 8 returns this list object itself, so changes a caller makes to it show up in this
     * handler.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Kept apart from the fields above. Branches 11 to 18 read and write string values under
     * StringTable keys, and branch 19 returns the object itself. Writing the items key here does
     * not touch the items list.
     */
    public final JSONObject jsonData = new JSONObject();

    /**
     * Both counters are static, so every instance of this class shares them. Nearly every branch
     * rewrites them with values reduced modulo 128, keeping each in the range 0 to 127 once it has
     * been written.
     */
    public static int guardCounter = 1;
    public static int guardIndex;


    /**
     * Source bytes for decryptAscii, which reads them backwards starting from an offset it
     * computes.
     */
    public static final byte[] byteTable = {};


    // Decodes an obfuscated string, two chars per round.
    public static String decodeString(int length, String str) {
        char[] chars1 = str.toCharArray();
        // The read position lives in the shared static DecodeState6.index, so the lock keeps
        // concurrent callers from moving each other's position mid-decode.
        synchronized (DecodeState6.lock) {
            char[] output = new char[chars1.length];
            DecodeState6.index = 0;
            char[] buffer = new char[2];
            // Consumes the input two chars per pass, reading index and index + 1. The input length
            // must therefore be even, or the second read runs past the end of the array.
            while (DecodeState6.index < chars1.length) {

                        buffer[0] = chars1[DecodeState6.index];
                        buffer[1] = chars1[DecodeState6.index + 1];
                        // The key starts from the same constant for every pair, so the same two
                        // input chars always decode to the same two output chars.
                        int key = 58224;
                        int iteration = 0;
                        // Each of the sixteen rounds rewrites the second char from the first, then
                        // rewrites the first from the new second char. The key drops by 40503 per
                        // round. The char casts wrap every result to 16 bits.
                        while (iteration < 16) {
                            char temp = (char) (buffer[1] - (((buffer[0] << 4) + 39451 ^ (buffer[0] + key)) ^ ((buffer[0] >>> 5) + 48999)));
                            buffer[1] = temp;
                            buffer[0] = (char) (buffer[0] - (((buffer[1] >>> 5) + 31740 ^ (buffer[1] + key)) ^ ((buffer[1] << 4) + 39718)));
                            key -= 40503;
                            iteration++;
                        }
                        output[DecodeState6.index] = buffer[0];
                        output[DecodeState6.index + 1] = buffer[1];
                        DecodeState6.index = DecodeState6.index + 2;
                    }

            // Only the first length chars are kept, so length must be between zero and the input
            // length. A larger value makes the String constructor throw IndexOutOfBoundsException.
            return new String(output, 0, length);
        }
    }

    /**
     * Appends item only if it is non-empty and not already present. TextUtils.isEmpty rejects both
     * null and "". ArrayList.contains compares by equals, so adding "a" twice keeps a single "a".
     * The lookup walks the whole list each time.
     */
    public final void addItem(String item) {
        if (!TextUtils.isEmpty(item)) {
            int i6 = guardCounter + 47;
            guardIndex = i6 % 128;
            int i7 = i6 % 2;
            ArrayList arrayList = this.items;
            if (!arrayList.contains(item)) {
                int i8 = guardCounter + 117;
                guardIndex = i8 % 128;
                int i9 = i8 % 2;
                arrayList.add(item);
                if (i9 != 0) {
                    int i10 = 87 / 0;
                }
            }
        }
        int i11 = guardIndex + 5;
        guardCounter = i11 % 128;
        if (i11 % 2 == 0) {
            throw null;
        }
    }

    // Dispatches a command, matched by its decoded name, to the handler's fields.
    @Override
    public final Object handleCommand(String command, List<Object> args, CallContext context) {
        // First stage: maps the command's hashCode to a branch number c. Because distinct strings
        // can share a hash, each case confirms with equals. A failed match, or an unknown hash,
        // leaves c at 65535, which reaches the default branch and returns null.
        int i = guardCounter;
        guardIndex = (105 + i) % 128;
        int i2 = i % 2;
        boolean z = true;
        char c;
        // The arguments passed to the decoders mix constants with platform calls that give fixed
        // results for these inputs. For example, Color.alpha(0) is 0, Color.red(0) is 0 and
        // TextUtils.lastIndexOf("", '0') is -1. Each case therefore compares against one fixed
        // name.
        switch (command.hashCode()) {
            case -2118395364:
                if (command.equals(decryptAscii((short) (120 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), (-246293445) - Color.alpha(0), -1401321207 + (android.os.Process.myTid() >> 22), (byte) (-1 - TextUtils.lastIndexOf("", '0')), (-99) + View.getDefaultSize(0, 0)).intern())) {
                    c = 0;
                } else {
                    c = 65535;
                }
                break;
            case -1836320845: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (command.equals(decryptAscii((short) (View.MeasureSpec.makeMeasureSpec(0, 0) - 88), (-246293393) - ExpandableListView.getPackedPositionChild(0L), (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1401321214, (byte) ((20 + android.os.Process.getThreadPriority(0)) >> 6), (-100) - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    c = 9;
                } else {
                    c = 65535;
                }
                break;
            }
            case -1700761801:
                if (command.equals(decodeString(11 + ExpandableListView.getPackedPositionChild(0L), "").intern())) {
                    c = 4;
                } else {
                    c = 65535;
                }
                break;
            case -1409157227:
                if (command.equals(decodeString(13 + TextUtils.indexOf("", "", 0), "").intern())) {
                    int i3 = guardCounter + 99;
                    guardIndex = i3 % 128;
                    c = (char) (i3 % 2 != 0 ? 66 : 8);
                } else {
                    c = 65535;
                }
                break;
            case -1296571754:
                if ((command.equals(decodeString(17 + View.MeasureSpec.getSize(0), "").intern()) ? '(' : (char) 25) != 25) {
                    int i7 = guardCounter + 71;
                    guardIndex = i7 % 128;
                    boolean z2 = i7 % 2 != 0;
                    c = 16;
                } else {
                    c = 65535;
                }
                break;
            case -1247838300:
                if ((command.equals(decodeString(23 - Gravity.getAbsoluteGravity(0, 0), "").intern()) ? 'j' : (char) 30) != 30) {
                    int i8 = guardCounter + 25;
                    guardIndex = i8 % 128;
                    c = (char) (i8 % 2 != 0 ? 118 : 19);
                } else {
                    c = 65535;
                }
                break;
            case -1207642840:
                if ((command.equals(decodeString(15 + Color.red(0), "").intern()) ? '4' : (char) 'a') != 'a') {
                    c = 1;
                } else {
                    c = 65535;
                }
                break;
            case -1091371232: {
                float maxVolume = AudioTrack.getMaxVolume();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The ternary here is inverted: a match yields '[', which sets c to 10, and a
                // mismatch yields ']', which sets c to 65535.
                if ((command.equals(decryptAscii((short) (62 + KeyEvent.getDeadChar(0, 0)), (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) - 246293381, (-1401321213) - Color.alpha(0), (byte) (1 + TextUtils.lastIndexOf("", '0', 0)), (-98) - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1)).intern()) ? '[' : ']') != '[') {
                    c = 65535;
                } else {
                    c = 10;
                }
                break;
            }
            case -869156349: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (command.equals(decryptAscii((short) ((-16777123) - Color.rgb(0, 0, 0)), (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 246293333, (-1401321194) - Color.blue(0), (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), View.resolveSizeAndState(0, 0, 0) - 99).intern())) {
                    c = 21;
                } else {
                    c = 65535;
                }
                break;
            }
            case -772930430:
                if (command.equals(decryptAscii((short) (-113 - TextUtils.lastIndexOf("", '0', 0)), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 246293411, -1401321195 + Color.green(0), (byte) KeyEvent.getDeadChar(0, 0), (-99) - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    c = 3;
                } else {
                    c = 65535;
                }
                break;
            case -407028174: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (command.equals(decryptAscii((short) (6 + ExpandableListView.getPackedPositionType(0L)), (-246293366) - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1401321207, (byte) View.MeasureSpec.makeMeasureSpec(0, 0), (-99) + Color.alpha(0)).intern())) {
                    c = '\r';
                } else {
                    c = 65535;
                }
                break;
            }
            case -356418934: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (command.equals(decodeString(16 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), "").intern())) {
                    c = 15;
                } else {
                    c = 65535;
                }
                break;
            }
            case -140869031:
                if (command.equals(decodeString(18 + Color.red(0), "").intern())) {
                    c = 17;
                } else {
                    c = 65535;
                }
                break;
            case 205499235: {
                long uptimeMillis = SystemClock.uptimeMillis();
                // A match yields 'C', so c becomes 12. Any other result falls to 65535.
                if ((command.equals(decodeString(22 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), "").intern()) ? 'C' : 'Z') != 'C') {
                    c = 65535;
                } else {
                    c = '\f';
                }
                break;
            }
            case 236043435: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (command.equals(decodeString(11 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), "").intern())) {
                    c = 5;
                } else {
                    c = 65535;
                }
                break;
            }
            case 770797430: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (command.equals(decryptAscii((short) (-85 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)), (-246293429) - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (-1401321207) - Color.red(0), (byte) TextUtils.getOffsetAfter("", 0), (-99) + (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    c = 2;
                } else {
                    c = 65535;
                }
                break;
            }
            case 779164621: {
                float minVolume = AudioTrack.getMinVolume();
                if (command.equals(decryptAscii((short) (-10 + TextUtils.indexOf("", '0', 0)), (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) - 246293351, (byte) KeyEvent.getModifierMetaStateMask() - 1401321194, (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16), (-99) - KeyEvent.getDeadChar(0, 0)).intern())) {
                    c = 18;
                } else {
                    c = 65535;
                }
                break;
            }
            case 1308044955:
                // The equals test is negated here, so the else branch is the match and sets c to
                // 7.
                if (!command.equals(decodeString(11 + Color.red(0), "").intern())) {
                    c = 65535;
                } else {
                    int i12 = guardIndex + 93;
                    guardCounter = i12 % 128;
                    int i13 = i12 % 2;
                    c = 7;
                }
                break;
            case 1396624783: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (command.equals(decodeString(10 + (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), "").intern())) {
                    int i13 = guardIndex + 1;
                    guardCounter = i13 % 128;
                    c = (char) (i13 % 2 == 0 ? 111 : 6);
                } else {
                    c = 65535;
                }
                break;
            }
            case 1924460979:
                if (command.equals(decodeString(17 + Gravity.getAbsoluteGravity(0, 0), "").intern())) {
                    c = 20;
                } else {
                    c = 65535;
                }
                break;
            case 1964255575:
                if (command.equals(decodeString(21 + KeyEvent.getDeadChar(0, 0), "").intern())) {
                    c = 11;
                } else {
                    c = 65535;
                }
                break;
            case 2056496294:
                if (command.equals(decodeString(16 - (ViewConfiguration.getLongPressTimeout() >> 16), "").intern())) {
                    int i14 = guardCounter + 37;
                    guardIndex = i14 % 128;
                    int i15 = i14 % 2;
                    c = 14;
                } else {
                    c = 65535;
                }
                break;
            default:
                c = 65535;
                break;
        }
        // Second stage. Branches come in get/set pairs: 0/1 url, 2/3 payload, 4/5 reportId and 6/7
        // eventName. Branches 8, 9 and 10 handle the item list. Branches 11 to 18 pair up on
        // jsonData keys, 19 returns jsonData, 20 tests for emptiness and 21 builds a snapshot.
        // Setters return null.
        switch (c) {
            case 0:
                int i15 = guardIndex;
                guardCounter = (i15 + 25) % 128;
                boolean z3 = !(i15 % 2 != 0);
                String str = url;
                if (!z3) {
                    int i16 = 75 / 0;
                }
                return str;
            case 1:
                // Takes the first call argument as a String and replaces any earlier url. A later
                // getter call (branch 0) returns this value.
                url = Args.argument(args, 0, String.class);
                int i17 = guardCounter + 91;
                guardIndex = i17 % 128;
                int i18 = i17 % 2;
                int i19 = guardIndex + 21;
                guardCounter = i19 % 128;
                if ((i19 % 2 == 0 ? 20 : 'U') == 20) {
                    throw null;
                }
                return null;
            case 2:
                // Returns null when no payload has been set. Otherwise it returns the payload's
                // data rather than the payload object.
                if (getPayload() == null) {
                    return null;
                }
                int i20 = guardIndex + 57;
                guardCounter = i20 % 128;
                if (i20 % 2 == 0) {
                    getPayload().getData();
                    throw null;
                }
                return getPayload().getData();

            case 3:
                // Builds the payload from the first argument, read as an Integer code, and
                // replaces the previous payload. The intValue call unboxes it, so a null argument
                // here would throw NullPointerException.
                HandlerPayload code = HandlerPayload.fromCode(Args.argument(args, 0, Integer.class).intValue());
                int i21 = guardIndex;
                guardCounter = (i21 + 103) % 128;
                payload = code;
                guardCounter = (i21 + 15) % 128;
                return null;

            case 4:
                int i22 = guardIndex + 41;
                guardCounter = i22 % 128;
                boolean z4 = i22 % 2 == 0;
                String str2 = reportId;
                int i23 = guardCounter + 29;
                guardIndex = i23 % 128;
                if ((i23 % 2 != 0 ? 'E' : '?') != '?') {
                    throw null;
                }
                return str2;
            case 5:
                // Like the url setter, this takes the first argument as a String and overwrites
                // reportId outright. A null argument clears the field.
                String str5a = Args.argument(args, 0, String.class);
                int i24 = guardCounter;
                guardIndex = (i24 + 99) % 128;
                boolean z5 = (i24 % 2 != 0 ? ':' : 11) == 11;
                reportId = str5a;
                guardIndex = (i24 + 17) % 128;
                return null;

            case 6:
                int i25 = guardIndex;
                guardCounter = (i25 + 37) % 128;
                String str6 = this.eventName;
                int i26a = i25 + 55;
                guardCounter = i26a % 128;
                if (i26a % 2 == 0) {
                    throw null;
                }
                return str6;
            case 7:
                // Stores the first argument as eventName, replacing any earlier value.
                String str7 = Args.argument(args, 0, String.class);
                int i26 = guardIndex + 83;
                int i27 = i26 % 128;
                guardCounter = i27;
                boolean z7a = i26 % 2 == 0;
                this.eventName = str7;
                if (z7a) {
                    throw null;
                }
                int i28 = i27 + 31;
                guardIndex = i28 % 128;
                return null;
            case '\b':
                int i29 = guardCounter;
                guardIndex = (i29 + 117) % 128;
                boolean z6 = !(i29 % 2 != 0);
                guardIndex = (i29 + 81) % 128;
                // Returns the live list rather than a copy.
                return this.items;
            case '\t':
                // Adds a single String through addItem, so null, empty and repeated values are
                // dropped quietly.
                addItem(Args.argument(args, 0, String.class));
                return null;
            case '\n':
                // Walks a List argument and passes each element, cast to String, through addItem.
                // For example, ["a", "", "a", "b"] adds only "a" and "b". An element that is not a
                // String throws ClassCastException, and items added before that element stay in
                // the list.
                Iterator it = Args.argument(args, 0, List.class).iterator();
                while ((it.hasNext() ? (char) 31 : 'P') != 'P') {
                    int i31 = guardCounter + 3;
                    guardIndex = i31 % 128;
                    int i32 = i31 % 2;
                    addItem((String) it.next());
                    int i33 = guardIndex + 57;
                    guardCounter = i33 % 128;
                    int i34a = i33 % 2;
                }
                return null;
            case 11:
                int i34 = guardCounter + 113;
                guardIndex = i34 % 128;
                if ((i34 % 2 != 0 ? '\r' : 2) != 2) {
                    this.jsonData.optString(StringTable.urlKey);
                    throw null;
                }
                // JSONObject.optString returns an empty string when the key is missing, so this
                // getter never returns null.
                String optString = this.jsonData.optString(StringTable.urlKey);
                int i34b = guardCounter + 107;
                guardIndex = i34b % 128;
                if ((i34b % 2 != 0 ? 'M' : 4) != 4) {
                    int i34c = 36 / 0;
                }
                return optString;
            case '\f':
                JSONObject jSONObject = this.jsonData;
                String str3 = Args.argument(args, 0, String.class);
                int i35 = guardCounter + 79;
                guardIndex = i35 % 128;
                int i35a = i35 % 2;
                try {
                    // JSONObject.put throws JSONException only for a null key, which this branch
                    // turns into a null return. Putting a null value removes the key from
                    // jsonData.
                    jSONObject.put(StringTable.urlKey, str3);
                } catch (JSONException unused) {
                    return null;
                }
                if (i35a != 0) {
                    throw null;
                }
                int i35b = guardCounter + 23;
                guardIndex = i35b % 128;
                if ((i35b % 2 != 0 ? '\f' : 'N') != 'N') {
                    throw null;
                }
                return null;
            case '\r':
                int i36 = guardIndex + 5;
                guardCounter = i36 % 128;
                boolean z13 = i36 % 2 == 0;
                // Reads the report id stored in jsonData, which is independent of the reportId
                // field set by branch 5.
                String str13 = this.jsonData.optString(StringTable.reportIdKey);
                if (z13) {
                    int i36a = 18 / 0;
                }
                int i36b = guardCounter + 9;
                guardIndex = i36b % 128;
                return str13;
            case 14:
                JSONObject jSONObject2 = this.jsonData;
                String str4 = Args.argument(args, 0, String.class);
                int i37 = guardCounter + 97;
                guardIndex = i37 % 128;
                int i37a = i37 % 2;
                try {
                    // Writes the report id into jsonData only. The reportId field and the
                    // snapshot's own report id entry are not changed.
                    jSONObject2.put(StringTable.reportIdKey, str4);
                } catch (JSONException unused1) {
                    return null;
                }
                if (i37a != 0) {
                    int i37b = 7 / 0;
                }
                int i37c = guardCounter + 119;
                guardIndex = i37c % 128;
                if (i37c % 2 != 0) {
                    int i37d = 23 / 0;
                }
                return null;
            case 15:
                int i38 = guardCounter + 87;
                guardIndex = i38 % 128;
                int i38a = i38 % 2;
                // Returns an empty string when no event name has been written to jsonData. The
                // eventName field is not consulted.
                String optString2 = this.jsonData.optString(StringTable.eventNameKey);
                int i38b = guardCounter + 53;
                guardIndex = i38b % 128;
                if ((i38b % 2 != 0 ? '^' : 'Y') != 'Y') {
                    throw null;
                }
                return optString2;
            case 16:
                String str16 = Args.argument(args, 0, String.class);
                int i40 = guardCounter + 91;
                guardIndex = i40 % 128;
                int i41 = i40 % 2;
                try {
                    // A JSONException here returns null early. The success path also returns null,
                    // so callers cannot tell the two apart.
                    this.jsonData.put(StringTable.eventNameKey, str16);
                } catch (JSONException unused2) {
                    return null;
                }
                int i41a = guardIndex + 81;
                guardCounter = i41a % 128;
                return null;
            case 17:
                int i42 = guardCounter + 33;
                guardIndex = i42 % 128;
                int i42a = i42 % 2;
                // Reads the items entry of jsonData as a string. It has no link to the items list
                // managed by addItem.
                String str17 = this.jsonData.optString(StringTable.itemsKey);
                int i42b = guardCounter + 57;
                guardIndex = i42b % 128;
                return str17;
            case 18:
                JSONObject jSONObject3 = this.jsonData;
                String str5 = Args.argument(args, 0, String.class);
                int i43 = guardIndex + 57;
                guardCounter = i43 % 128;
                int i43a = i43 % 2;
                try {
                    // Stores the first argument as a plain string under the items key of jsonData.
                    // This does not parse it or merge it into the items list.
                    jSONObject3.put(StringTable.itemsKey, str5);
                } catch (JSONException unused3) {
                    return null;
                }
                int i43b = guardCounter + 73;
                guardIndex = i43b % 128;
                if ((i43b % 2 != 0 ? '@' : 'X') == '@') {
                    throw null;
                }
                return null;
            case 19:
                int i44 = guardCounter;
                int i44a = (i44 + 3) % 128;
                guardIndex = i44a;
                int i45 = i44 + 115;
                guardIndex = i45 % 128;
                if (i45 % 2 != 0) {
                    throw null;
                }
                guardIndex = i44a;
                // Hands out the live jsonData object, so a caller's puts on it change what
                // branches 11 to 18 and the snapshot see.
                return this.jsonData;
            case 20:
                // True unless every field and the item list are empty.
                if ((TextUtils.isEmpty(this.url) ? 'Y' : 'Q') == 'Y') {
                    // Each check is reached only if the previous value was empty, and z becomes
                    // false only at the innermost level. For example, with url null, reportId ""
                    // and eventName "e", the eventName check fails and the branch returns true.
                    // Neither payload nor jsonData is considered.
                    int i46 = guardCounter + 103;
                    guardIndex = i46 % 128;
                    if (TextUtils.isEmpty(this.reportId)) {
                        int i46a = guardCounter + 91;
                        guardIndex = i46a % 128;
                        if ((i46a % 2 != 0 ? 'D' : (char) 18) != 18) {
                            TextUtils.isEmpty(this.eventName);
                            throw null;
                        }
                        if (TextUtils.isEmpty(this.eventName)) {
                            int i47 = guardCounter + 99;
                            guardIndex = i47 % 128;
                            if (this.items.size() <= 0) {
                                int i47a = guardCounter + 89;
                                guardIndex = i47a % 128;
                                z = false;
                            }
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 21:
                // Builds a fresh object on every call, so the snapshot does not share state with
                // later changes to the fields. JSONObject.putOpt skips null values, so a null
                // reportId or eventName leaves its key out.
                JSONObject jSONObject4 = new JSONObject();
                try {
                    // The url and the payload data are written only as a pair. With url "u" and no
                    // payload, the url is left out entirely.
                    if (this.url != null && this.payload != null) {
                        int i48 = guardIndex + 21;
                        guardCounter = i48 % 128;
                        jSONObject4.putOpt(StringTable.urlKey, this.url);
                        jSONObject4.putOpt(StringTable.payloadKey, this.payload.getData());
                    }
                    jSONObject4.putOpt(StringTable.reportIdKey, this.reportId);
                    jSONObject4.putOpt(StringTable.eventNameKey, this.eventName);
                    // The items list goes in as a JSONArray only when it has at least one entry,
                    // so an empty list adds no key.
                    if (this.items.size() > 0) {
                        jSONObject4.putOpt(StringTable.itemsKey, new JSONArray(this.items));
                    }
                    // jsonData is embedded as its string form, not as a nested object, and only
                    // when it holds at least one key. For example, url "u", payload null, reportId
                    // "r", no items and an empty jsonData yield an object holding only the report
                    // id.
                    if (this.jsonData.length() <= 0) {
                        return jSONObject4;
                    }
                    int i49 = guardIndex + 35;
                    guardCounter = i49 % 128;
                    jSONObject4.putOpt(StringTable.dataKey, this.jsonData.toString());
                    return jSONObject4;
                } catch (JSONException unused4) {
                    // A JSONException returns whatever keys were already added, so the caller may
                    // get a partly filled snapshot instead of an error.
                    return jSONObject4;
                }
            default:
                return null;
        }
    }

    /**
     * Besides returning the payload field, this also updates the shared static counters. Branch 2
     * relies on it for both the null check and the data read.
     */
    public final HandlerPayload getPayload() {
        int i = guardIndex + 47;
        guardCounter = i % 128;
        if ((i % 2 == 0 ? 11 : '+') == '+') {
            return this.payload;
        }
        throw null;
    }

    // Decodes an obfuscated string from byteTable, each char relative to the previous one.
    public static String decryptAscii(short key, int idx, int seed, byte mask, int len) {
        // All working state lives in static DecodeState5 fields, so the lock keeps concurrent
        // decodes from overwriting each other's position and previous char.
        synchronized (DecodeState5.lock) {
            StringBuilder sb = new StringBuilder();
            // end is the number of chars to produce. When len is -99, end becomes -1, so the
            // length is instead read from byteTable at idx + 246293445, plus 98, and fromTable
            // shifts the start offset by one.
            int end = len + 98;
            int fromTable = 0;
            if (end == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                end = (byte) (byteTable[idx + 246293445] + 98);
            }

            // A non-positive end skips decoding entirely and returns an empty string.
            if (end > 0) {
                int offset;
                try {
                    // The start offset comes from the helper applied to idx and end, plus
                    // fromTable. Any Throwable from it is rethrown as
                    // IllegalMonitorStateException.
                    offset = Fragment$5$$ExternalSyntheticOutline0.m(idx, end, -2, 246293445) + fromTable;
                } catch (Throwable t) {
                    throw new IllegalMonitorStateException();
                }


                DecodeState5.index = offset;
                DecodeState5.shift = mask;
                // The first output char comes from seed alone and is appended without reading the
                // table. Any call with a positive end therefore returns at least this one char.
                char first = (char) (seed + 1401321310);
                DecodeState5.current = first;
                DecodeState5.previous = first;
                sb.append(first);

                DecodeState5.step = 1;
                // Produces the remaining end - 1 chars by reading byteTable backwards, one byte
                // per char. Each char is the previous output char plus (byte)(b + key) XOR shift,
                // so an error in one char carries into all later ones.
                while (DecodeState5.step < end) {
                    byte b = byteTable[DecodeState5.index--];
                    char decoded = (char) (DecodeState5.previous + ((byte) (b + key) ^ DecodeState5.shift));
                    DecodeState5.current = decoded;
                    sb.append(decoded);
                    DecodeState5.previous = DecodeState5.current;
                    DecodeState5.step++;
                }
            }

            return sb.toString();
        }
    }
}
