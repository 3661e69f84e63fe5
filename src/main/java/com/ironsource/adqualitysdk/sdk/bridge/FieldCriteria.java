/*
 * Holds the settings a field search applies, on top of the modifier masks and recursion settings
 * it inherits. A Builder fills them either by direct calls or by name through invoke. The Builder
 * owns one criteria instance and returns it from build without copying, so calls made after build
 * still change that instance. FieldFinder's matcher reads these settings: the target type and
 * exactType decide type matching, excludedTypes rejects fields of listed types, and maxMatches is
 * how many matching fields are skipped before one counts.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class FieldCriteria extends FilterOptions {
    /**
     * Skip count read by FieldFinder's matcher; 0, the reset value, makes the first match count.
     */
    public int maxMatches;
    /**
     * True compares a field's type for equality with targetType; false accepts any subtype, which
     * needs a non-null targetType.
     */
    public boolean exactType;
    /**
     * Final so the same list survives reset, which empties it in place.
     */
    public final ArrayList excludedTypes;
    /**
     * Null after reset; with exactType true a null target matches no field.
     */
    public Class targetType;

    /**
     * The list must exist before reset runs, since reset clears it.
     */
    public FieldCriteria() {
        this.excludedTypes = new ArrayList();
        this.reset();
    }

    public final int getMaxMatches() {
        return this.maxMatches;
    }

    public final boolean isExactType() {
        return this.exactType;
    }

    /**
     * Returns the live list, so additions by callers change this criteria.
     */
    public final List<Class> getExcludedTypes() {
        return this.excludedTypes;
    }

    public final Class getTargetType() {
        return this.targetType;
    }

    /**
     * Restores defaults: no modifier requirements, non-recursive, depth 0, no target, no skipping,
     * exact type matching and no excluded types.
     */
    public final void reset() {
        this.includeFlags = 0;
        this.excludeFlags = 0;
        this.recursive = false;
        this.maxDepth = 0;
        this.targetType = null;
        this.maxMatches = 0;
        this.exactType = true;
        this.excludedTypes.clear();
    }

    public final void setTargetType(Class targetType) {
        this.targetType = targetType;
    }

    /**
     * Fills its own criteria instance; each setter returns this for chaining, while build returns
     * the criteria itself.
     */
    public static final class Builder extends FilterOptions.Builder implements Invoker {
        public final FieldCriteria criteria = new FieldCriteria();
        public static int sCursor;
        public static int sSeed = 1;

        // XORs each char with a key derived from the seed and its position
        public static String decode(int key, String encoded) {
            char[] chars = encoded.toCharArray();
            // Decoding works through static fields of CipherState, so the shared lock keeps
            // concurrent callers from overwriting each other's key and index mid-loop.
            synchronized (CipherState.lock) {
                CipherState.key = key;
                char[] result = new char[chars.length];
                CipherState.index = 0;
                while (true) {
                    int index = CipherState.index;
                    if (index >= chars.length) {
                        return new String(result);
                    }
                    result[index] = (char) (int) (chars[index] ^ CipherState.key * index ^ 0xebad22c06b25eae8L);
                    CipherState.index++;
                }
            }
        }

        // Dispatches a builder call by its encoded name
        @Override
        public final Object invoke(String name, List<Object> args, CallContext context) {
            // The switch on the hash only narrows the candidates; the equals check against the
            // decoded name confirms the match, so a name whose hash collides with a case but
            // differs in text falls to -1.
            int hashCode = name.hashCode();
            int defaultDepth = -1;
            int zero = 0;
            int action;
            switch (hashCode) {
                case -1347544616:
                    if (name.equals(decode(TextUtils.indexOf("", "", 0) + 23887,
                            "")
                            .intern())) {
                        action = 2;
                        break;
                    }
                    action = -1;
                    break;
                case -923635536:
                    if (name.equals(decode((KeyEvent.getMaxKeyCode() >> 16) + 33107,
                            "").intern())) {
                        int counter = sCursor + 113;
                        sSeed = counter % 128;
                        int parity = counter % 2;
                        action = 0;
                        break;
                    }
                    action = -1;
                    break;
                case -216533736:
                    if (name.equals(decode((android.os.Process.myTid() >> 22) + 26003,
                            "").intern())) {
                        action = 1;
                        break;
                    }
                    action = -1;
                    break;
                case 94094958:
                    if (name.equals(decode(43777 - KeyEvent.normalizeMetaState(0), "").intern())) {
                        action = 8;
                        break;
                    }
                    action = -1;
                    break;
                case 108404047:
                    if (name.equals(decode(TextUtils.indexOf("", '0') + 17160, "").intern())) {
                        int counter = sSeed + 111;
                        sCursor = counter % 128;
                        int parity = counter % 2;
                        action = 7;
                        break;
                    }
                    action = -1;
                    break;
                case 387034026:
                    if (name.equals(decode(52266 - MotionEvent.axisFromString(""),
                            "")
                            .intern())) {
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                case 391966482:
                    {
                        if (!name.equals(decode((ViewConfiguration.getTapTimeout() >> 16) + 27997,
                                "")
                                .intern())) {
                            action = -1;
                            break;
                        }
                        int seed = sSeed;
                        int counter = seed + 77;
                        sCursor = counter % 128;
                        int parity = counter % 2;
                        int next = seed + 117;
                        sCursor = next % 128;
                        int nextParity = next % 2;
                        action = 3;
                        break;
                    }
                case 1067445448:
                    {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (name.equals(decode((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 33402,
                                "")
                                .intern())) {
                            action = 6;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case 1423210564:
                    if (name.equals(decode(android.os.Process.getGidForName("") + 27584,
                            "")
                            .intern())) {
                        int counter = sSeed + 119;
                        sCursor = counter % 128;
                        int parity = counter % 2;
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                default:
                    action = -1;
                    break;
            }

            FieldCriteria fieldCriteria = this.criteria;
            // Codes: 0 target type, 1 skip count, 2 exactType, 3 and 4 required and excluded
            // modifier bits, 5 recursion and depth, 6 one excluded type, 7 reset, 8 build; any
            // other code returns null.
            switch (action) {
                case 0:
                    // Arguments are read by position with Args.get and the expected class; here
                    // argument 0 is the target type.
                    return this.type(Args.get(args, 0, Class.class));
                case 1:
                    {
                        // Sets how many matching fields are skipped, e.g. 1 makes the second match
                        // the first one returned.
                        int maxMatches = Args.get(args, 0, Integer.class).intValue();
                        int counter = sCursor + 113;
                        int seed = sSeed = counter % 128;
                        int parity = counter % 2;
                        fieldCriteria.maxMatches = maxMatches;
                        int next = seed + 41;
                        sCursor = next % 128;
                        int nextParity = next % 2;
                        return this;
                    }
                case 2:
                    {
                        boolean exactType = Args.get(args, 0, Boolean.class).booleanValue();
                        int counter = sCursor + 65;
                        sSeed = counter % 128;
                        if ((counter % 2 == 0 ? 97 : 19) == 97) {
                            fieldCriteria.exactType = exactType;
                            throw null;
                        }
                        fieldCriteria.exactType = exactType;
                        return this;
                    }
                case 3:
                    return this.requireModifiers(Args.get(args, 0, Integer.class).intValue());
                case 4:
                    return this.excludeModifiers(Args.get(args, 0, Integer.class).intValue());
                case 5:
                    {
                        boolean recursive = Args.get(args, 0, Boolean.class).booleanValue();
                        // A missing second argument leaves depth -1, which FieldFinder's
                        // superclass loop never reaches, so the walk goes to the top of the
                        // hierarchy; passing 1 adds only the direct superclass.
                        int maxDepth = args.size() > 1 ? Args.get(args, 1, Integer.class).intValue() : defaultDepth;
                        int counter = sCursor + 47;
                        int seed = sSeed = counter % 128;
                        int parity = counter % 2;
                        fieldCriteria.recursive = recursive;
                        fieldCriteria.maxDepth = maxDepth;
                        int next = seed + 47;
                        int cursor = next % 128;
                        sCursor = cursor;
                        if ((next % 2 != 0 ? 43 : 63) == 43) {
                            throw null;
                        }
                        cursor += 51;
                        sSeed = cursor % 128;
                        if (cursor % 2 == 0) {
                            throw null;
                        }
                        return this;
                    }
                case 6:
                    {
                        Class excludedType = Args.get(args, 0, Class.class);
                        int counter = sSeed + 33;
                        sCursor = counter % 128;
                        int parity = counter % 2;
                        // Repeated calls add more types to the same list; matching only asks
                        // whether the field type is contained.
                        fieldCriteria.excludedTypes.add(excludedType);
                        int next = sCursor + 65;
                        sSeed = next % 128;
                        if ((next % 2 == 0 ? 1 : zero) == 1) {
                            throw null;
                        }
                        return this;
                    }
                case 7:
                    {
                        int counter = sCursor + 3;
                        sSeed = counter % 128;
                        if ((counter % 2 == 0 ? 0 : 1) != 1) {
                            fieldCriteria.reset();
                            int fault = 0 / 0;
                        } else {
                            fieldCriteria.reset();
                        }
                        int next = sCursor + 51;
                        sSeed = next % 128;
                        int parity = next % 2;
                        return this;
                    }
                case 8:
                    // Hands back the criteria instead of the builder, so nothing can be chained
                    // after it.
                    return this.build();
                default:
                    return null;
            }
        }

        /**
         * Bits accumulate with OR across calls, e.g. STATIC then FINAL requires both; only reset
         * clears them.
         */
        public final Builder requireModifiers(int modifiers) {
            int cursor = Builder.sCursor;
            int counter = cursor + 53;
            sSeed = counter % 128;
            int parity = counter % 2;
            this.criteria.includeFlags |= modifiers;
            int next = cursor + 63;
            sSeed = next % 128;
            if ((next % 2 == 0 ? 44 : 60) != 60) {
                int fault = 33 / 0;
            }
            return this;
        }

        /**
         * Also OR-accumulated; a field carrying any one of the excluded bits is rejected.
         */
        public final Builder excludeModifiers(int modifiers) {
            int counter = sCursor + 97;
            int seed = sSeed = counter % 128;
            int parity = counter % 2;
            this.criteria.excludeFlags |= modifiers;
            int next = seed + 23;
            sCursor = next % 128;
            int nextParity = next % 2;
            return this;
        }

        /**
         * Replaces any earlier target; null restores the no-target state.
         */
        public final Builder type(Class cls) {
            int counter = sSeed + 85;
            int cursor = sCursor = counter % 128;
            int parity = counter % 2;
            this.criteria.targetType = cls;
            int next = cursor + 13;
            sSeed = next % 128;
            if ((next % 2 == 0 ? 61 : 94) == 61) {
                throw null;
            }
            return this;
        }

        /**
         * Returns the builder's own instance, so later builder calls keep changing it.
         */
        public final FieldCriteria build() {
            int counter = sCursor + 65;
            sSeed = counter % 128;
            if ((counter % 2 == 0 ? 1 : 0) != 0) {
                throw null;
            }
            return this.criteria;
        }
    }
}
