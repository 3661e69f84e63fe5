/*
 * Stores a set of named string values and exposes them through one command entry point.
 * invokeCommand maps a command name to a branch number, then either copies the first argument into
 * one string field, returns one field, or returns most fields as a JSON object. Command names are
 * not held as literals: each candidate is rebuilt at call time by decryptString or decryptChars
 * from the static key tables, with hashCode used first to narrow the choice and equals to confirm
 * it. Both decoders keep their loop state in static fields of a separate holder, so they serialize
 * on that holder's lock. The static counters rotatorA and rotatorB are shared by every instance
 * and thread, and most branches advance them modulo 128, so the path some commands take depends on
 * calls made earlier.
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Args supplies the static extract helper that setter branches use to pull typed arguments, and
 * Invoker is met through invokeCommand. Fields are plain public members with no locking, so
 * callers that share one instance across threads must order their own calls.
 */
public class CommandProcessor extends Args implements Invoker {
    /**
     * Shared counter pair, starting at 1 and 0. Each update stores a sum taken % 128, so it stays
     * in 0..127 while the sums stay non-negative, and in some commands the parity of the sum picks
     * between two branch numbers.
     */
    public static int rotatorA = 1;
    public static int rotatorB;
    /**
     * Byte table read backwards by decryptString; positions are formed by adding a fixed constant
     * to the caller's offset argument.
     */
    public static final byte[] keyBytes = {};
    /**
     * Char table read forwards by decryptChars from the caller's offset.
     */
    public static final char[] charKeys = {};

    /**
     * Each of the twelve fields holds the last string given to its setter branch in invokeCommand
     * and stays null until that branch first runs.
     */
    public String primaryValue;
    public String secondaryValue;
    public String tertiaryValue;
    public String quaternaryValue;
    public String titleValue;
    public String labelValue;
    public String detailValue;
    public String extraValue;
    public String statusValue;
    public String fifthValue;
    public String sixthValue;
    public String seventhValue;

    /**
     * Builds a new JSONObject on each call from nine fields, each under a key from StringTable.
     * putOpt skips an entry whose value is null, so unset fields are left out rather than written
     * as JSON null. fifthValue, sixthValue and seventhValue are not written here.
     */
    public final JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.putOpt(StringTable.constant32, primaryValue);
            jo.putOpt(StringTable.constant33, secondaryValue);
            jo.putOpt(StringTable.constant29, tertiaryValue);
            jo.putOpt(StringTable.constant28, quaternaryValue);
            jo.putOpt(StringTable.constant30, titleValue);
            jo.putOpt(StringTable.constant31, labelValue);
            jo.putOpt(StringTable.constant34, detailValue);
            jo.putOpt(StringTable.constant35, extraValue);
            jo.putOpt(StringTable.constant36, statusValue);
        } catch (JSONException e) {
            // On a JSON error the object built so far is returned, and the counter update below is
            // skipped.
            return jo;
        }
        // Example: rotatorB of 10 gives 129, so rotatorA becomes 1.
        int v = rotatorB + 119;
        rotatorA = v % 128;
        return jo;
    }

    // Decodes an obfuscated string from keyBytes.
    public static String decryptString(short n, int offset, int nCh, byte keyByte, int count) {
        // Every working variable lives in static fields of DecodeState5, so two threads decoding
        // at once would overwrite each other's pointer and previous char without this lock.
        synchronized (DecodeState5.lock) {
            StringBuilder sb = new StringBuilder();
            // count sets the output length as count + 67, so count -60 yields 7 chars. The one sum
            // of -1, from count -68, instead takes the length from the table entry at the adjusted
            // offset and sets adjust. A length of zero or less skips the loop and returns an empty
            // string.
            int chNum = count + 67;
            int adjust = 0;
            if (chNum == -1) {
                adjust = 1;
            }
            if (adjust != 0) {
                chNum = (byte) (keyBytes[offset + 1401259526] + 67);
            }
            if (chNum > 0) {
                // The pointer starts at the last entry to read so the loop can walk down. With
                // chNum 7 and adjust 0 it starts at offset + 1401259526 + 5, and six entries are
                // used, down to offset + 1401259526. With adjust 1 every position moves up by one,
                // so the entry that supplied the length is not reused as a char.
                DecodeState5.pointer = offset + chNum + -2 + 1401259526 + adjust;
                DecodeState5.key = keyByte;
                // The first char comes only from nCh minus a fixed constant, truncated to 16 bits.
                // It consumes no table entry, which is why the loop below starts at index 1.
                DecodeState5.current = (char) (nCh - 1951594570);
                sb.append(DecodeState5.current);
                DecodeState5.previous = DecodeState5.current;
                DecodeState5.index = 1;
                while (DecodeState5.index < chNum) {
                    // Each char is a running sum: the previous char plus the table byte shifted by
                    // n, cast back to byte and XORed with keyByte, then truncated to char. One
                    // wrong entry therefore shifts every char after it.
                    DecodeState5.current = (char) (DecodeState5.previous + ((byte) (keyBytes[DecodeState5.pointer--] + n) ^ DecodeState5.key));
                    sb.append(DecodeState5.current);
                    DecodeState5.previous = DecodeState5.current;
                    DecodeState5.index++;
                }
            }
            return sb.toString();
        }
    }

    @Override
    public final Object invokeCommand(String key, List<Object> data, CallContext context) {
        int branch = -1;
        // Maps the command name to its handler branch.
        switch (key.hashCode()) {
            case -2118395364: {
                // Each decoder argument is a fixed constant combined with the result of a platform
                // call. Changing any part changes the decoded name, and that command would then no
                // longer match.
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (key.equals(decryptString((short) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                        -1401259494 - Color.red(0), ExpandableListView.getPackedPositionGroup(0L) + 1951594673,
                        (byte) (ViewConfiguration.getJumpTapTimeout() >> 16), TextUtils.indexOf("", '0', 0, 0) - 51)
                        .intern())) {
                    // The branch number depends on the parity of the counter: an even sum picks 69
                    // and an odd one picks 7.
                    int counter = rotatorB + 53;
                    rotatorA = counter % 128;
                    branch = counter % 2 == 0 ? 69 : 7;
                }
                break;
            }
            case -2061646392: {
                // Both the seed char and the table offset for decryptChars are derived here from
                // the current thread id together with constants.
                char c11 = (char) ((android.os.Process.myTid() >> 22) + 16924);
                if (key.equals(decryptChars(12 - ExpandableListView.getPackedPositionType(0L), c11,
                        (android.os.Process.myTid() >> 22) + 60).intern())) {
                    branch = 12;
                }
                break;
            }
            case -1670022962: {
                char c1 = (char) (27427 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                if (key.equals(decryptChars(11 - (ViewConfiguration.getPressedStateDuration() >> 16), c1,
                        TextUtils.indexOf("", '0') + 121).intern())) {
                    branch = 20;
                }
                break;
            }
            case -1616003519: {
                short s4 = (short) (ViewConfiguration.getTapTimeout() >> 16);
                // The offset passed to decryptString is shifted by the same constant that
                // decryptString adds back before indexing keyBytes.
                int v16 = -1401259520 - TextUtils.indexOf("", "");
                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                float minVolume = AudioTrack.getMinVolume();
                // The intern call returns the canonical copy of the decoded name. It does not
                // change the result of equals, which compares content.
                if (key.equals(decryptString(s4, v16,
                        1951594672 - (packed < 0L ? -1 : packed == 0L ? 0 : 1),
                        (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        -54 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    branch = 3;
                }
                break;
            }
            case -1585083924: {
                char c12 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                if (key.equals(decryptChars(15 - (ViewConfiguration.getKeyRepeatDelay() >> 16), c12,
                        20 - Color.argb(0, 0, 0, 0)).intern())) {
                    branch = 4;
                }
                break;
            }
            case -1581443134: {
                char c = (char) (32557 - ExpandableListView.getPackedPositionChild(0L));
                if (key.equals(decryptChars(11 - View.resolveSize(0, 0), c,
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 131).intern())) {
                    branch = 21;
                }
                break;
            }
            case -1448564938: {
                float v63 = AudioTrack.getMinVolume();
                // The sign of the minimum volume, -1, 0 or 1, is folded into the seed char. The
                // sign of uptime is folded into the offset the same way.
                char c17 = (char) (61106 - (v63 > 0.0F ? 1 : v63 == 0.0F ? 0 : -1));
                int v64 = View.combineMeasuredStates(0, 0) + 16;
                long uptimeMillis = SystemClock.uptimeMillis();
                if (key.equals(decryptChars(v64, c17,
                        105 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                    branch = 19;
                }
                break;
            }
            case -1295434132: {
                short s3 = (short) KeyEvent.keyCodeFromString("");
                int v13 = (KeyEvent.getMaxKeyCode() >> 16) - 1401259406;
                float f = AudioTrack.getMaxVolume();
                if (key.equals(decryptString(s3, v13, 1951594686 - (f > 0.0F ? 1 : f == 0.0F ? 0 : -1),
                        (byte) Color.green(0), TextUtils.indexOf("", '0', 0) - 52).intern())) {
                    branch = 22;
                }
                break;
            }
            case -1207642840: {
                if (key.equals(decryptString((short) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        -1401259508 - TextUtils.getOffsetBefore("", 0),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1951594685,
                        (byte) View.MeasureSpec.getSize(0), -52 - (ViewConfiguration.getLongPressTimeout() >> 16))
                        .intern())) {
                    // Odd sums pick 75 and even ones pick 6. For example, rotatorA 0 gives 63,
                    // which is odd, so branch becomes 75 and rotatorB becomes 63.
                    int counter = rotatorA + 63;
                    rotatorB = counter % 128;
                    branch = counter % 2 != 0 ? 75 : 6;
                }
                break;
            }
            case -1027873480: {
                char c18 = (char) (ImageFormat.getBitsPerPixel(0) + 3352);
                if (key.equals(decryptChars(View.MeasureSpec.getMode(0) + 10, c18,
                        50 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    branch = 10;
                }
                break;
            }
            case -869156349: {
                char c9 = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                if (key.equals(decryptChars(6 - (ViewConfiguration.getFadingEdgeLength() >> 16), c9,
                        KeyEvent.getDeadChar(0, 0) + 142).intern())) {
                    branch = 24;
                }
                break;
            }
            case -841872307: {
                char c = (char) TextUtils.getTrimmedLength("");
                if (key.equals(decryptChars(12 - ExpandableListView.getPackedPositionChild(0L), c,
                        7 - (android.os.Process.myPid() >> 22)).intern())) {
                    // The counter advances here, but branch is fixed at 2 whatever the parity.
                    int counter = rotatorA + 107;
                    rotatorB = counter % 128;
                    branch = 2;
                }
                break;
            }
            case -587837303: {
                char c16 = (char) (AndroidCharacter.getMirror('0') - 48);
                if (key.equals(decryptChars(16 - Drawable.resolveOpacity(0, 0), c16,
                        ExpandableListView.getPackedPositionType(0L) + 88).intern())) {
                    // Odd sums pick 1, which shares a handler with the command at -75693804's odd
                    // case. Even sums pick 16.
                    int counter = rotatorA + 23;
                    rotatorB = counter % 128;
                    branch = counter % 2 != 0 ? 1 : 16;
                }
                break;
            }
            case -75693804: {
                char c10 = (char) (7023 - TextUtils.lastIndexOf("", '0'));
                float length = PointF.length(0.0F, 0.0F);
                if (key.equals(decryptChars(7 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), c10,
                        -1 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    // Odd sums pick 1 and even sums pick 0, so this one command can end in either
                    // the getter or the setter for primaryValue, depending on the counter.
                    int counter = rotatorB + 97;
                    rotatorA = counter % 128;
                    branch = counter % 2 != 0 ? 1 : 0;
                }
                break;
            }
            case 476302072: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (key.equals(decryptString((short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                        -1418036609 - Color.rgb(0, 0, 0), (android.os.Process.myPid() >> 22) + 1951594673,
                        (byte) (ViewConfiguration.getLongPressTimeout() >> 16), TextUtils.indexOf("", "", 0) - 53)
                        .intern())) {
                    // Even sums pick 72 and odd ones pick 23. For example, rotatorB 0 gives 101,
                    // which is odd, so branch becomes 23 and rotatorA becomes 101.
                    int counter = rotatorB + 101;
                    rotatorA = counter % 128;
                    branch = counter % 2 == 0 ? 72 : 23;
                }
                break;
            }
            case 684328276: {
                short s = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                float complexToFloat = TypedValue.complexToFloat(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The signs of four platform readings each move one decoder argument by at most
                // one.
                if (key.equals(decryptString(s,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1401259448,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1951594673,
                        (byte) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 56).intern())) {
                    branch = 13;
                }
                break;
            }
            case 1014959530: {
                if (key.equals(decryptString((short) ExpandableListView.getPackedPositionType(0L),
                        -1401259421 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        1951594685 - ExpandableListView.getPackedPositionType(0L),
                        (byte) View.resolveSizeAndState(0, 0, 0), -51 - Color.red(0)).intern())) {
                    branch = 18;
                }
                break;
            }
            case 1076166944: {
                if (key.equals(decryptString((short) (TextUtils.lastIndexOf("", '0') + 1),
                        ExpandableListView.getPackedPositionGroup(0L) - 1401259468,
                        1951594673 - (android.os.Process.myPid() >> 22),
                        (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        -54 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    branch = 9;
                }
                break;
            }
            case 1243605525: {
                if (key.equals(decryptString((short) TextUtils.indexOf("", "", 0),
                        -1401259437 - TextUtils.indexOf("", '0', 0, 0),
                        1951594672 - android.os.Process.getGidForName(""),
                        (byte) (-1 - MotionEvent.axisFromString("")),
                        View.MeasureSpec.getSize(0) - 51).intern())) {
                    branch = 17;
                }
                break;
            }
            case 1330288580: {
                short s5 = (short) (KeyEvent.getMaxKeyCode() >> 16);
                int v19 = (ViewConfiguration.getScrollBarSize() >> 8) - 1401259456;
                float complexToFloat = TypedValue.complexToFloat(0);
                if (key.equals(decryptString(s5, v19,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1951594673,
                        (byte) TextUtils.indexOf("", "", 0, 0), ImageFormat.getBitsPerPixel(0) - 56).intern())) {
                    branch = 11;
                }
                break;
            }
            case 1390601082: {
                char c20 = (char) (7299 - KeyEvent.normalizeMetaState(0));
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (key.equals(decryptChars((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7,
                        c20, 72 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    branch = 14;
                }
                break;
            }
            case 1799130848: {
                char c8 = (char) (64790 - TextUtils.getOffsetBefore("", 0));
                if (key.equals(decryptChars(15 - KeyEvent.normalizeMetaState(0), c8,
                        (ViewConfiguration.getScrollBarSize() >> 8) + 35).intern())) {
                    branch = 5;
                }
                break;
            }
            case 1850298156: {
                short s8 = (short) TextUtils.getTrimmedLength("");
                int v39 = -1401259480 - KeyEvent.keyCodeFromString("");
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (key.equals(decryptString(s8, v39,
                        1951594686 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        (byte) View.MeasureSpec.getMode(0), -54 - KeyEvent.keyCodeFromString("")).intern())) {
                    // Even sums pick 8 and odd ones pick 82. For example, rotatorA 1 gives 98,
                    // which is even, so branch becomes 8.
                    int counter = rotatorA + 97;
                    rotatorB = counter % 128;
                    branch = counter % 2 == 0 ? 8 : 82;
                }
                break;
            }
            case 1951713542: {
                char c = (char) (-16777216 - Color.rgb(0, 0, 0));
                if (key.equals(decryptChars(8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), c,
                        79 - TextUtils.lastIndexOf("", '0')).intern())) {
                    branch = 15;
                }
                break;
            }
            case 1984415776: {
                short s = (short) Color.blue(0);
                int v2 = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                int v3 = v2 - 1401259526;
                int v4 = View.resolveSize(0, 0);
                int v5 = v4 + 1951594685;
                byte b = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int v6 = -60 - TextUtils.getOffsetBefore("", 0);
                // The decoder arguments are computed into locals first here, in the same order the
                // other cases compute them inline.
                if (key.equals(decryptString(s, v3, v5, b, v6).intern())) {
                    branch = 0;
                }
                break;
            }
            default:
                break;
        }
        // Even branch numbers 0 through 22 store element 0 of data into one field. The odd number
        // right after each reads that same field back: 0/1 primary, 2/3 tertiary, 4/5 fifth, 6/7
        // secondary, 8/9 quaternary, 10/11 title, 12/13 label, 14/15 detail, 16/17 extra, 18/19
        // status, 20/21 sixth, 22/23 seventh. Branch 24 returns toJson.
        switch (branch) {
            case 0: {
                // Element 0 of data is converted to a String by Args.extract. Any further elements
                // are ignored.
                String data_0 = Args.extract(data, 0, String.class);
                int start = rotatorA;
                int next = start + 125;
                rotatorB = next % 128;
                boolean odd = next % 2 != 0;
                this.primaryValue = data_0;
                if (odd) {
                    throw null;
                }
                next = start + 15;
                rotatorB = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                break;
            }
            case 1: {
                int next = rotatorB + 125;
                // The new counter value is stored in rotatorA and also seeds the next step, which
                // chains the two updates.
                int mod = rotatorA = next % 128;
                String data_1 = this.primaryValue;
                next = mod + 53;
                rotatorB = next % 128;
                if (next % 2 != 0) {
                    int trap = 96 / 0;
                }
                return data_1;
            }
            case 2: {
                String data_2 = Args.extract(data, 0, String.class);
                int next = rotatorA + 51;
                int mod = rotatorB = next % 128;
                this.tertiaryValue = data_2;
                next = mod + 55;
                rotatorA = next % 128;
                if (next % 2 == 0) {
                    int trap = 81 / 0;
                }
                break;
            }
            case 3: {
                int start = rotatorA;
                rotatorB = (start + 17) % 128;
                String data_3 = this.tertiaryValue;
                int next = start + 81;
                rotatorB = next % 128;
                if (next % 2 != 0) {
                    int trap = 91 / 0;
                }
                return data_3;
            }
            case 4: {
                String data_4 = Args.extract(data, 0, String.class);
                int start = rotatorA;
                rotatorB = (start + 85) % 128;
                // Unlike most setters, this one takes both counter updates from a single saved
                // rotatorA and has no parity check. Only the second write to rotatorB remains.
                this.fifthValue = data_4;
                rotatorB = (start + 63) % 128;
                break;
            }
            case 5: {
                int next = rotatorB + 121;
                int mod = rotatorA = next % 128;
                String data_5 = this.fifthValue;
                next = mod + 5;
                rotatorB = next % 128;
                if (next % 2 != 0) {
                    int trap = 0 / 0;
                }
                return data_5;
            }
            case 6: {
                String data_6 = Args.extract(data, 0, String.class);
                int next = rotatorB + 65;
                rotatorA = next % 128;
                boolean even = next % 2 == 0;
                this.secondaryValue = data_6;
                if (even) {
                    throw null;
                }
                break;
            }
            case 7: {
                int next = rotatorB + 27;
                rotatorA = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                // The field is read at return time, so it reflects any assignment made before this
                // call.
                return this.secondaryValue;
            }
            case 8: {
                String data_8 = Args.extract(data, 0, String.class);
                int next = rotatorB + 33;
                int mod = next % 128;
                rotatorA = mod;
                boolean even = next % 2 == 0;
                // The field is written after the counter update and before the parity check, so
                // the stored value does not depend on the parity.
                this.quaternaryValue = data_8;
                if (even) {
                    int trap = 69 / 0;
                }
                rotatorB = (mod + 97) % 128;
                mod += 73;
                rotatorB = mod % 128;
                break;
            }
            case 9: {
                int next = rotatorB + 63;
                int mod = next % 128;
                rotatorA = mod;
                if (next % 2 == 0) {
                    throw null;
                }
                String data_9 = this.quaternaryValue;
                mod += 71;
                rotatorB = mod % 128;
                if (mod % 2 != 0) {
                    throw null;
                }
                return data_9;
            }
            case 10: {
                String data_10 = Args.extract(data, 0, String.class);
                int start = rotatorA;
                int next = start + 33;
                rotatorB = next % 128;
                boolean odd = next % 2 != 0;
                this.titleValue = data_10;
                if (odd) {
                    throw null;
                }
                // The second update builds on the saved rotatorA rather than on the value just
                // written to rotatorB.
                start += 109;
                rotatorB = start % 128;
                break;
            }
            case 11: {
                int next = rotatorB + 51;
                int mod = rotatorA = next % 128;
                String data_11 = this.titleValue;
                next = mod + 117;
                mod = next % 128;
                rotatorB = mod;
                if (next % 2 != 0) {
                    int trap = 80 / 0;
                }
                mod += 45;
                rotatorA = mod % 128;
                if (mod % 2 == 0) {
                    throw null;
                }
                return data_11;
            }
            case 12: {
                String data_12 = Args.extract(data, 0, String.class);
                int next = rotatorA + 59;
                int mod = rotatorB = next % 128;
                this.labelValue = data_12;
                // Example: rotatorA 5 gives 64, so rotatorB becomes 64 and rotatorA becomes 77.
                rotatorA = (mod + 13) % 128;
                break;
            }
            case 13: {
                int next = rotatorB + 15;
                rotatorA = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return this.labelValue;
            }
            case 14: {
                String data_14 = Args.extract(data, 0, String.class);
                int next = rotatorA + 95;
                int mod = next % 128;
                rotatorB = mod;
                boolean odd = next % 2 != 0;
                this.detailValue = data_14;
                if (odd) {
                    throw null;
                }
                mod += 83;
                rotatorA = mod % 128;
                if (mod % 2 == 0) {
                    throw null;
                }
                break;
            }
            case 15: {
                int next = rotatorB + 117;
                int mod = rotatorA = next % 128;
                String data_15 = this.detailValue;
                // Example: rotatorB 11 gives 128, so rotatorA becomes 0 and rotatorB becomes 19.
                rotatorB = (mod + 19) % 128;
                return data_15;
            }
            case 16: {
                String data_16 = Args.extract(data, 0, String.class);
                int next = rotatorA + 67;
                int mod = next % 128;
                rotatorB = mod;
                boolean odd = next % 2 != 0;
                this.extraValue = data_16;
                if (odd) {
                    int trap = 33 / 0;
                }
                mod += 85;
                rotatorA = mod % 128;
                break;
            }
            case 17: {
                int next = rotatorB + 49;
                int mod = rotatorA = next % 128;
                String data_17 = this.extraValue;
                next = mod + 43;
                rotatorB = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return data_17;
            }
            case 18: {
                String data_18 = Args.extract(data, 0, String.class);
                int next = rotatorA + 61;
                rotatorB = next % 128;
                boolean odd = next % 2 != 0;
                this.statusValue = data_18;
                if (odd) {
                    int trap = 63 / 0;
                }
                break;
            }
            case 19: {
                int start = rotatorA;
                rotatorB = (start + 21) % 128;
                String data_19 = this.statusValue;
                // Both writes to rotatorB come from the same saved rotatorA, so only start + 13
                // remains once the branch returns.
                rotatorB = (start + 13) % 128;
                return data_19;
            }
            case 20: {
                String data_20 = Args.extract(data, 0, String.class);
                int next = rotatorA + 57;
                rotatorB = next % 128;
                boolean odd = next % 2 != 0;
                this.sixthValue = data_20;
                if (odd) {
                    int trap = 19 / 0;
                }
                break;
            }
            case 21: {
                int next = rotatorB + 73;
                int mod = rotatorA = next % 128;
                String data_21 = this.sixthValue;
                next = mod + 81;
                rotatorB = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return data_21;
            }
            case 22: {
                String data_22 = Args.extract(data, 0, String.class);
                int next = rotatorB + 47;
                int mod = rotatorA = next % 128;
                this.seventhValue = data_22;
                // Example: rotatorB 100 gives 147, so rotatorA becomes 19 and rotatorB becomes 44.
                rotatorB = (mod + 25) % 128;
                break;
            }
            case 23: {
                int next = rotatorB + 113;
                rotatorA = next % 128;
                boolean even = next % 2 == 0;
                String data_23 = this.seventhValue;
                if (even) {
                    int trap = 44 / 0;
                }
                return data_23;
            }
            case 24:
                // Each call returns a new object, so changing it does not touch the fields, and
                // later setter calls do not change an object already returned.
                return toJson();
            // Branch -1 and any branch number without a case above reach this default and produce
            // null.
            default:
                break;
        }
        // Every setter branch and every unmatched key end here, so null is both the setter result
        // and the not-found result.
        return null;
    }

    // Decodes an obfuscated string from charKeys.
    public static String decryptChars(int nCh, char key, int offset) {
        // The loop index lives in the static DecodeState2.index, so concurrent calls would corrupt
        // each other's position without this lock.
        synchronized (DecodeState2.lock) {
            // The output has exactly nCh chars. nCh 0 returns an empty string, and a negative nCh
            // fails while allocating the array.
            char[] chs = new char[nCh];
            DecodeState2.index = 0;
            while (DecodeState2.index < nCh) {
                // The multiply is done in long, so the XOR widens to long and the cast to char
                // keeps only the low 16 bits. At index 0 the product is 0, so the table char
                // passes through unchanged before the key XOR.
                char ch = (char) (charKeys[offset + DecodeState2.index] ^ DecodeState2.index * 5195029310824888839L);
                // Every char is XORed with the same key. Applying the same two XORs to the result
                // gives back the table char.
                chs[DecodeState2.index] = (char) (ch ^ key);
                DecodeState2.index++;
            }
            return new String(chs);
        }
    }
}
