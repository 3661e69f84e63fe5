/*
 * Holds the options for matching classes and a builder that fills them in through calls named by
 * string. The options cover a target class, a class list, excluded classes, version and depth
 * bounds, include and exclude bit flags, and recursion. The builder's invoke maps each name to one
 * setter, changes its own filter and returns itself so calls can chain; one name returns the
 * filter itself. reset restores the defaults and is run by the constructor, and by the builder on
 * request. The two static helpers build the names that invoke compares against, each holding a
 * shared lock while it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also inherits includeFlags, excludeFlags, recursive and maxDepth from FilterOptions, which reset
 * sets here too.
 */
public class ClassFilter extends FilterOptions {
    /**
     * Final and cleared in place by reset, so a list already handed out by getExcludedClasses sees
     * later clears and additions.
     */
    public final ArrayList excludedClasses;
    public boolean enabled;
    public int minVersion;
    public List<Class> clsList;
    public Class clazz;
    public int minDepth;
    /**
     * The list must exist before reset runs, because reset calls clear on it and would throw
     * NullPointerException on a null field.
     */
    public ClassFilter() {
        this.excludedClasses = new ArrayList();
        this.reset();
    }
    public final int getMinVersion() {
        return this.minVersion;
    }
    public final List<Class> getClasses() {
        return this.clsList;
    }
    public final Class getTargetClass() {
        return this.clazz;
    }
    public final List<Class> getExcludedClasses() {
        return this.excludedClasses;
    }
    public final boolean isEnabled() {
        return this.enabled;
    }
    public final int getMinDepth() {
        return this.minDepth;
    }
    /**
     * After this, enabled is true, minVersion is -1, clazz and clsList are null, and the remaining
     * numbers and recursive are zero or false. The flag masks return to 0, so later OR-ing in the
     * builder starts from an empty mask.
     */
    public final void reset() {
        this.includeFlags = 0;
        this.excludeFlags = 0;
        this.recursive = false;
        this.maxDepth = 0;
        this.clazz = null;
        this.minDepth = 0;
        this.enabled = true;
        this.excludedClasses.clear();
        this.clsList = null;
        this.minVersion = -1;
    }
    /**
     * Each successful setter call returns the builder, so calls chain until the filter is
     * requested.
     */
    public static final class ClassFilterBuilder extends Builder implements Invoker {
        // Decodes a string by XOR-ing each character with a position-dependent key.
        public static String decryptXor(final int key, final String data) {
            final char[] chars = data.toCharArray();
            // KeyState.key and KeyState.index are static and shared, so the lock keeps two
            // concurrent calls from moving each other's index mid-loop.
            synchronized (KeyState.lock) {
                KeyState.key = key;
                final char[] decrypted = new char[chars.length];
                KeyState.index = 0;
                while (KeyState.index < chars.length) {
                    // ^ binds looser than *, so each char is XOR-ed with key*index and then with
                    // the long constant, and the cast keeps the low 16 bits. At index 0 the key
                    // term is 0, so only the constant applies.
                    decrypted[KeyState.index] = (char)(chars[KeyState.index] ^ KeyState.key * KeyState.index ^ 0x3304f71588dfc932L);
                    KeyState.index++;
                }
                return new String(decrypted);
            }
        }
        // Decodes a string by offsetting each character, rotating the result and optionally reversing it.
        public static String decryptShift(final int salt, final String data, final int shiftValue, final int maskingValue, final boolean invertOutput) {
            final char[] charArray = data.toCharArray();
            synchronized (CharCipherState.lock) {
                final char[] base = new char[salt];
                for (CharCipherState.index = 0; CharCipherState.index < salt; ++CharCipherState.index) {
                    CharCipherState.currentChar = charArray[CharCipherState.index];
                    final char[] array = base;
                    final int n = CharCipherState.index;
                    // Each char becomes c + maskingValue - 114, wrapping modulo 65536. For
                    // example, 'A' (65) with maskingValue 216 gives 65 + 216 - 114 = 167.
                    array[n] = (char)(CharCipherState.currentChar + maskingValue);
                    final char[] array2 = base;
                    final int n2 = CharCipherState.index;
                    array2[n2] -= 114;
                }
                // Rotates left by shiftValue: with salt 5 and shift 2, [a,b,c,d,e] becomes
                // [c,d,e,a,b]. A value of zero or less skips the rotation.
                if (shiftValue > 0) {
                    CharCipherState.shift = shiftValue;
                    final char[] temp = new char[salt];
                    System.arraycopy(base, 0, temp, 0, salt);
                    System.arraycopy(temp, 0, base, salt - CharCipherState.shift, CharCipherState.shift);
                    System.arraycopy(temp, CharCipherState.shift, base, 0, salt - CharCipherState.shift);
                }
                // Reverses the rotated buffer, so [c,d,e,a,b] is returned as "baedc".
                if (invertOutput) {
                    final char[] buffer = new char[salt];
                    for (CharCipherState.index = 0; CharCipherState.index < salt; ++CharCipherState.index) {
                        buffer[CharCipherState.index] = base[salt - CharCipherState.index - 1];
                    }
                    return new String(buffer);
                }
                return new String(base);
            }
        }
        /**
         * One filter per builder; the object returned by the final call is this same instance, not
         * a copy.
         */
        public final ClassFilter filter = new ClassFilter();
        @Override
        public final Object invoke(final String method, final List<Object> args, final CallContext context) {
            // An unmatched name leaves setFlag at -1 and returns null.
            while (true) {
                int setFlag = -1;
                // Two-stage dispatch: the hash picks a candidate case cheaply, and equals against
                // the built name confirms it, so a different string with the same hash still falls
                // through to -1.
                switch (method.hashCode()) {
                    case -2020212392: {
                        final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (method.equals(decryptShift((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21, "", 10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), 216 - Color.blue(0), false).intern())) {
                            setFlag = 8;
                        }
                        break;
                    }
                    case -600792781: {
                        if (method.equals(decryptXor(TextUtils.getOffsetAfter("", 0) + 5923, "").intern())) {
                            setFlag = 3;
                        }
                        break;
                    }
                    case 94094958: {
                        final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (method.equals(decryptShift(5 - View.MeasureSpec.getSize(0), "", zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1, 219 - ExpandableListView.getPackedPositionType(0L), false).intern())) {
                            setFlag = 10;
                        }
                        break;
                    }
                    case 108404047: {
                        if (method.equals(decryptShift(5 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "", View.MeasureSpec.makeMeasureSpec(0, 0) + 5, ExpandableListView.getPackedPositionType(0L) + 223, true).intern())) {
                            setFlag = 9;
                        }
                        break;
                    }
                    case 132643084: {
                        final float complexToFloat = TypedValue.complexToFloat(0);
                        if (method.equals(decryptShift(21 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), "", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6, 217 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), true).intern())) {
                            setFlag = 2;
                        }
                        break;
                    }
                    case 200590504: {
                        if (method.equals(decryptXor((ViewConfiguration.getWindowTouchSlop() >> 8) + 28571, "").intern())) {
                            setFlag = 4;
                        }
                        break;
                    }
                    case 387034026: {
                        if (method.equals(decryptShift(18 - TextUtils.indexOf("", ""), "", (ViewConfiguration.getWindowTouchSlop() >> 8) + 6, 218 - Color.argb(0, 0, 0, 0), false).intern())) {
                            setFlag = 7;
                        }
                        break;
                    }
                    case 391966482: {
                        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (method.equals(decryptShift(TextUtils.getCapsMode("", 0, 0) + 21, "", 14 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 216 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), false).intern())) {
                            setFlag = 5;
                        }
                        break;
                    }
                    case 393987200: {
                        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (method.equals(decryptXor((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 42132, "").intern())) {
                            setFlag = 0;
                        }
                        break;
                    }
                    case 1423210564: {
                        if (method.equals(decryptShift((ViewConfiguration.getDoubleTapTimeout() >> 16) + 21, "", View.MeasureSpec.makeMeasureSpec(0, 0) + 15, 215 - (android.os.Process.getThreadPriority(0) + 20 >> 6), false).intern())) {
                            setFlag = 6;
                        }
                        break;
                    }
                    case 1773646829: {
                        if (method.equals(decryptShift(18 - View.combineMeasuredStates(0, 0), "", 17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 220 - (ViewConfiguration.getScrollBarSize() >> 8), false).intern())) {
                            setFlag = 1;
                        }
                        break;
                    }
                }
                // Each index set above maps to exactly one action below.
                switch (setFlag) {
                    case 0: {
                        this.filter.clazz = extract(args, 0, Class.class);
                        return this;
                    }
                    case 1: {
                        this.filter.clsList = extract(args, 0, List.class);
                        return this;
                    }
                    case 2: {
                        // The result is unboxed into an int, so if extract yields null the
                        // assignment throws NullPointerException.
                        this.filter.minVersion = extract(args, 0, Integer.class);
                        return this;
                    }
                    case 3: {
                        this.filter.minDepth = extract(args, 0, Integer.class);
                        return this;
                    }
                    case 4: {
                        this.filter.enabled = extract(args, 0, Boolean.class);
                        return this;
                    }
                    case 5: {
                        // Flags accumulate: passing 1 and then 4 leaves includeFlags at 5. Only
                        // reset clears them back to 0.
                        this.filter.includeFlags |= extract(args, 0, Integer.class);
                        return this;
                    }
                    case 6: {
                        // Same OR accumulation as includeFlags, kept in a separate mask.
                        this.filter.excludeFlags |= extract(args, 0, Integer.class);
                        return this;
                    }
                    case 7: {
                        final boolean recursive = extract(args, 0, Boolean.class);
                        // When no second argument is given, maxDepth becomes -1, unlike the 0 that
                        // reset assigns.
                        final int maxDepth = (args.size() > 1) ? extract(args, 1, Integer.class) : -1;
                        this.filter.recursive = recursive;
                        this.filter.maxDepth = maxDepth;
                        return this;
                    }
                    case 8: {
                        // ArrayList does not reject duplicates, so adding the same class twice
                        // stores it twice.
                        this.filter.excludedClasses.add(extract(args, 0, Class.class));
                        return this;
                    }
                    case 9: {
                        // Clears the existing filter rather than creating a new one, so a filter
                        // already returned by the final call is reset as well.
                        this.filter.reset();
                        return this;
                    }
                    case 10: {
                        // Returns the filter instead of the builder, ending the chain. Further
                        // calls on the builder still change this same object.
                        return this.filter;
                    }
                    default: {
                        // Unknown names produce null rather than an exception, so callers must
                        // check the result.
                        return null;
                    }
                }
            }
        }
    }
}
