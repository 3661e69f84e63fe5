/*
 * Builds a table of interned string constants when the class is first initialized, decoding each
 * one at runtime instead of storing it as a literal. Each constant comes from one of two decoders.
 * decodeString rebuilds characters from the shared byte table encodedBytes, and xorDecrypt
 * transforms a supplied string with a position-dependent XOR. The arguments to both decoders are
 * fixed integers shifted by the results of Android platform calls, so a value is only known once
 * those calls run. Both decoders keep their loop state in static fields of helper classes and take
 * a lock for the whole decode.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class JsonKeys {
    /**
     * Shared input for decodeString. It must stay declared before constant01 and constant02,
     * because static field initializers run in textual order and constant02 reads this table while
     * it is being initialized.
     */
    public static byte[] encodedBytes = {};
    /**
     * This initializer runs before the static block below, so constant01 and constant02 are ready
     * before any of constant03 through constant55. intern() returns the pooled instance, so equal
     * decoded strings share one object.
     */
    public static String constant01 = xorDecrypt((KeyEvent.getMaxKeyCode() >> 16) + 47123,
            "").intern();
    /**
     * The five arguments are delta, offset, firstChar, key and length, in that order. Each one is
     * a fixed base adjusted by a platform call result.
     */
    public static String constant02 = decodeString((short) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
            ExpandableListView.getPackedPositionChild(0L) - 589047668, View.resolveSizeAndState(0, 0, 0) + 420220993,
            (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16), Gravity.getAbsoluteGravity(0, 0) - 61).intern();
    /**
     * Assigned in the static block below, in declaration order. Until that block finishes they
     * read as null.
     */
    public static String constant03;
    public static String constant04;
    public static String constant05;
    public static String constant06;
    public static String constant07;
    public static String constant08;
    public static String constant09;
    public static String constant10;
    public static String constant11;
    public static String constant12;
    public static String constant13;
    public static String constant14;
    public static String constant15;
    public static String constant16;
    public static String constant17;
    public static String constant18;
    public static String constant19;
    public static String constant20;
    public static String constant21;
    public static String constant22;
    public static String constant23;
    public static String constant24;
    public static String constant25;
    public static String constant26;
    public static String constant27;
    public static String constant28;
    public static String constant29;
    public static String constant30;
    public static String constant31;
    public static String constant32;
    public static String constant33;
    public static String constant34;
    public static String constant35;
    public static String constant36;
    public static String constant37;
    public static String constant38;
    public static String constant39;
    public static String constant40;
    public static String constant41;
    public static String constant42;
    public static String constant43;
    public static String constant44;
    public static String constant45;
    public static String constant46;
    public static String constant47;
    public static String constant48;
    public static String constant49;
    public static String constant50;
    public static String constant51;
    public static String constant52;
    public static String constant53;
    public static String constant54;
    public static String constant55;

    static {
        // The pattern (x < 0 ? -1 : x == 0 ? 0 : 1) used throughout this block is a signum. It
        // turns a platform reading into -1, 0 or 1 before it is added to a base value.
        short resolvedSize = (short) View.resolveSize(0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The length argument is passed through to decodeString, which adds 60 to it. A result of
        // exactly -1 there tells decodeString to read the length from encodedBytes instead.
        constant03 = decodeString(resolvedSize, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 589047666,
                420221000 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16), TextUtils.indexOf("", "", 0, 0) - 61).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Here the signum of the elapsed time is subtracted from 1 to give the delta, so the delta
        // is 0, 1 or 2 depending on that reading.
        constant04 = decodeString((short) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                ImageFormat.getBitsPerPixel(0) - 589047660, (ViewConfiguration.getTouchSlop() >> 8) + 420220985,
                (byte) TextUtils.getOffsetBefore("", 0), -61 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // For xorDecrypt, the only derived input is the integer key. The same key applied to a
        // different string gives a different result.
        constant05 = xorDecrypt(35251 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                "").intern();
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        constant06 = xorDecrypt((elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 32026, "").intern();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // This comparison is against -1 rather than 0, so a thread time of -1 maps to 0 and any
        // larger value maps to 1.
        constant07 = xorDecrypt((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 45388,
                "").intern();
        // The per-value arguments for constant08 are computed into named locals first and then
        // passed to decodeString in the usual order.
        short delta08 = (short) (android.os.Process.myPid() >> 22);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int offset08 = -589047654 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int firstChar08 = 420221002 - TextUtils.indexOf("", "", 0);
        int threadPriority08 = android.os.Process.getThreadPriority(0) + 20;
        int branchMarker = 6;
        // Each decodeString call that follows keeps the argument order delta, offset, firstChar,
        // key, length.
        constant08 = decodeString(delta08, offset08, firstChar08, (byte) (threadPriority08 >> 6), TextUtils.getOffsetAfter("", 0) - 61).intern();
        // The key is the difference between a fixed integer and the packed int returned by
        // Color.rgb.
        constant09 = xorDecrypt(-16747427 - Color.rgb(0, 0, 0), "").intern();
        constant10 = decodeString((short) TextUtils.indexOf("", "", 0, 0), View.resolveSizeAndState(0, 0, 0) - 589047647,
                420220996 - TextUtils.lastIndexOf("", '0'), (byte) (ViewConfiguration.getJumpTapTimeout() >> 16),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 61).intern();
        constant11 = xorDecrypt((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 41879, "")
                .intern();
        constant12 = xorDecrypt(1163 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                "").intern();
        short delta13 = (short) TextUtils.getOffsetAfter("", 0);
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Both the float signum and the long signum are folded into the offset and firstChar bases
        // before decoding.
        constant13 = decodeString(delta13, -589047640 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1),
                420220985 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (byte) (TextUtils.indexOf("", '0', 0, 0) + 1), TextUtils.indexOf("", "") - 61).intern();
        constant14 = xorDecrypt(7561 - TextUtils.indexOf("", ""), "").intern();
        constant15 = xorDecrypt(24631 - (ViewConfiguration.getTouchSlop() >> 8), "").intern();
        constant16 = xorDecrypt(Color.argb(0, 0, 0, 0) + 45307, "").intern();
        constant17 = xorDecrypt((ViewConfiguration.getScrollDefaultDelay() >> 16) + 7949,
                "").intern();
        constant18 = xorDecrypt(8443 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                "").intern();
        // The delta is the low byte of the modifier mask plus one, truncated to a short.
        constant19 = decodeString((short) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) - 589047635,
                android.os.Process.getGidForName("") + 420220988, (byte) View.getDefaultSize(0, 0),
                -61 - KeyEvent.normalizeMetaState(0)).intern();
        short delta20 = (short) View.MeasureSpec.getSize(0);
        int offset20 = -589047629 - KeyEvent.keyCodeFromString("");
        int firstChar20 = 420220987 - TextUtils.getTrimmedLength("");
        float maxVolume = AudioTrack.getMaxVolume();
        // The key byte is 1 minus the signum of the maximum audio volume. The length is built from
        // a base of -60 rather than -61.
        constant20 = decodeString(delta20, offset20, firstChar20, (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                android.os.Process.getGidForName("") - 60).intern();
        constant21 = decodeString((short) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                -589047622 - (android.os.Process.myPid() >> 22), 420220988 - TextUtils.lastIndexOf("", '0', 0, 0),
                (byte) TextUtils.getTrimmedLength(""), Color.argb(0, 0, 0, 0) - 61).intern();
        short delta22 = (short) View.MeasureSpec.getSize(0);
        int offset22 = Color.green(0) - 589047616;
        int firstChar22 = TextUtils.indexOf("", "", 0) + 420220987;
        byte key22 = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float length = PointF.length(0.0F, 0.0F);
        // The length argument is the signum of a point length minus 61.
        constant22 = decodeString(delta22, offset22, firstChar22, key22, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 61).intern();
        short delta23 = (short) (-1 - TextUtils.indexOf("", '0', 0));
        int offset23 = -589047609 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int firstChar23 = 420221051 - AndroidCharacter.getMirror('0');
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        // The key is the thread-time indicator minus one, so it ranges from -2 to 0 before the
        // byte cast.
        constant23 = decodeString(delta23, offset23, firstChar23,
                (byte) ((currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) - 1),
                -61 - Gravity.getAbsoluteGravity(0, 0)).intern();
        constant24 = decodeString((short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                TextUtils.getOffsetAfter("", 0) - 589047602, View.MeasureSpec.getMode(0) + 420221006,
                (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (byte) KeyEvent.getModifierMetaStateMask() - 60).intern();
        // The key subtracts nothing, it only adds the packed child position to a fixed base.
        constant25 = xorDecrypt(ExpandableListView.getPackedPositionChild(0L) + 27480, "")
                .intern();
        float minVolume = AudioTrack.getMinVolume();
        constant26 = xorDecrypt((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 50459,
                "").intern();
        constant27 = xorDecrypt(Color.argb(0, 0, 0, 0) + 16691, "").intern();
        constant28 = xorDecrypt(14590 - TextUtils.indexOf("", '0', 0), "").intern();
        constant29 = xorDecrypt(View.MeasureSpec.getMode(0) + 21787, "").intern();
        constant30 = xorDecrypt(android.os.Process.getGidForName("") + 10062, "").intern();
        short delta31 = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        // As with the other table-based calls, the offset picks where in encodedBytes this value's
        // bytes begin.
        constant31 = decodeString(delta31, -589047594 - (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1),
                420220992 - TextUtils.indexOf("", '0'), (byte) ExpandableListView.getPackedPositionGroup(0L),
                -61 - TextUtils.indexOf("", "", 0)).intern();
        constant32 = decodeString((short) (ViewConfiguration.getEdgeSlop() >> 16), Drawable.resolveOpacity(0, 0) - 589047590,
                TextUtils.indexOf("", '0') + 420220994, (byte) (-1 - MotionEvent.axisFromString("")),
                -61 - (android.os.Process.myTid() >> 22)).intern();
        constant33 = decodeString((short) View.MeasureSpec.getMode(0), -589047586 - (android.os.Process.myTid() >> 22),
                (android.os.Process.myPid() >> 22) + 420220993,
                (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (ViewConfiguration.getPressedStateDuration() >> 16) - 61).intern();
        constant34 = decodeString((short) Color.argb(0, 0, 0, 0), Gravity.getAbsoluteGravity(0, 0) - 589047581,
                420220992 - TextUtils.lastIndexOf("", '0'), (byte) KeyEvent.normalizeMetaState(0),
                -61 - TextUtils.getCapsMode("", 0, 0)).intern();
        constant35 = decodeString((short) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (ViewConfiguration.getEdgeSlop() >> 16) - 589047577, TextUtils.indexOf("", "", 0, 0) + 420220993,
                (byte) (ViewConfiguration.getFadingEdgeLength() >> 16), -61 - TextUtils.getOffsetBefore("", 0)).intern();
        constant36 = xorDecrypt(ImageFormat.getBitsPerPixel(0) + 8952, "").intern();
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        // The offset base here is combined with Color.rgb's packed int rather than a small
        // platform value.
        constant37 = decodeString((short) ((elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) - 1),
                -605824785 - Color.rgb(0, 0, 0), 420220997 - KeyEvent.getDeadChar(0, 0),
                (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16), -61 - (ViewConfiguration.getTapTimeout() >> 16))
                .intern();
        float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        short delta38 = (short) (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1);
        int offset38 = (ViewConfiguration.getEdgeSlop() >> 16) - 589047560;
        int firstChar38 = 420220957 - Drawable.resolveOpacity(0, 0);
        byte key38 = (byte) View.MeasureSpec.getSize(0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The length is -60 minus a signum, so it lands in the range -61 to -59 before
        // decodeString adds 60.
        constant38 = decodeString(delta38, offset38, firstChar38, key38, -60 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                .intern();
        constant39 = xorDecrypt(View.MeasureSpec.getSize(0) + 60443, "")
                .intern();
        short delta40 = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int offset40 = KeyEvent.getDeadChar(0, 0) - 589047547;
        int firstChar40 = (ViewConfiguration.getTapTimeout() >> 16) + 420220960;
        byte key40 = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        float complexToFloat = TypedValue.complexToFloat(0);
        // The delta and the key are both derived from the same drawing-cache-size shift.
        constant40 = decodeString(delta40, offset40, firstChar40, key40, -61 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern();
        constant41 = decodeString((short) KeyEvent.normalizeMetaState(0), -589047536 - KeyEvent.getDeadChar(0, 0),
                420220960 - TextUtils.getCapsMode("", 0, 0), (byte) View.resolveSize(0, 0), -61 - Color.green(0))
                .intern();
        short delta42 = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int offset42 = -589047525 - View.resolveSizeAndState(0, 0, 0);
        int firstChar42 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 420220960;
        byte key42 = (byte) (-16777216 - Color.rgb(0, 0, 0));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The key is a fixed integer minus the packed rgb value, cast to a byte, so only its low
        // eight bits reach decodeString.
        constant42 = decodeString(delta42, offset42, firstChar42, key42, -60 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern();
        constant43 = xorDecrypt(32302 - TextUtils.lastIndexOf("", '0'),
                "").intern();
        constant44 = xorDecrypt(40482 - (byte) KeyEvent.getModifierMetaStateMask(),
                "").intern();
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        short delta45 = (short) (1 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1));
        int offset45 = Drawable.resolveOpacity(0, 0) - 589047514;
        int firstChar45 = View.MeasureSpec.makeMeasureSpec(0, 0) + 420220960;
        float complexToFraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The key byte is the signum of a fraction conversion result.
        constant45 = decodeString(delta45, offset45, firstChar45, (byte) (complexToFraction3 > 0.0F ? 1 : complexToFraction3 == 0.0F ? 0 : -1),
                Color.alpha(0) - 61).intern();
        constant46 = xorDecrypt((ViewConfiguration.getDoubleTapTimeout() >> 16) + 62273,
                "").intern();
        constant47 = xorDecrypt(22432 - MotionEvent.axisFromString(""),
                "").intern();
        constant48 = decodeString((short) Color.red(0), Color.green(0) - 589047500, 420221002 - KeyEvent.getDeadChar(0, 0),
                (byte) View.resolveSize(0, 0), -61 - View.combineMeasuredStates(0, 0)).intern();
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        // The length base of -62 is offset by the packed child position, unlike the -61 base used
        // by most calls.
        constant49 = decodeString((short) (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1),
                -589047499 - TextUtils.indexOf("", '0'), 420221003 - View.MeasureSpec.getMode(0),
                (byte) (-1 - TextUtils.indexOf("", '0', 0)), -62 - ExpandableListView.getPackedPositionChild(0L))
                .intern();
        long elapsedRealtime3 = SystemClock.elapsedRealtime();
        short delta50 = (short) (1 - (elapsedRealtime3 < 0L ? -1 : elapsedRealtime3 == 0L ? 0 : 1));
        int offset50 = -589047495 - KeyEvent.normalizeMetaState(0);
        int firstChar50 = Color.rgb(0, 0, 0) + 436998201;
        byte key50 = (byte) ExpandableListView.getPackedPositionGroup(0L);
        long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
        // The firstChar base is combined with Color.rgb's packed int, matching the pattern of the
        // offset used for constant37.
        constant50 = decodeString(delta50, offset50, firstChar50, key50, (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1) - 61)
                .intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        constant51 = xorDecrypt((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 43572,
                "").intern();
        constant52 = xorDecrypt(24532 - TextUtils.lastIndexOf("", '0'), "").intern();
        short delta53 = (short) TextUtils.indexOf("", "", 0);
        int offset53 = -589047492 - TextUtils.indexOf("", "", 0);
        int firstChar53 = 420221002 - View.MeasureSpec.getMode(0);
        float complexToFloat1 = TypedValue.complexToFloat(0);
        // The length adds the thread-priority shift to -61.
        constant53 = decodeString(delta53, offset53, firstChar53, (byte) (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) - 61).intern();
        constant54 = xorDecrypt((ViewConfiguration.getFadingEdgeLength() >> 16) + 14639, "").intern();
        float length1 = PointF.length(0.0F, 0.0F);
        short delta55 = (short) (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
        int offset55 = -589047489 - TextUtils.getOffsetAfter("", 0);
        int firstChar55 = (ViewConfiguration.getTapTimeout() >> 16) + 420220993;
        long elapsedRealtime4 = SystemClock.elapsedRealtime();
        // This is the last decoded constant. Every field from constant01 to constant55 is assigned
        // by the time this line finishes.
        constant55 = decodeString(delta55, offset55, firstChar55, (byte) ((elapsedRealtime4 < 0L ? -1 : elapsedRealtime4 == 0L ? 0 : 1) - 1),
                View.MeasureSpec.getMode(0) - 61).intern();
        int counter = 1 + 43;
        int counterMod = counter % 128;
        if ((counter % 2 != 0 ? 23 : branchMarker) == 23) {
            throw null;
        }
    }

    // Rebuilds a string from encodedBytes: each char is the previous one plus a key-masked byte.
    public static String decodeString(short delta, int offset, int firstChar, byte key, int length) {
        String result;
        // The lock guards the static fields of DecodeState5, which hold the read position, key,
        // previous character and counter. Two threads decoding at once would otherwise overwrite
        // each other's position.
        synchronized (DecodeState5.lock) {
            StringBuilder builder = new StringBuilder();
            // The character count is length + 60, so a length of -58 asks for 2 characters, and a
            // length of -60 or below asks for none.
            int count = length + 60;
            int lengthFromTable;
            // A count of exactly -1 is a marker meaning "read the count from the table" rather
            // than a real count.
            if (count == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] bytes = encodedBytes;
                int index;
                try {
                    bytes.getClass();
                    // A null table makes getClass() throw, and that failure is rethrown as
                    // IllegalMonitorStateException. Indexing past the end at the next step is
                    // outside the try and surfaces as ArrayIndexOutOfBoundsException.
                    index = offset + 589047669;
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                // The stored count byte is biased by 60, and the sum is cast back to a byte, so it
                // wraps into the range -128 to 127. A non-positive result yields an empty string.
                count = (byte) (bytes[index] + 60);
            }
            if (count > 0) {
                // The read position starts at the last byte of this value and walks backward. Take
                // a table-read count of 3 at base index i: the length byte sits at i, pos starts
                // at i+2, and the loop reads i+2 then i+1. Without the table, pos starts at
                // i+count-2 and reads down to i.
                DecodeState5.pos = offset + count - 2 + 589047669 + lengthFromTable;
                DecodeState5.key = key;
                // The first character comes straight from firstChar minus a fixed base and uses no
                // table byte. Only count-1 bytes are consumed.
                builder.append(DecodeState5.current = (char) (firstChar - 420220888));
                DecodeState5.previous = DecodeState5.current;
                DecodeState5.count = 1;
                // Each later character is a difference added to the previous character. Decoding a
                // byte therefore depends on every character before it.
                while (DecodeState5.count < count) {
                    byte[] bytes = encodedBytes;
                    // The table is re-read on every iteration. If it is null at that point, the
                    // position is moved back one step and a NullPointerException is thrown.
                    if (bytes == null) {
                        DecodeState5.pos--;
                        throw null;
                    }
                    byte encoded = bytes[DecodeState5.pos--];
                    // The byte plus delta is truncated to a byte, which sign-extends it before the
                    // XOR with the key. The sum with the previous character is then cut to 16 bits
                    // by the char cast.
                    builder.append(DecodeState5.current = (char) (DecodeState5.previous + ((byte) (encoded + delta) ^ DecodeState5.key)));
                    DecodeState5.previous = DecodeState5.current;
                    DecodeState5.count++;
                }
            }
            // On a non-positive count, the builder has received nothing and this returns an empty
            // string.
            result = builder.toString();
        }
        return result;
    }

    // XORs each char with a key scaled by its position and a fixed mask.
    public static String xorDecrypt(int key, String str) {
        // The input is copied into an array first, so the source string is not touched by the
        // loop.
        char[] charArray = str.toCharArray();
        // KeyState's static key and index are shared across calls, so the whole loop runs under
        // its lock.
        synchronized (KeyState.lock) {
            KeyState.key = key;
            char[] cArr = new char[charArray.length];
            // The index restarts at zero on every call, so a previous call's position never leaks
            // into this one.
            KeyState.index = 0;
            while (true) {
                int index = KeyState.index;
                // The loop exits only through this return, after one output char has been produced
                // per input char. An input of length zero returns at once.
                if (index >= charArray.length) {
                    return new String(cArr);
                }
                // key * index is computed in int arithmetic and may overflow, then widens to long
                // for the XOR with the 64-bit mask. The char cast keeps only the low 16 bits. At
                // index 0 the key term is zero, so the first char is changed only by the mask.
                cArr[index] = (char) (int) (charArray[index] ^ KeyState.key * index ^ 0x272e382ad883ad15L);
                KeyState.index++;
            }
        }
    }
}
