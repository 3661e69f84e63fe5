/*
 * Routes a call, named by a string, to a Java handler and returns whatever that handler returns.
 * call first resolves the name: it switches on name.hashCode() and, inside the matching hash case,
 * confirms the name by comparing it with text rebuilt by decodeString from the shared str1decode
 * table, which yields a numeric index or leaves -1. A second switch maps that index either to a
 * static method of a function group or to an instance method of a group held in this router's
 * fields, forwarding the context, the argument list and, for some handlers, the scope. Names that
 * select no handler, and any Exception raised while matching or running a handler, are reported
 * through ErrorLogger under the context's name, after which call returns null instead of throwing.
 * A few matches also advance the static counters flowCounter and flowCounterMirror, which all
 * routers share, and for some names their parity decides which of two indices is used.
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

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Implements Function3 through its single call method. Five function groups are held as fields
 * because some of their handlers are called as instance methods; every other group is reached only
 * through static calls inside call.
 */
public final class FunctionRouter implements Function3 {
    /**
     * Serves the control indices 87 to 93; each of those calls forwards context, args and scope in
     * that order.
     */
    public final ControlFunctions controlFunctions;
    /**
     * Used only for indices 58 and 82; the other ViewFunctions handlers in the second switch are
     * called statically.
     */
    public final ViewFunctions dateFunctions;
    /**
     * Serves indices 101 to 103, each of which receives the context and the raw argument list.
     */
    public final EnvironmentFunctions environmentFunctions;
    /**
     * Serves the list indices 20 to 23, which take scope first, then context, then args; list
     * indices 16 to 19 are static and take only args.
     */
    public final ListFunctions listFunctions;
    /**
     * Read into a local in call and used for the ViewListenerBinder indices that need an instance;
     * the other binder indices in 28 to 55 are static.
     */
    public final ViewListenerBinder stringFunctions;

    /**
     * Character table read by decodeString; every name that call compares against and every logged
     * message prefix is a slice of it chosen by an offset and a length, so each offset plus length
     * used in call has to stay within the table's 1930 characters. Only the static initializer
     * fills it.
     */
    public static final char[] str1decode;
    /**
     * Multiplier that decodeString mixes into each character's mask together with the character's
     * position.
     */
    public static final long decodeKey;

    // Counters advanced along some dispatch paths; their parity selects between targets.
    public static int flowCounter = 1;
    /**
     * Written only by cases that start from flowCounter, while cases that start from
     * flowCounterMirror write flowCounter. Because each update stores a sum taken modulo 128 and
     * both counters start at 0 or 1, both always stay within 0 to 127.
     */
    public static int flowCounterMirror;

    static {
        // Fills the table by reading the ISO-8859-1 bytes of the literal as big-endian two-byte
        // characters through a CharBuffer view. Any Throwable, including the checked encoding
        // exception that getBytes declares, is passed to rethrow, so a failure here fails
        // initialization of FunctionRouter and later uses of the class fail as well.
        try {
            char[] chars = new char[1930];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, chars.length);
            str1decode = chars;
            // Assigned only after the table has been filled, so it is set exactly when
            // initialization succeeds.
            decodeKey = -3237838485721027059L;
        } catch (Throwable thrown) {
            // Writing throw in front of rethrow tells the compiler that the catch clause never
            // completes normally, which keeps both final static fields definitely assigned;
            // rethrow itself throws the original Throwable unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Creates the five retained group instances before the router is returned, so call can read
     * them through the fields without null checks.
     */
    public FunctionRouter() {
        new MathFunctions();
        new ArrayFunctions();
        new ColorFunctions();
        new DateFunctions();
        this.listFunctions = new ListFunctions();
        new ObjectFunctions();
        this.stringFunctions = new ViewListenerBinder();
        new ClassFunctions();
        this.dateFunctions = new ViewFunctions();
        new ConsoleFunctions();
        this.controlFunctions = new ControlFunctions();
        new NumberFunctions();
        this.environmentFunctions = new EnvironmentFunctions();
    }

    // Decodes a string of the given length from the packed character table at the given offset.
    public static String decodeString(int length, char key, int offset) {
        // The write position is a static field of DecodeState2 rather than a local, so every
        // decode takes the shared lock; without it, two threads decoding at once would reset and
        // advance the same position and fill each other's arrays.
        synchronized (DecodeState2.lock) {
            char[] chars = new char[length];
            // Resets the shared position for this decode; the reset and the loop must both stay
            // inside the synchronized block for the position to belong to one call.
            DecodeState2.index = 0;
            while (true) {
                int i = DecodeState2.index;
                // Stops once every position has been filled. A length of 0 returns an empty string
                // at once, and a negative length has already failed at new char[length] with
                // NegativeArraySizeException.
                if (i >= length) {
                    return new String(chars);
                }
                // Each character is the table character at offset + i, XORed with i * decodeKey
                // and with key, and the char cast keeps the low 16 bits. At i = 0 the product is
                // 0, so the first character is simply str1decode[offset] ^ key. A slice that runs
                // past either end of the table throws ArrayIndexOutOfBoundsException, which call's
                // try block catches when it happens while a name is being matched.
                chars[i] = (char) (int) (str1decode[offset + i] ^ i * decodeKey ^ key);
                i++;
                DecodeState2.index = i;
            }
        }
    }

    /**
     * Resolves name to an index and then dispatches on that index, returning the handler's result
     * unchanged. A null name throws NullPointerException at hashCode inside the try, so it is
     * logged and null is returned like any other failure. context must be non-null, because both
     * error paths call context.getName() outside any try.
     */
    @Override
    public final Object call(Context2 context, String name, List<Object> args, ScopeRegistry scope) {
        // Set only by the catch clause. Every branch of the second switch returns, so the
        // statements after the try run only when an Exception was caught.
        Exception error;
        try {
            // -1 means no name matched; no case of the second switch handles it, so it reaches the
            // default branch that logs the unknown name.
            int index = -1;
            // hashCode narrows the search to at most one case, and the equals test inside that
            // case rejects other strings that happen to share the hash, leaving index at -1 for
            // them.
            switch (name.hashCode()) {
                case -2004702861: {
                    // Each key, length and offset below is a constant adjusted by a value read
                    // from the platform. The pattern x > 0 ? 1 : x == 0 ? 0 : -1 is a three-way
                    // sign of x, so it can shift the constant by at most one.
                    float maxVolume = AudioTrack.getMaxVolume();
                    // With a positive maximum volume the sign is 1, which makes the key 21269 - 1
                    // = 21268.
                    char key = (char) (21269 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    // intern returns the pooled copy of the decoded text, but equals compares
                    // contents, so interning does not change the match. In the offset, addition
                    // binds tighter than the shift, so a priority of 0 gives (0 + 20) >> 6 = 0 and
                    // an offset of 537.
                    if (name.equals(decodeString(TextUtils.indexOf("", '0') + 26, key,
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 537).intern())) {
                        index = 34;
                    }
                    break;
                }
                case -2004586504: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // This sign is taken against -1 rather than 0: any thread time of 0 or more
                    // gives 1 and a key of 1 - 1 = 0, while a time below -1 would give -1 - 1 =
                    // -2, which the char cast wraps to 65534.
                    char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                    // Only the bits of the touch slop at 256 and above survive the shift by 8, so
                    // a slop below 256 leaves the length at 29.
                    int count = (ViewConfiguration.getWindowTouchSlop() >> 8) + 29;
                    // The maximum volume is read again here rather than reused, and its sign adds
                    // 0 or 1 to the offset base of 800.
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decodeString(count, key,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 800).intern())) {
                        index = 43;
                    }
                    break;
                }
                case -1940880443: {
                    // Shifting right by 16 keeps only the part of the repeat delay at 65536 and
                    // above, so any smaller delay gives a key of 0.
                    char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    if (name.equals(decodeString(13 - MotionEvent.axisFromString(""), key,
                            291 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        // A match here advances the counter chain: with flowCounter at its initial
                        // 1 it stores (1 + 43) % 128 = 44 in flowCounterMirror. The chosen index,
                        // 20, does not depend on the counter.
                        int counter = flowCounter + 43;
                        flowCounterMirror = counter % 128;
                        index = 20;
                    }
                    break;
                }
                case -1926335428: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // complexToFloat(0) is 0, so the sign term is 0 and the key stays 32593.
                    char key = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 32593);
                    if (name.equals(decodeString((KeyEvent.getMaxKeyCode() >> 16) + 14, key,
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 305).intern())) {
                        index = 21;
                    }
                    break;
                }
                case -1862527602: {
                    // A measure spec built from size 0 and mode 0 is 0, so this key is 0.
                    char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                    if (name.equals(decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16, key,
                            TextUtils.indexOf("", '0', 0) + 1057).intern())) {
                        index = 54;
                    }
                    break;
                }
                case -1811057601: {
                    char key = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 42817);
                    if (name.equals(decodeString(android.os.Process.getGidForName("") + 15, key,
                            43 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                        index = 3;
                    }
                    break;
                }
                case -1784213698: {
                    // The byte cast keeps only the low 8 bits of the modifier mask, sign-extended,
                    // so the key moves from 20876 by at most 128 in either direction.
                    char key = (char) (20876 - (byte) KeyEvent.getModifierMetaStateMask());
                    // PointF.length(0, 0) is the distance from the origin to itself, 0, so the
                    // sign term is 0 and the length is 18.
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeString(18 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), key,
                            580 - View.getDefaultSize(0, 0)).intern())) {
                        index = 36;
                    }
                    break;
                }
                case -1759122910: {
                    char key = (char) (-1 - TextUtils.indexOf("", '0', 0));
                    // CPU time already spent by the process is positive on a running process,
                    // which makes the sign 1 and the length 30.
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (name.equals(decodeString(31 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), key,
                            830 - Drawable.resolveOpacity(0, 0)).intern())) {
                        index = 44;
                    }
                    break;
                }
                case -1673354837: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // complexToFraction of 0 is 0, so the key remains 31479.
                    char key = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 31479);
                    if (name.equals(decodeString(14 - TextUtils.indexOf("", ""), key, 236 - Color.red(0)).intern())) {
                        // Runs the chain in the other direction: it reads flowCounterMirror and
                        // writes flowCounter, so with the mirror at 0 flowCounter becomes 101.
                        // Index 16 is fixed.
                        int counter = flowCounterMirror + 101;
                        flowCounter = counter % 128;
                        index = 16;
                    }
                    break;
                }
                case -1654145783: {
                    char key = (char) (21264 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    if (name.equals(decodeString(20 - (ViewConfiguration.getScrollDefaultDelay() >> 16), key,
                            1410 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        index = 77;
                    }
                    break;
                }
                case -1475737971: {
                    // A minimum volume of 0 leaves the key at 28958; a positive one would raise it
                    // to 28959.
                    float minVolume = AudioTrack.getMinVolume();
                    char key = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 28958);
                    if (name.equals(decodeString(KeyEvent.getDeadChar(0, 0) + 15, key,
                            1589 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                        index = 88;
                    }
                    break;
                }
                case -1424907981: {
                    char key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                    // MeasureSpec.getMode keeps only the mode bits of its argument, which are 0
                    // for 0, so the length is 9.
                    int count = 9 - View.MeasureSpec.getMode(0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decodeString(count, key,
                            1552 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                        // Advances flowCounter from the mirror by 27; index 85 is chosen either
                        // way.
                        int counter = flowCounterMirror + 27;
                        flowCounter = counter % 128;
                        index = 85;
                    }
                    break;
                }
                case -1412269250: {
                    char key = (char) (23371 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeString((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 16, key,
                            MotionEvent.axisFromString("") + 962).intern())) {
                        index = 49;
                    }
                    break;
                }
                case -1296960936: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 37186);
                    if (name.equals(decodeString(View.combineMeasuredStates(0, 0) + 18, key,
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 394).intern())) {
                        index = 27;
                    }
                    break;
                }
                case -1296887564: {
                    char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    if (name.equals(decodeString(26 - ExpandableListView.getPackedPositionChild(0L), key,
                            1769 - TextUtils.indexOf("", "")).intern())) {
                        index = 96;
                    }
                    break;
                }
                case -1274492040: {
                    char key = (char) (MotionEvent.axisFromString("") + 1);
                    if (name.equals(decodeString(View.MeasureSpec.getSize(0) + 6, key,
                            1879 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                        index = 103;
                    }
                    break;
                }
                case -1253789331: {
                    char key = (char) Gravity.getAbsoluteGravity(0, 0);
                    if (name.equals(decodeString(TextUtils.indexOf("", '0', 0, 0) + 26, key,
                            TextUtils.getTrimmedLength("") + 1744).intern())) {
                        index = 95;
                    }
                    break;
                }
                case -1242814655: {
                    // A positive scroll friction gives a sign of 1 and a key of 18982 - 1 = 18981.
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char key = (char) (18982 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                    int count = ExpandableListView.getPackedPositionChild(0L) + 20;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decodeString(count, key,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1367).intern())) {
                        index = 74;
                    }
                    break;
                }
                case -1214823651: {
                    char key = (char) View.MeasureSpec.getMode(0);
                    int count = Color.red(0) + 19;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decodeString(count, key,
                            448 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                        index = 30;
                    }
                    break;
                }
                case -1198560170: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    if (name.equals(decodeString(TextUtils.getTrimmedLength("") + 28, key,
                            1684 - View.MeasureSpec.getMode(0)).intern())) {
                        index = 93;
                    }
                    break;
                }
                case -1145074375: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char key = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                    if (name.equals(decodeString(35 - View.MeasureSpec.makeMeasureSpec(0, 0), key,
                            598 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                        index = 37;
                    }
                    break;
                }
                case -1071201617: {
                    char key = (char) (8269 - TextUtils.indexOf("", '0', 0));
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 13, key,
                            1833 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        index = 99;
                    }
                    break;
                }
                case -1029444991: {
                    char key = (char) (6925 - Color.green(0));
                    float minVolume = AudioTrack.getMinVolume();
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decodeString(32 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), key,
                            887 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                        index = 46;
                    }
                    break;
                }
                case -1029356152: {
                    // Shifting the thread id right by 22 leaves only the bits at 4194304 and
                    // above, so a smaller id gives a key of 0.
                    char key = (char) (android.os.Process.myTid() >> 22);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decodeString(15 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), key,
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 101).intern())) {
                        index = 7;
                    }
                    break;
                }
                case -1013936139: {
                    char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodeString(24 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), key,
                            1430 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                        index = 78;
                    }
                    break;
                }
                case -997695964: {
                    char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    if (name.equals(decodeString(23 - Color.alpha(0), key,
                            TextUtils.lastIndexOf("", '0') + 1621).intern())) {
                        index = 90;
                    }
                    break;
                }
                case -952854909: {
                    char key = (char) (android.os.Process.myTid() >> 22);
                    if (name.equals(decodeString(TextUtils.lastIndexOf("", '0', 0) + 14, key,
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 81).intern())) {
                        index = 5;
                    }
                    break;
                }
                case -924373867: {
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an int is
                    // -16777216, so adding 16777216 makes this key 0.
                    char key = (char) (Color.rgb(0, 0, 0) + 16777216);
                    int count = 20 - KeyEvent.getDeadChar(0, 0);
                    // Time since boot is positive on a running device, so the sign is 1 and the
                    // offset is 1221.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decodeString(count, key,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1220).intern())) {
                        index = 66;
                    }
                    break;
                }
                case -899502102: {
                    char key = (char) (22628 - TextUtils.lastIndexOf("", '0', 0));
                    int count = 12 - TextUtils.indexOf("", '0', 0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decodeString(count, key,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1100).intern())) {
                        // Both this counter and the choice below depend on every earlier match
                        // that wrote flowCounterMirror, across all routers, because the counters
                        // are static.
                        int counter = flowCounterMirror + 119;
                        flowCounter = counter % 128;
                        // The parity of flowCounterMirror + 119 picks the index: with the mirror
                        // at 0 the sum 119 is odd, so index 57 is chosen. An even mirror always
                        // leads to 57 here, and an odd mirror to the other index.
                        index = counter % 2 == 0 ? 115 : 57;
                    }
                    break;
                }
                case -834290483: {
                    char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6558);
                    int count = 39 - TextUtils.indexOf("", "");
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decodeString(count, key,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 700).intern())) {
                        index = 40;
                    }
                    break;
                }
                case -788426345: {
                    char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    if (name.equals(decodeString(13 - Color.alpha(0), key,
                            363 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                        index = 25;
                    }
                    break;
                }
                case -764989270: {
                    char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodeString(32 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), key,
                            634 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                        index = 38;
                    }
                    break;
                }
                case -678635926: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char key = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                    if (name.equals(decodeString(6 - TextUtils.lastIndexOf("", '0'), key,
                            (ViewConfiguration.getScrollBarSize() >> 8) + 1872).intern())) {
                        index = 102;
                    }
                    break;
                }
                case -633198692: {
                    char key = (char) (TextUtils.indexOf("", '0') + 1);
                    if (name.equals(decodeString(15 - (android.os.Process.myPid() >> 22), key,
                            TextUtils.indexOf("", '0', 0, 0) + 1561).intern())) {
                        index = 86;
                    }
                    break;
                }
                case -622788386: {
                    char key = (char) (41669 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decodeString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9, key,
                            280 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        int counter = flowCounter + 71;
                        flowCounterMirror = counter % 128;
                        index = 19;
                    }
                    break;
                }
                case -588814953: {
                    char key = (char) (12261 - (ViewConfiguration.getEdgeSlop() >> 16));
                    if (name.equals(decodeString(ImageFormat.getBitsPerPixel(0) + 13, key,
                            (KeyEvent.getMaxKeyCode() >> 16) + 1128).intern())) {
                        index = 59;
                    }
                    break;
                }
                case -525192167: {
                    char key = (char) (20631 - ExpandableListView.getPackedPositionChild(0L));
                    if (name.equals(decodeString(ExpandableListView.getPackedPositionType(0L) + 18, key,
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 1203).intern())) {
                        index = 65;
                    }
                    break;
                }
                case -429121350: {
                    char key = (char) View.combineMeasuredStates(0, 0);
                    if (name.equals(decodeString(22 - (ViewConfiguration.getDoubleTapTimeout() >> 16), key,
                            250 - TextUtils.getOffsetAfter("", 0)).intern())) {
                        index = 17;
                    }
                    break;
                }
                case -264400535: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    char key = (char) (6947 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    if (name.equals(decodeString(TextUtils.indexOf("", "", 0) + 22, key,
                            468 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        index = 31;
                    }
                    break;
                }
                case -100132040: {
                    char key = (char) TextUtils.indexOf("", "", 0);
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decodeString(23 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), key,
                            151 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        index = 11;
                    }
                    break;
                }
                case -75121853: {
                    char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 42287);
                    if (name.equals(decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 7, key,
                            1150 - TextUtils.getOffsetBefore("", 0)).intern())) {
                        index = 61;
                    }
                    break;
                }
                case -75062501: {
                    char key = (char) View.resolveSizeAndState(0, 0, 0);
                    if (name.equals(decodeString(Color.red(0) + 7, key,
                            94 - TextUtils.getOffsetBefore("", 0)).intern())) {
                        index = 6;
                    }
                    break;
                }
                case -39321397: {
                    // As with the thread id, only the process id bits at 4194304 and above survive
                    // the shift, so a smaller pid leaves the key at 56375.
                    char key = (char) (56375 - (android.os.Process.myPid() >> 22));
                    if (name.equals(decodeString(TextUtils.getOffsetBefore("", 0) + 14, key,
                            TextUtils.getCapsMode("", 0, 0) + 29).intern())) {
                        index = 2;
                    }
                    break;
                }
                case -37751474: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char key = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                    if (name.equals(decodeString(15 - TextUtils.indexOf("", "", 0), key,
                            (android.os.Process.myPid() >> 22) + 319).intern())) {
                        index = 22;
                    }
                    break;
                }
                case -20195056: {
                    char key = (char) TextUtils.indexOf("", "");
                    // Uptime since boot is positive on a running device, which gives a sign of 1
                    // and a length of 24.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(decodeString(25 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), key,
                            977 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        index = 50;
                    }
                    break;
                }
                case 107868: {
                    char key = (char) (View.combineMeasuredStates(0, 0) + 11244);
                    if (name.equals(decodeString(3 - Color.blue(0), key,
                            TextUtils.indexOf("", "", 0) + 1869).intern())) {
                        index = 101;
                    }
                    break;
                }
                case 108960: {
                    char key = (char) (View.getDefaultSize(0, 0) + 44771);
                    if (name.equals(decodeString(KeyEvent.getDeadChar(0, 0) + 3, key,
                            View.getDefaultSize(0, 0) + 1544).intern())) {
                        index = 83;
                    }
                    break;
                }
                case 1820707: {
                    char key = (char) View.getDefaultSize(0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // Adding the opaque-black value -16777216 to 16778506 gives an offset of 1290.
                    if (name.equals(decodeString((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 17, key,
                            Color.rgb(0, 0, 0) + 16778506).intern())) {
                        index = 70;
                    }
                    break;
                }
                case 2656096: {
                    char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                    int count = 9 - (android.os.Process.myTid() >> 22);
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decodeString(count, key,
                            1090 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        index = 56;
                    }
                    break;
                }
                case 3052374: {
                    char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 63260);
                    if (name.equals(decodeString(View.MeasureSpec.getSize(0) + 4, key,
                            TextUtils.indexOf("", '0', 0) + 1548).intern())) {
                        index = 84;
                    }
                    break;
                }
                case 15484010: {
                    char key = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 51233);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14, key,
                            1394 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        // Writes flowCounter from the mirror, so a later match in any case that
                        // reads flowCounter sees this value.
                        int counter = flowCounterMirror + 83;
                        flowCounter = counter % 128;
                        // With the mirror at 0 the sum is 83, which is odd, so index 76 is chosen;
                        // with the mirror at 1 the sum is 84, which is even, and index 24 is
                        // chosen.
                        index = counter % 2 == 0 ? 24 : 76;
                    }
                    break;
                }
                case 134176114: {
                    char key = (char) (23979 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    if (name.equals(decodeString(18 - (ViewConfiguration.getWindowTouchSlop() >> 8), key,
                            View.combineMeasuredStates(0, 0) + 1185).intern())) {
                        index = 64;
                    }
                    break;
                }
                case 151150886: {
                    char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    if (name.equals(decodeString(Gravity.getAbsoluteGravity(0, 0) + 19, key,
                            1258 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                        index = 68;
                    }
                    break;
                }
                case 171861489: {
                    char key = (char) Color.red(0);
                    if (name.equals(decodeString(Color.blue(0) + 19, key,
                            View.MeasureSpec.getMode(0) + 132).intern())) {
                        index = 10;
                    }
                    break;
                }
                case 186649624: {
                    char key = (char) (TextUtils.indexOf("", '0', 0) + 1);
                    if (name.equals(decodeString(20 - TextUtils.lastIndexOf("", '0', 0, 0), key,
                            1662 - TextUtils.indexOf("", '0', 0)).intern())) {
                        // The stored value wraps at 128: a mirror of 3 gives 128, which leaves
                        // flowCounter at 0.
                        int counter = flowCounterMirror + 125;
                        flowCounter = counter % 128;
                        // The test is != 0 here, so an odd sum selects 92: a mirror of 0 gives 125
                        // and index 92, while a mirror of 3 gives 128 and index 31, the same index
                        // that the -264400535 case sets.
                        index = counter % 2 != 0 ? 92 : 31;
                    }
                    break;
                }
                case 190032796: {
                    char key = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                    if (name.equals(decodeString(14 - View.combineMeasuredStates(0, 0), key,
                            TextUtils.indexOf("", '0') + 16).intern())) {
                        index = 1;
                    }
                    break;
                }
                case 317728381: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char key = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                    if (name.equals(decodeString(22 - (ViewConfiguration.getKeyRepeatDelay() >> 16), key,
                            1346 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                        index = 73;
                    }
                    break;
                }
                case 370758723: {
                    char key = (char) (TextUtils.indexOf("", '0') + 1);
                    if (name.equals(decodeString(TextUtils.indexOf("", "", 0, 0) + 19, key,
                            (android.os.Process.myTid() >> 22) + 1814).intern())) {
                        index = 98;
                    }
                    break;
                }
                case 383897184: {
                    char key = (char) (TextUtils.indexOf("", '0') + 16792);
                    if (name.equals(decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 16, key,
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 1112).intern())) {
                        index = 58;
                    }
                    break;
                }
                case 386145701: {
                    char key = (char) (TextUtils.lastIndexOf("", '0') + 44058);
                    int count = KeyEvent.normalizeMetaState(0) + 19;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodeString(count, key,
                            412 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                        index = 28;
                    }
                    break;
                }
                case 398700013: {
                    float length = PointF.length(0.0F, 0.0F);
                    char key = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 61185);
                    if (name.equals(decodeString(17 - KeyEvent.keyCodeFromString(""), key,
                            1241 - Color.alpha(0)).intern())) {
                        index = 67;
                    }
                    break;
                }
                case 404330675: {
                    char key = (char) (19381 - android.os.Process.getGidForName(""));
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeString(22 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), key,
                            214 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        index = 15;
                    }
                    break;
                }
                case 413143991: {
                    char key = (char) (48478 - TextUtils.getTrimmedLength(""));
                    if (name.equals(decodeString(15 - Color.alpha(0), key,
                            334 - TextUtils.getOffsetAfter("", 0)).intern())) {
                        index = 23;
                    }
                    break;
                }
                case 421306799: {
                    char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    // '0' has no mirrored form, so getMirror returns it unchanged (48), and the
                    // length is 48 - 39 = 9.
                    if (name.equals(decodeString(AndroidCharacter.getMirror('0') - 39, key,
                            123 - (android.os.Process.myTid() >> 22)).intern())) {
                        index = 9;
                    }
                    break;
                }
                case 449440345: {
                    char key = (char) (KeyEvent.normalizeMetaState(0) + 63686);
                    if (name.equals(decodeString(TextUtils.indexOf("", "") + 14, key,
                            1530 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                        index = 82;
                    }
                    break;
                }
                case 451302467: {
                    char key = (char) View.MeasureSpec.getSize(0);
                    if (name.equals(decodeString(18 - TextUtils.lastIndexOf("", '0', 0, 0), key,
                            1307 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                        index = 71;
                    }
                    break;
                }
                case 468780064: {
                    char key = (char) (Color.argb(0, 0, 0, 0) + 2197);
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decodeString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22, key,
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 515).intern())) {
                        index = 33;
                    }
                    break;
                }
                case 496987426: {
                    char key = (char) View.getDefaultSize(0, 0);
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeString((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 16, key,
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1604).intern())) {
                        index = 89;
                    }
                    break;
                }
                case 502192375: {
                    char key = (char) (62432 - Gravity.getAbsoluteGravity(0, 0));
                    if (name.equals(decodeString(18 - Gravity.getAbsoluteGravity(0, 0), key,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 376).intern())) {
                        index = 26;
                    }
                    break;
                }
                case 518569412: {
                    char key = (char) Color.blue(0);
                    if (name.equals(decodeString(17 - TextUtils.lastIndexOf("", '0', 0, 0), key,
                            View.combineMeasuredStates(0, 0) + 431).intern())) {
                        int counter = flowCounter + 17;
                        flowCounterMirror = counter % 128;
                        index = 29;
                    }
                    break;
                }
                case 526577620: {
                    char key = (char) (40370 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                    int count = 21 - KeyEvent.normalizeMetaState(0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(decodeString(count, key,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 173).intern())) {
                        index = 12;
                    }
                    break;
                }
                case 600996866: {
                    char key = (char) ExpandableListView.getPackedPositionType(0L);
                    if (name.equals(decodeString((android.os.Process.myTid() >> 22) + 16, key,
                            1022 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                        index = 52;
                    }
                    break;
                }
                case 618460119: {
                    char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 5215);
                    if (name.equals(decodeString(TextUtils.getOffsetAfter("", 0) + 9, key,
                            View.getDefaultSize(0, 0) + 195).intern())) {
                        index = 13;
                    }
                    break;
                }
                case 622025239: {
                    char key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 29006);
                    if (name.equals(decodeString(20 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), key,
                            View.MeasureSpec.getMode(0) + 1326).intern())) {
                        index = 72;
                    }
                    break;
                }
                case 660677592: {
                    char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    if (name.equals(decodeString(37 - KeyEvent.normalizeMetaState(0), key,
                            (ViewConfiguration.getScrollBarSize() >> 8) + 664).intern())) {
                        // Reads flowCounter, so with the initial value of 1 this stores 80 in
                        // flowCounterMirror.
                        int counter = flowCounter + 79;
                        flowCounterMirror = counter % 128;
                        // With flowCounter at 1 the sum 80 is even and index 39 is chosen; an even
                        // flowCounter gives an odd sum and index 17, the index that the -429121350
                        // case sets.
                        index = counter % 2 == 0 ? 39 : 17;
                    }
                    break;
                }
                case 672646709: {
                    char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 25817);
                    float maxVolume = AudioTrack.getMaxVolume();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (name.equals(decodeString(10 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), key,
                            273 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                        index = 18;
                    }
                    break;
                }
                case 675563679: {
                    char key = (char) (KeyEvent.normalizeMetaState(0) + 30140);
                    if (name.equals(decodeString(TextUtils.indexOf("", "", 0) + 18, key,
                            1796 - Color.argb(0, 0, 0, 0)).intern())) {
                        index = 97;
                    }
                    break;
                }
                case 759503924: {
                    char key = (char) (61581 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    if (name.equals(decodeString(View.MeasureSpec.getMode(0) + 23, key,
                            938 - TextUtils.getTrimmedLength("")).intern())) {
                        index = 48;
                    }
                    break;
                }
                case 776628755: {
                    char key = (char) Color.green(0);
                    if (name.equals(decodeString(26 - (android.os.Process.myPid() >> 22), key,
                            (byte) KeyEvent.getModifierMetaStateMask() + 861).intern())) {
                        index = 45;
                    }
                    break;
                }
                case 791624502: {
                    char key = (char) (60447 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    if (name.equals(decodeString(View.getDefaultSize(0, 0) + 32, key,
                            1711 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                        index = 94;
                    }
                    break;
                }
                case 956170787: {
                    char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    if (name.equals(decodeString((ViewConfiguration.getTapTimeout() >> 16) + 18, key,
                            1072 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                        index = 55;
                    }
                    break;
                }
                case 1057201549: {
                    char key = (char) (TextUtils.indexOf("", "", 0) + 34526);
                    if (name.equals(decodeString((byte) KeyEvent.getModifierMetaStateMask() + 21, key,
                            1642 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                        index = 91;
                    }
                    break;
                }
                case 1076958445: {
                    float minVolume = AudioTrack.getMinVolume();
                    char key = (char) (28260 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    if (name.equals(decodeString((android.os.Process.myPid() >> 22) + 14, key,
                            View.getDefaultSize(0, 0) + 349).intern())) {
                        index = 24;
                    }
                    break;
                }
                case 1107904233: {
                    // getMirror('0') returns 48, so the key is 48 - 48 = 0.
                    char key = (char) (48 - AndroidCharacter.getMirror('0'));
                    if (name.equals(decodeString(28 - View.MeasureSpec.getSize(0), key,
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 740).intern())) {
                        index = 41;
                    }
                    break;
                }
                case 1125810632: {
                    float length = PointF.length(0.0F, 0.0F);
                    char key = (char) (6316 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                    if (name.equals(decodeString((byte) KeyEvent.getModifierMetaStateMask() + 32, key,
                            1499 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                        index = 81;
                    }
                    break;
                }
                case 1414080697: {
                    char key = (char) (Drawable.resolveOpacity(0, 0) + 23406);
                    if (name.equals(decodeString(24 - View.MeasureSpec.makeMeasureSpec(0, 0), key,
                            57 - (android.os.Process.myPid() >> 22)).intern())) {
                        index = 4;
                    }
                    break;
                }
                case 1444942133: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54588);
                    if (name.equals(decodeString(33 - Color.red(0), key,
                            768 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                        index = 42;
                    }
                    break;
                }
                case 1521072706: {
                    char key = (char) (KeyEvent.normalizeMetaState(0) + 9629);
                    if (name.equals(decodeString(22 - View.MeasureSpec.getSize(0), key,
                            (ViewConfiguration.getScrollBarSize() >> 8) + 1453).intern())) {
                        index = 79;
                    }
                    break;
                }
                case 1525623361: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    char key = (char) (50961 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodeString(23 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), key,
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1847).intern())) {
                        index = 100;
                    }
                    break;
                }
                case 1546196954: {
                    char key = (char) (55675 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    if (name.equals(decodeString(View.resolveSize(0, 0) + 24, key,
                            1475 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                        index = 80;
                    }
                    break;
                }
                case 1557083836: {
                    // Subtracting opaque black (-16777216) from -16713839 gives a key of 63377.
                    char key = (char) (-16713839 - Color.rgb(0, 0, 0));
                    // With getMirror('0') equal to 48, the length is 48 - 23 = 25.
                    if (name.equals(decodeString(AndroidCharacter.getMirror('0') - 23, key,
                            View.getDefaultSize(0, 0) + 490).intern())) {
                        int counter = flowCounterMirror + 79;
                        flowCounter = counter % 128;
                        // A mirror of 0 gives 79, which is odd, so index 32 is chosen; a mirror of
                        // 1 gives 80 and index 30, which the -1214823651 case also sets.
                        index = counter % 2 != 0 ? 32 : 30;
                    }
                    break;
                }
                case 1622498214: {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char key = (char) (43213 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                    if (name.equals(decodeString(View.combineMeasuredStates(0, 0) + 20, key,
                            918 - View.combineMeasuredStates(0, 0)).intern())) {
                        index = 47;
                    }
                    break;
                }
                case 1664124883: {
                    char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                    int count = KeyEvent.keyCodeFromString("") + 15;
                    float minVolume = AudioTrack.getMinVolume();
                    // The offset is only the sign of the minimum volume, so a minimum volume of 0
                    // reads from the very start of the table.
                    if (name.equals(decodeString(count, key,
                            minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1).intern())) {
                        index = 0;
                    }
                    break;
                }
                case 1746583808: {
                    char key = (char) (45468 - TextUtils.indexOf("", '0', 0));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodeString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 16, key,
                            1168 - TextUtils.indexOf("", '0')).intern())) {
                        index = 63;
                    }
                    break;
                }
                case 1751981113: {
                    char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                    if (name.equals(decodeString(Color.alpha(0) + 14, key,
                            View.combineMeasuredStates(0, 0) + 1575).intern())) {
                        index = 87;
                    }
                    break;
                }
                case 1777572999: {
                    char key = (char) (3716 - TextUtils.indexOf("", '0', 0, 0));
                    if (name.equals(decodeString(18 - Color.alpha(0), key,
                            TextUtils.indexOf("", "", 0, 0) + 562).intern())) {
                        index = 35;
                    }
                    break;
                }
                case 1825714001: {
                    char key = (char) TextUtils.getCapsMode("", 0, 0);
                    if (name.equals(decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 21, key,
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1001).intern())) {
                        index = 51;
                    }
                    break;
                }
                case 1876204439: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                    // With getMirror('0') equal to 48, the length is 66 - 48 = 18.
                    if (name.equals(decodeString(66 - AndroidCharacter.getMirror('0'), key,
                            Color.blue(0) + 1038).intern())) {
                        index = 53;
                    }
                    break;
                }
                case 1953253188: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15694);
                    if (name.equals(decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8, key,
                            115 - Color.blue(0)).intern())) {
                        index = 8;
                    }
                    break;
                }
                case 1988391289: {
                    char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    if (name.equals(decodeString(android.os.Process.getGidForName("") + 11, key,
                            1139 - ImageFormat.getBitsPerPixel(0)).intern())) {
                        index = 60;
                    }
                    break;
                }
                case 1989757366: {
                    char key = (char) (55078 - TextUtils.indexOf("", "", 0));
                    if (name.equals(decodeString(TextUtils.indexOf("", "", 0, 0) + 8, key,
                            TextUtils.indexOf("", '0', 0) + 1388).intern())) {
                        index = 75;
                    }
                    break;
                }
                case 1992394620: {
                    char key = (char) Color.blue(0);
                    if (name.equals(decodeString(9 - TextUtils.lastIndexOf("", '0', 0, 0), key,
                            Color.green(0) + 204).intern())) {
                        index = 14;
                    }
                    break;
                }
                case 1993407379: {
                    char key = (char) Color.red(0);
                    if (name.equals(decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12, key,
                            1156 - TextUtils.indexOf("", '0', 0)).intern())) {
                        index = 62;
                    }
                    break;
                }
                case 2034588468: {
                    char key = (char) Color.alpha(0);
                    if (name.equals(decodeString((ViewConfiguration.getTouchSlop() >> 8) + 13, key,
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1277).intern())) {
                        index = 69;
                    }
                    break;
                }
                default:
                    break;
            }
            // Copies two of the fields into locals for the control and binder cases; the other
            // fields are read directly in the few cases that need them.
            ControlFunctions controlFunctions = this.controlFunctions;
            ViewListenerBinder viewListenerBinder = this.stringFunctions;
            // Indices come in blocks by group: 0-3 MathFunctions, 4-7 ArrayFunctions, 8-12
            // ColorFunctions, 13-15 DateFunctions, 16-23 ListFunctions, 24-27 ObjectFunctions,
            // 28-55 ViewListenerBinder, 56 ClassFunctions, 57-82 ViewFunctions, 83-86
            // ConsoleFunctions, 87-93 ControlFunctions, 94-100 NumberFunctions and 101-103
            // EnvironmentFunctions. Every case returns, so nothing falls through to the next case.
            switch (index) {
                case 0:
                    // The math handlers are static. Only 2 and 3 receive the context, and 2
                    // receives no arguments at all.
                    return MathFunctions.minimum(args);
                case 1:
                    return MathFunctions.maximum(args);
                case 2:
                    return MathFunctions.random(context);
                case 3:
                    return MathFunctions.randomBetween(context, args);
                case 4:
                    // The array handlers 4 to 7 are static and receive only the argument list.
                    return ArrayFunctions.newArray(args);
                case 5:
                    return ArrayFunctions.arraySize(args);
                case 6:
                    return ArrayFunctions.arrayGet(args);
                case 7:
                    return ArrayFunctions.arrayAppend(args);
                case 8:
                    // The color handlers 8 to 11 take the arguments, while 12 takes no input.
                    return ColorFunctions.rgb(args);
                case 9:
                    return ColorFunctions.argb(args);
                case 10:
                    return ColorFunctions.parseColor(args);
                case 11:
                    return ColorFunctions.toHex(args);
                case 12:
                    return ColorFunctions.defaultColor();
                case 13:
                    // Of the date handlers, 13 and 14 take the arguments and 15 takes none.
                    return DateFunctions.formatDate(args);
                case 14:
                    return DateFunctions.parseDate(args);
                case 15:
                    return DateFunctions.now();
                case 16:
                    // Indices 16 to 19 are static list operations on args alone; 20 to 23 below
                    // use the instance.
                    return ListFunctions.listAdd(args);
                case 17:
                    return ListFunctions.listSize(args);
                case 18:
                    return ListFunctions.listGet(args);
                case 19:
                    return ListFunctions.listContains(args);
                case 20:
                    // These list handlers take scope first, then context, then args, unlike the
                    // binder and control handlers, which take context, args, scope.
                    return listFunctions.listMap(scope, context, args);
                case 21:
                    return listFunctions.listFilter(scope, context, args);
                case 22:
                    return listFunctions.listReduce(scope, context, args);
                case 23:
                    return listFunctions.listFind(scope, context, args);
                case 24:
                    // The object handlers 24 to 27 are static and take only the arguments.
                    return ObjectFunctions.objectNew(args);
                case 25:
                    return ObjectFunctions.objectEquals(args);
                case 26:
                    return ObjectFunctions.objectHash(args);
                case 27:
                    return ObjectFunctions.objectToString(args);
                case 28:
                    // Among indices 28 to 55, those that call newViewAction, newTextAction,
                    // newEnableAction, newScrollAction, newAlphaAction, the three player actions,
                    // newLayoutChangeAction and newTransformAction receive context, args and
                    // scope; the rest receive args only, except 49.
                    return viewListenerBinder.newViewAction(context, args, scope);
                case 29:
                    // 29 and 30 go through static methods of ViewListenerBinder, so they do not
                    // use the local instance.
                    return ViewListenerBinder.unregisterCallback(args);
                case 30:
                    return ViewListenerBinder.registerCallback(args);
                case 31:
                    return viewListenerBinder.bindViewListener(args);
                case 32:
                    return viewListenerBinder.newTextAction(context, args, scope);
                case 33:
                    return viewListenerBinder.createTimerHandle(args);
                case 34:
                    return viewListenerBinder.newEnableAction(context, args, scope);
                case 35:
                    return ViewListenerBinder.createClickListener(args);
                case 36:
                    return ViewListenerBinder.createTouchListener(args);
                case 37:
                    return viewListenerBinder.newScrollAction(context, args, scope);
                case 38:
                    return viewListenerBinder.newAlphaAction(context, args, scope);
                case 39:
                    return viewListenerBinder.newPlayerPreparedAction(context, args, scope);
                case 40:
                    return viewListenerBinder.newPlayerErrorAction(context, args, scope);
                case 41:
                    return viewListenerBinder.newLayoutChangeAction(context, args, scope);
                case 42:
                    return viewListenerBinder.newTransformAction(context, args, scope);
                case 43:
                    return viewListenerBinder.createScrollListener(args);
                case 44:
                    return viewListenerBinder.createLongClickListener(args);
                case 45:
                    return viewListenerBinder.createKeyListener(args);
                case 46:
                    return viewListenerBinder.createFocusListener(args);
                case 47:
                    // 47 is static as well and reads only the arguments.
                    return ViewListenerBinder.getValue(args);
                case 48:
                    return viewListenerBinder.newPlayerCompletionAction(context, args, scope);
                case 49:
                    // 49 receives the context and the arguments but no scope, unlike the other
                    // new...Action handlers.
                    return viewListenerBinder.newInvokeAction(context, args);
                case 50:
                    return ViewListenerBinder.createListenerProxy(args);
                case 51:
                    // Indices 50 to 55 are static and take only the arguments.
                    return ViewListenerBinder.createWebViewHandle(args);
                case 52:
                    return ViewListenerBinder.finishHandle(args);
                case 53:
                    return ViewListenerBinder.disposeHandle(args);
                case 54:
                    return ViewListenerBinder.createWebViewClient(args);
                case 55:
                    return ViewListenerBinder.createWebChromeClient(args);
                case 56:
                    // ClassFunctions is reached only through this static call, which receives the
                    // context and the arguments.
                    return ClassFunctions.invokeClassMethod(context, args);
                case 57:
                    // 57 is a static ViewFunctions call with context and args; only 58 and 82 go
                    // through the instance held in dateFunctions.
                    return ViewFunctions.setViewProperty(context, args);
                case 58:
                    return this.dateFunctions.createViewAction(context, args, scope);
                case 59:
                    // Indices 59, 60, 69, 70, 73, 74, 78 and 79 pass only the context, so args is
                    // not forwarded to them.
                    return ViewFunctions.getWidth(context);
                case 60:
                    return ViewFunctions.getHeight(context);
                case 61:
                    // Indices 61 to 68, 71, 72, 76, 80 and 81 pass nothing, so these handlers see
                    // neither the context nor the arguments.
                    return ViewFunctions.isVisible();
                case 62:
                    return ViewFunctions.getX();
                case 63:
                    return ViewFunctions.getY();
                case 64:
                    return ViewFunctions.getAlpha();
                case 65:
                    return ViewFunctions.getScrollX();
                case 66:
                    return ViewFunctions.getScrollY();
                case 67:
                    return ViewFunctions.isEnabled();
                case 68:
                    return ViewFunctions.isClickable();
                case 69:
                    return ViewFunctions.setVisible(context);
                case 70:
                    return ViewFunctions.setEnabled(context);
                case 71:
                    return ViewFunctions.requestFocus();
                case 72:
                    return ViewFunctions.clearFocus();
                case 73:
                    return ViewFunctions.setAlpha(context);
                case 74:
                    return ViewFunctions.setClickable(context);
                case 75:
                    // 75 and 77 take the argument list alone.
                    return ViewFunctions.findViewById(args);
                case 76:
                    return ViewFunctions.invalidate();
                case 77:
                    return ViewFunctions.createView(args);
                case 78:
                    return ViewFunctions.setX(context);
                case 79:
                    return ViewFunctions.setY(context);
                case 80:
                    return ViewFunctions.getParentView();
                case 81:
                    return ViewFunctions.getRootView();
                case 82:
                    // 82 uses the ViewFunctions instance and passes only the arguments.
                    return this.dateFunctions.getViewList(args);
                case 83:
                    // Of the console handlers 83 to 86, only 83 also receives the context.
                    return ConsoleFunctions.logWithTag(context, args);
                case 84:
                    return ConsoleFunctions.printLine(args);
                case 85:
                    return ConsoleFunctions.printError(args);
                case 86:
                    return ConsoleFunctions.readLine(args);
                case 87:
                    // The control handlers 87 to 93 run on the instance and receive context, args
                    // and scope in that order.
                    return controlFunctions.ifElse(context, args, scope);
                case 88:
                    return controlFunctions.whileLoop(context, args, scope);
                case 89:
                    return controlFunctions.forLoop(context, args, scope);
                case 90:
                    return controlFunctions.switchCase(context, args, scope);
                case 91:
                    return controlFunctions.breakLoop(context, args, scope);
                case 92:
                    return controlFunctions.continueLoop(context, args, scope);
                case 93:
                    return controlFunctions.returnValue(context, args, scope);
                case 94:
                    // The number handlers 94 to 99 take the arguments, while 100 takes none.
                    return NumberFunctions.parseNumber(args);
                case 95:
                    return NumberFunctions.floor(args);
                case 96:
                    return NumberFunctions.ceil(args);
                case 97:
                    return NumberFunctions.round(args);
                case 98:
                    return NumberFunctions.abs(args);
                case 99:
                    return NumberFunctions.clamp(args);
                case 100:
                    return NumberFunctions.randomNumber();
                case 101:
                    // The environment handlers 101 to 103 use the instance and receive the context
                    // and the arguments.
                    return this.environmentFunctions.getEnvironment(context, args);
                case 102:
                    return this.environmentFunctions.setEnvironment(context, args);
                case 103:
                    return this.environmentFunctions.hasEnvironment(context, args);
                // Reached for -1 and for any other index that has no case, and reports the name
                // instead of throwing.
                default: {
                    // Taken first so that the log entry is filed under the calling context; a null
                    // context throws here, and the catch clause below handles it.
                    String contextName = context.getName();
                    StringBuilder builder = new StringBuilder();
                    char key = (char) (1611 - TextUtils.getCapsMode("", 0, 0));
                    // The message is a decoded prefix, then the name as given, then a decoded
                    // suffix appended below.
                    StringBuilder message = builder.append(decodeString(23 - TextUtils.getOffsetBefore("", 0), key,
                            View.combineMeasuredStates(0, 0) + 1885).intern()).append(name);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // The same comparison against -1 as in the matching cases: any thread time of
                    // 0 or more gives a key of 0.
                    char suffixKey = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                    // Passes null as the throwable because nothing failed; the caller only sees
                    // null as the result.
                    ErrorLogger.logError(contextName,
                            message.append(decodeString(android.os.Process.getGidForName("") + 23, suffixKey,
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 1908).intern()).toString(), null);
                    return null;
                }
            }
        } catch (Exception e) {
            // Only Exception and its subclasses are caught, so Errors and other Throwables from a
            // handler or from decoding propagate to the caller unlogged.
            error = e;
        }
        // Runs outside the try, so a null context throws NullPointerException to the caller from
        // here.
        String contextName = context.getName();
        // The prefix uses the same base constants as the default branch (key 1611, length 23,
        // offset 1885), each adjusted by a different platform term, and no suffix follows the
        // name.
        char key = (char) (1611 - (ViewConfiguration.getPressedStateDuration() >> 16));
        // Unlike the unknown-name path, the caught exception is passed on so the log keeps its
        // cause; an exception thrown while building this message is not caught.
        ErrorLogger.logError(contextName,
                new StringBuilder().append(decodeString(23 - (ViewConfiguration.getTouchSlop() >> 8), key,
                        1885 - View.MeasureSpec.getMode(0)).intern()).append(name).toString(), error);
        // Any failure thus turns into a null result, the same result an unknown name produces.
        return null;
    }

    /**
     * Generic so that the cast to T is erased: the method throws thrown unchanged whatever its
     * type, and because T is inferred as an unchecked type at the call site, callers need no
     * throws clause. It never returns; the RuntimeException return type only lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is not checked at run time, so no ClassCastException occurs and the original
        // Throwable is what leaves the method.
        throw (T) thrown;
    }
}
