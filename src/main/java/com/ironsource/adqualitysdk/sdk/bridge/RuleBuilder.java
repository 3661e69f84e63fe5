/*
 * Collects, from a series of calls each addressed by a string name, the settings for a
 * RequestConfig and the parts of a RuleFilter. RuleBuilderHandler.invoke turns each name into a
 * case index, first by hashCode and then by equality with a decoded string, and applies the first
 * argument to one of two builders it owns, returning itself so calls can chain. The build case
 * stores the finished RuleFilter in the handler's RuleBuilder and returns that RuleBuilder, which
 * then yields a RequestConfig through build(config) using the scopes and priority given to the
 * handler, and the filter through getRule. Three decoders share the keyed, shifted and XOR
 * approach, each serialized on its own state class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * Holds the settings builder and the scope names and priority for a request, together with the
 * RuleFilter produced when the handler's build call runs.
 */
public class RuleBuilder {
    /**
     * Null until the handler's build case runs; getRule returns it as is.
     */
    public RuleFilter rule;
    public RequestConfig.Builder settingsBuilder;
    /**
     * Scope names passed unchanged to settingsBuilder.build together with priority.
     */
    public List<String> names;
    public int priority;

    /**
     * Receives named calls through invoke and forwards each one to the RuleBuilder or the
     * RuleFilter.Builder it creates in its constructor.
     */
    public final static class RuleBuilderHandler extends Args implements Invoker {
        public final RuleBuilder rule;
        public final RuleFilter.Builder ruleBuilder;
        // Control-flow counters updated as the handler runs
        public static int primaryCounter = 1;
        public static int secondaryCounter;

        /**
         * Creates a fresh RuleBuilder and RuleFilter.Builder for each handler, so settings from
         * one handler never reach another; the scopes list is stored as given.
         */
        public RuleBuilderHandler(List<String> scopes, int priority) {
            rule = new RuleBuilder();
            rule.settingsBuilder = new RequestConfig.Builder();
            rule.names = scopes;
            rule.priority = priority;
            ruleBuilder = new RuleFilter.Builder();
        }

        // Decodes an obfuscated string; the first four chars of the expanded buffer seed the XOR
        public static String decodeKeyed(int key, String encoded) {
            char[] chars = encoded.toCharArray();
            synchronized (KeyedCipherState.lock) {
                // The returned buffer starts with four key chars in front of the data chars, which
                // is why the loop and the returned String both begin at index 4.
                char[] result = KeyedCipherState.prepare(-7768844241262887003L, chars, key);
                // Index and offset live in shared static fields, which the surrounding lock keeps
                // consistent across threads.
                KeyedCipherState.index = 4;
                while (KeyedCipherState.index < result.length) {
                    KeyedCipherState.offset = KeyedCipherState.index - 4;
                    int position = KeyedCipherState.index;
                    // Each data char is XORed with one of the four leading chars picked by
                    // position % 4 and with its data offset times the constant; for position 9
                    // that is result[1] and offset 5, and the long result is cut to 16 bits by the
                    // cast.
                    result[position] = (char) (result[position] ^ result[position % 4]
                            ^ KeyedCipherState.offset * -7768844241262887003L);
                    KeyedCipherState.index++;
                }
                // The four key chars are dropped from the output, so a buffer of 10 chars yields a
                // 6-char string.
                return new String(result, 4, result.length - 4);
            }
        }

        /**
         * Resolves the call name to a case index, then applies the first element of names to a
         * setter or builds; names holds the call arguments, not scope names, and scope is not
         * used.
         */
        @Override
        public final Object invoke(final String context, final List<Object> names,
                                   final CallContext scope) {
            String str = context;
            // Nearly every branch of the first switch overwrites this value; it survives only in
            // the 1080975014 case when that case's counter step is odd, which routes the call to
            // setUnlimitedDepth.
            int index = 9;
            // The hashCode switch picks a candidate, and equals confirms it, because different
            // strings can share a hash; a matching hash with unequal text gives -1 and the call
            // returns null.
            switch (str.hashCode()) {
                case -1930334554:
                    if (str.equals(decodeShifted((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 15,
                            "",
                            6 - TextUtils.lastIndexOf("", '0', 0, 0), View.resolveSize(0, 0) + 263, true).intern())) {
                        index = 7;
                        break;
                    }
                    index = -1;
                    break;
                case -1826216039:
                    if (str.equals(decodeKeyed(1 - View.combineMeasuredStates(0, 0), "").intern())) {
                        index = 12;
                        break;
                    }
                    index = -1;
                    break;
                case -994397843:
                    if (str.equals(decodeKeyed(1 - (ViewConfiguration.getFadingEdgeLength() >> 16), "").intern())) {
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                case -941967812:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    if (str.equals(decodeKeyed(1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), "").intern())) {
                        int step = primaryCounter + 5;
                        secondaryCounter = step % 128;
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                }
                case -770599694:
                {
                    int length = 19 - Color.red(0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (str.equals(decodeShifted(length,
                            "",
                            20 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 262, false).intern())) {
                        int step = secondaryCounter + 71;
                        primaryCounter = step % 128;
                        index = step % 2 == 0 ? 1 : 0;
                        break;
                    }
                    index = -1;
                    break;
                }
                case -235079533:
                    if (str.equals(decodeKeyed((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1, "").intern())) {
                        index = 10;
                        break;
                    }
                    index = -1;
                    break;
                case -213689933:
                    if (str.equals(decodeKeyed((android.os.Process.myTid() >> 22) + 1, "").intern())) {
                        int step = primaryCounter + 89;
                        secondaryCounter = step % 128;
                        index = step % 2 != 0 ? 4 : 5;
                        break;
                    }
                    index = -1;
                    break;
                case 94094958:
                    if (str.equals(decodeKeyed((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1, "").intern())) {
                        int step = primaryCounter + 55;
                        secondaryCounter = step % 128;
                        index = 15;
                        break;
                    }
                    index = -1;
                    break;
                case 841006591:
                    if (str.equals(decodeShifted(25 - (ViewConfiguration.getTouchSlop() >> 8),
                            "",
                            (ViewConfiguration.getTapTimeout() >> 16) + 18, TextUtils.getCapsMode("", 0, 0) + 265, true)
                            .intern())) {
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                case 902024524:
                    if (str.equals(decodeShifted(10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            "", -TextUtils.indexOf("", '0'),
                            266 - Drawable.resolveOpacity(0, 0), false).intern())) {
                        index = 13;
                        break;
                    }
                    index = -1;
                    break;
                case 923334616:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (str.equals(decodeShifted((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 17,
                            "",
                            9 - (ViewConfiguration.getScrollBarSize() >> 8),
                            266 - View.resolveSizeAndState(0, 0, 0), true).intern())) {
                        index = 14;
                        break;
                    }
                    index = -1;
                    break;
                }
                case 1080975014:
                    if (str.equals(decodeKeyed(-android.os.Process.getGidForName(""), "").intern())) {
                        int step = secondaryCounter + 109;
                        primaryCounter = step % 128;
                        if (step % 2 == 0) {
                            index = 110;
                        }
                        break;
                    }
                    index = -1;
                    break;
                case 1083215325:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    int size = 16 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    int rotation = 15 - (ViewConfiguration.getTapTimeout() >> 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (str.equals(decodeShifted(size, "",
                            rotation, 266 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            false).intern())) {
                        int step = secondaryCounter + 15;
                        primaryCounter = step % 128;
                        index = step % 2 == 0 ? 104 : 11;
                        break;
                    }
                    index = -1;
                    break;
                }
                case 1202614773:
                    if (str.equals(decodeKeyed(1 - View.combineMeasuredStates(0, 0), "").intern())) {
                        int step = secondaryCounter + 33;
                        primaryCounter = step % 128;
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                case 1689765750:
                    if (str.equals(decodeKeyed(-MotionEvent.axisFromString(""), "").intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                case 1766229249:
                    if (str.equals(decodeKeyed(1 - (ViewConfiguration.getFadingEdgeLength() >> 16), "").intern())) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                default:
                    index = -1;
                    break;
            }
            // Local copies of the two builders used by every case of the dispatch switch below.
            final RuleFilter.Builder builder = ruleBuilder;
            final RuleBuilder rule = this.rule;
            switch (index) {
                case 0:
                {
                    // Each setter case reads only the argument at position 0, asking Args.getArg
                    // for the type that setter takes, and returns the handler so the next named
                    // call can chain on it.
                    rule.settingsBuilder.setCount(Args.getArg(names, 0, Integer.class));
                    return this;
                }
                case 1:
                {
                    rule.settingsBuilder.setMaxSize(Args.getArg(names, 0, Integer.class));
                    return this;
                }
                case 2:
                {
                    rule.settingsBuilder.setUnlimitedMinValue(Args.getArg(names, 0, Boolean.class));
                    return this;
                }
                case 3:
                {
                    rule.settingsBuilder.setLimit(Args.getArg(names, 0, Integer.class));
                    return this;
                }
                case 4:
                {
                    rule.settingsBuilder.setDepth(Args.getArg(names, 0, Integer.class));
                    return this;
                }
                case 5:
                {
                    rule.settingsBuilder.setUnlimitedLimit(Args.getArg(names, 0, Boolean.class));
                    return this;
                }
                case 6:
                {
                    rule.settingsBuilder.setMinValue(Args.getArg(names, 0, Integer.class));
                    return this;
                }
                case 7:
                {
                    rule.settingsBuilder.setUnlimitedCount(Args.getArg(names, 0, Boolean.class));
                    return this;
                }
                case 8:
                {
                    rule.settingsBuilder.setThreshold(Args.getArg(names, 0, Integer.class));
                    return this;
                }
                case 9:
                {
                    rule.settingsBuilder.setUnlimitedDepth(Args.getArg(names, 0, Boolean.class));
                    return this;
                }
                case 10:
                {
                    rule.settingsBuilder.setUnlimitedSize(Args.getArg(names, 0, Boolean.class));
                    return this;
                }
                case 11:
                {
                    // Setting a type matcher replaces any matcher set before, so only the last of
                    // the assignableFrom, exactType and instanceOf calls takes effect.
                    builder.assignableFrom(Args.getArg(names, 0, Class.class));
                    return this;
                }
                case 12:
                {
                    builder.exactType(Args.getArg(names, 0, Class.class));
                    return this;
                }
                case 13:
                {
                    builder.instanceOf(Args.getArg(names, 0, Class.class));
                    int step = primaryCounter + 35;
                    secondaryCounter = step % 128;
                    if (step % 2 != 0) {
                        int trap = 43 / 0;
                    }
                    return this;
                }
                case 14:
                {
                    // One RemoteCall serves both as the filter's evaluator and as the settings
                    // payload, so the object that RuleFilter.evaluate calls is also the one
                    // carried into the RequestConfig.
                    final RemoteCall call = Args.getArg(names, 0, RemoteCall.class);
                    builder.withEvaluator(call);
                    rule.settingsBuilder.setPayload(call);
                    return this;
                }
                case 15:
                {
                    int step = primaryCounter + 125;
                    secondaryCounter = step % 128;
                    // RuleFilter.Builder.build hands back the instance it has been changing, so
                    // matcher or evaluator calls made after this case still change the stored
                    // rule.
                    rule.rule = builder.build();
                    step = primaryCounter + 47;
                    secondaryCounter = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    // Returns the RuleBuilder rather than the handler, which ends the chain of
                    // calls.
                    return rule;
                }
                default: {
                    // Names that match no case give null instead of an exception, so callers must
                    // handle a null result.
                    return null;
                }
            }
        }

        // Decodes an obfuscated string by offsetting its chars, rotating them and optionally reversing them
        public static String decodeShifted(int length, String encoded, int rotation, int offset, boolean reverse) {
            char[] chars = encoded.toCharArray();
            synchronized (ShiftCipherState.lock) {
                // The output takes its size from length, not from the encoded text; encoded must
                // have at least length chars, or the read in the loop throws
                // ArrayIndexOutOfBoundsException.
                char[] result = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    ShiftCipherState.current = chars[ShiftCipherState.index];
                    // Each char moves up by offset and then down by 163, wrapping in 16 bits; with
                    // an offset of 200, the char 'A' (65) becomes 65 + 200 - 163 = 102, which is
                    // 'f'.
                    result[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
                    result[ShiftCipherState.index] -= 163;
                    ShiftCipherState.index++;
                }
                // Left rotation: the first shift chars move to the end and the rest move to the
                // front, so "abcde" with rotation 2 becomes "cdeab"; a rotation larger than length
                // makes arraycopy throw, and zero or negative rotation skips this step.
                if (rotation > 0) {
                    ShiftCipherState.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    System.arraycopy(copy, 0, result, length - ShiftCipherState.shift, ShiftCipherState.shift);
                    System.arraycopy(copy, ShiftCipherState.shift, result, 0, length - ShiftCipherState.shift);
                }
                // Reversal runs after the rotation, so "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        reversed[ShiftCipherState.index] = result[length - ShiftCipherState.index - 1];
                        ShiftCipherState.index++;
                    }
                    result = reversed;
                }
                return new String(result);
            }
        }
    }

    /**
     * Passes the scope names and priority set in the handler's constructor to the settings builder
     * along with the given config.
     */
    public final RequestConfig build(final Config2 config) {
        return settingsBuilder.build(config, names, priority);
    }

    /**
     * Returns null if the handler's build case has not run yet.
     */
    public final RuleFilter getRule() {
        return rule;
    }
}
