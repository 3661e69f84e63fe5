/*
 * Watches views as they are attached and hooks touch reporting into Activity layouts.
 * installListener registers a listener with ViewTracker; for each attached ViewGroup that listener
 * picks a target group, wraps it in an OverlayLayoutListener and calls addLayoutOverlay. For an
 * excluded Activity, an invisible full-size overlay is added that forwards intercepted touches;
 * for an included one, every view in the tree gets a touch callback. Either way, touches reach
 * handleTouchEvent, which hands a copy to TaskRunner. The overlays map and changeListener are
 * guarded by the instance monitor, and release undoes both the overlays and the listener
 * registration.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.WeakHashMap;

public final class LayoutWatcher {

    /**
     * Static counters shared by every caller; each write stores a non-negative sum modulo 128, so
     * after their first update both stay within 0 to 127.
     */
    public static int opCounter;
    public static int opIndex = 1;
    /**
     * Lazily created singleton, assigned only by getInstance under the class lock.
     */
    public static LayoutWatcher instance;
    /**
     * Character table that decodeString indexes with each key byte plus an offset.
     */
    public static final char[] decodeTable = {};
    /**
     * Non-null exactly while the attach listener is registered with ViewTracker; installListener
     * and release both test and change it under the instance lock, which keeps the registration
     * single.
     */
    public ViewAttachListener changeListener;
    /**
     * Overlays created by addLayoutOverlay, kept as keys so release can find and detach them; weak
     * keys let an overlay referenced nowhere else drop out, and the values are bare marker
     * objects.
     */
    public final WeakHashMap overlays = new WeakHashMap<>();
    /**
     * Last Slot given to setState; it starts as a Slot built from four -1 values and is read
     * through the synchronized getState.
     */
    public Slot state = new Slot(-1, -1, -1L, -1L);

    private LayoutWatcher() {
    }

    /**
     * Stores the slot while holding the watcher's monitor, the same lock getState takes, so a
     * reader sees either the old slot or the new one.
     */
    public static void setState(LayoutWatcher watcher, Slot slot) {
        int i = opIndex + 103;
        opCounter = i % 128;
        int i1 = i % 2;
        int i2;
        synchronized (watcher) {
            int i3 = opCounter;
            int i4 = i3 + 15;
            opIndex = i4 % 128;
            int i5 = i4 % 2;
            watcher.state = slot;
            int i6 = i3 + 59;
            i2 = opIndex = i6 % 128;
            int i7 = i6 % 2;
        }
        int i3 = i2 + 35;
        opCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 92 : 49) != 49) {
            throw null;
        }
    }

    /**
     * Hooks one ViewGroup for touch reporting. Null groups and groups whose children are all
     * TextViews are skipped, and an Activity that is neither excluded nor included is left alone.
     * The listener is the OverlayLayoutListener that calls back here on each layout change, so
     * repeat calls for the same group are expected.
     */
    public static void addLayoutOverlay(final LayoutWatcher watcher, final ViewGroup viewGroup, final View.OnLayoutChangeListener onLayoutChangeListener) {
        int i = opCounter + 43;
        opIndex = i % 128;
        int i1 = i % 2;
        if (viewGroup != null) {
            int i2 = opCounter + 123;
            opIndex = i2 % 128;
            if (i2 % 2 == 0) {
                boolean textOnly = isTextOnly(viewGroup);
                int i3 = 79 / 0;
                if (textOnly) {
                    int i4 = opIndex + 55;
                    opCounter = i4 % 128;
                    int i5 = i4 % 2;
                    return;
                }
            } else if (isTextOnly(viewGroup)) {
                int i3 = opIndex + 55;
                opCounter = i3 % 128;
                int i4 = i3 % 2;
                return;
            }
            // The exclusion check comes first, so an Activity that is both excluded and included
            // takes the overlay path.
            Activity activity = ViewUtils.getActivity(viewGroup);
            if (!ActivityFilter.getInstance().isExcluded(activity)) {
                if (ActivityFilter.getInstance().isIncluded(activity)) {
                    int i3 = opCounter + 57;
                    opIndex = i3 % 128;
                    int i4 = i3 % 2 == 0 ? 7 : 60;
                    watcher.attachRecursively(viewGroup, onLayoutChangeListener);
                    if (i4 != 60) {
                        throw null;
                    }
                }
            } else {
                int i3 = opCounter + 97;
                opIndex = i3 % 128;
                int i4 = i3 % 2;
                // The overlay is given this same id below, so a repeat call after a layout change
                // finds the existing overlay and creates no second one.
                if ((viewGroup.findViewById(160766228) == null ? 2 : 96) == 2) {
                    final RelativeLayout relativeLayout = new RelativeLayout(viewGroup.getContext()) {
                        @Override
                        public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
                            // Every touch passing through the overlay is reported, and the
                            // superclass result is returned unchanged, so reporting does not alter
                            // interception.
                            dispatchTouch(watcher, motionEvent);
                            return super.onInterceptTouchEvent(motionEvent);
                        }
                    };
                    // Fully transparent, so it covers the content without being seen.
                    relativeLayout.setAlpha(0.0F);
                    // Registered under the watcher's lock because release iterates this map while
                    // holding the same lock.
                    synchronized (watcher) {
                        watcher.overlays.put(relativeLayout, new Object());
                    }
                    relativeLayout.setId(160766228);
                    // The view tree is changed inside a task posted to the main looper, the thread
                    // that owns the Activity's views.
                    new Handler(Looper.getMainLooper()).post(new SafeRunnable() {
                        @Override
                        public final void doWork() {
                            // -1 is MATCH_PARENT for both width and height, so the overlay spans
                            // the whole group.
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
                            viewGroup.addView(relativeLayout, params);
                            // Removing before adding keeps the listener registered once, even when
                            // this runs again for the same group.
                            viewGroup.removeOnLayoutChangeListener(onLayoutChangeListener);
                            viewGroup.addOnLayoutChangeListener(onLayoutChangeListener);
                        }
                    });
                }
            }
        }
        int i2 = opIndex + 55;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Hands the view and callback to ViewCollector.bind, where the callback is tied to the view's
     * touches.
     */
    public static void bindTouchCallback(View view, TouchListenerWrapper.TouchCallback callback) {
        int i = opIndex;
        int i1 = i + 83;
        opCounter = i1 % 128;
        int i2 = i1 % 2;
        int i3 = i + 109;
        opCounter = i3 % 128;
        int i4 = i3 % 2;
        ViewCollector.bind(view, callback);
        int i5 = opCounter + 109;
        int i6 = i5 % 128;
        opIndex = i6;
        if ((i5 % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
        i6 += 27;
        opCounter = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Static entry used by the overlay and the bound touch callbacks to reach the instance method
     * handleTouchEvent.
     */
    public static void dispatchTouch(LayoutWatcher watcher, MotionEvent motionEvent) {
        int i = opCounter + 117;
        opIndex = i % 128;
        int i1 = i % 2 == 0 ? 49 : 13;
        watcher.handleTouchEvent(motionEvent);
        if (i1 == 49) {
            throw null;
        }
        int i2 = opIndex + 25;
        opCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
    }

    /**
     * Returns the current slot under the same monitor that setState locks.
     */
    public final synchronized Slot getState() {
        int i = opIndex + 73;
        int i1 = opCounter = i % 128;
        int i2 = i % 2;
        Slot slot = state;
        int i3 = i1 + 19;
        opIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 56 : 47) != 47) {
            int i4 = 96 / 0;
            return slot;
        }
        return slot;
    }

    /**
     * Builds a string from the key's bytes in reverse: output position p reads byte length-1-p,
     * adds offset, looks that index up in decodeTable and subtracts 4. For a three-byte key b0 b1
     * b2, position 0 gets decodeTable[b2+offset]-4. DecodeState's index and length are shared
     * static fields, so the whole loop runs under DecodeState.lock. Any failure, such as a bad
     * charset name or an index outside the table, is rethrown unchecked through sneakyThrow.
     */
    public static String decodeString(int offset, String key) {
        try {
            byte[] bytes = key.getBytes("");
            String result;
            synchronized (DecodeState.lock) {
                char[] table = decodeTable;
                char[] chars = new char[DecodeState.length = bytes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    int position = DecodeState.index;
                    int last = DecodeState.length - 1;
                    int current = DecodeState.index;
                    chars[position] = (char) (table[bytes[last - current] + offset] - 4);
                    DecodeState.index = current + 1;
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Creates and registers the attach listener only when none is registered, so repeat calls
     * register nothing new; release clears it and allows a later install.
     */
    public final synchronized void installListener() {
        int i = opIndex + 73;
        opCounter = i % 128;
        int i1 = i % 2;
        if (changeListener == null) {
            changeListener = new ViewAttachListener() {
                @Override
                public final void onAttached(View view) {
                    // Once AdQualityManager reports shutdown, the next attach tears everything
                    // down through release instead of hooking the view.
                    boolean shutdown = AdQualityManager.getInstance().isShutdown();
                    LayoutWatcher watcher = LayoutWatcher.this;
                    if (!shutdown) {
                        if (view instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) view;
                            // Only a view whose context is an Activity is narrowed toward that
                            // Activity's content view; any other ViewGroup is hooked as attached.
                            if (viewGroup.getContext() instanceof Activity) {
                                ViewGroup viewGroup2 = (ViewGroup) ((Activity) viewGroup.getContext())
                                        .findViewById(android.R.id.content);
                                int i = opCounter + 43;
                                opIndex = i % 128;
                                int i1 = i % 2;
                                // Walk up from the content view to find the child directly below the attached view
                                if ((viewGroup2 == null ? 0 : 1) != 0) {
                                    // Walks up the parents from the content view C while tracking
                                    // the previous node. For C under P1 under P2 under the
                                    // attached view A, the result is P1. For C under P1 under A,
                                    // it is C, and for C directly under A, it is also C. If A is
                                    // never reached, the walk stops at the highest ViewGroup
                                    // ancestor.
                                    ViewGroup viewGroup3 = viewGroup2;
                                    while (true) {
                                        if ((viewGroup2 != null ? 0 : 1) != 1) {
                                            ViewParent parent = viewGroup2.getParent();
                                            if ((parent == viewGroup ? 0 : 1) != 1) {
                                                if (viewGroup3 != viewGroup2) {
                                                    viewGroup = viewGroup3;
                                                    break;
                                                }
                                                int i2 = opIndex + 81;
                                                opCounter = i2 % 128;
                                                int i3 = i2 % 2;
                                            } else if (parent instanceof ViewGroup) {
                                                int i2 = opIndex + 93;
                                                opCounter = i2 % 128;
                                                int i3 = i2 % 2;
                                                ViewGroup next = (ViewGroup) parent;
                                                viewGroup3 = viewGroup2;
                                                viewGroup2 = next;
                                                continue;
                                            }
                                        }
                                        viewGroup = viewGroup2;
                                        break;
                                    }
                                }
                                int i2 = opIndex + 57;
                                opCounter = i2 % 128;
                                if ((i2 % 2 != 0 ? 88 : 27) != 27) {
                                    int i3 = 42 / 0;
                                }
                            }
                            int i = opIndex + 79;
                            opCounter = i % 128;
                            int i1 = i % 2 != 0 ? 63 : 67;
                            if (i1 != 67) {
                                int i2 = opCounter + 121;
                                opIndex = i2 % 128;
                                int i3 = i2 % 2;
                                throw null;
                            }
                            // The listener keeps the chosen group, so each later layout change
                            // re-runs addLayoutOverlay on that same group.
                            OverlayLayoutListener layoutListener = new OverlayLayoutListener(watcher, viewGroup);
                            int i2 = opCounter + 121;
                            opIndex = i2 % 128;
                            int i3 = i2 % 2;
                            addLayoutOverlay(watcher, viewGroup, layoutListener);
                            return;
                        }
                    } else {
                        watcher.release();
                    }
                }

                @Override
                public final void onDetached(View view) {
                }
            };
            // From here ViewTracker reports attaches to onAttached; onDetached does nothing.
            ViewTracker.getInstance().addListener(changeListener);
            int i2 = opIndex + 67;
            opCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Synchronized on the class, so concurrent first calls still create a single instance.
     */
    public static synchronized LayoutWatcher getInstance() {
        int i = opCounter + 97;
        opIndex = i % 128;
        int i1 = i % 2;
        if (instance == null) {
            instance = new LayoutWatcher();
        }
        LayoutWatcher watcher = instance;
        int i2 = opIndex + 51;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
        return watcher;
    }

    /**
     * Reports whether every child of a non-empty group is a TextView; addLayoutOverlay skips such
     * groups. Example: children TextView, TextView give true; children TextView, ImageView stop at
     * index 1 and give false. An exception while reading the children is logged through
     * AdQualityLogger and gives false.
     */
    public static boolean isTextOnly(ViewGroup viewGroup) {
        Throwable th;
        nonEmpty: {
            try {
                if ((viewGroup.getChildCount() == 0 ? 83 : 50) == 50) {
                    break nonEmpty;
                }
            } catch (Throwable th1) {
                th = th1;
                AdQualityLogger.logError(decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 128, "").intern(),
                        decodeString((ViewConfiguration.getTouchSlop() >> 8) + 127, "").intern(), th);
                return false;
            }
            int i = opIndex + 19;
            opCounter = i % 128;
            return i % 2 != 0;
        }
        int i = opCounter + 43;
        opIndex = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        while (true) {
            try {
                if (i2 >= viewGroup.getChildCount()) {
                    return true;
                }
                if (!(viewGroup.getChildAt(i2) instanceof TextView)) {
                    return false;
                }
            } catch (Throwable th1) {
                th = th1;
                break;
            }
            i2++;
            int i3 = opIndex + 59;
            opCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        AdQualityLogger.logError(decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 128, "").intern(),
                decodeString((ViewConfiguration.getTouchSlop() >> 8) + 127, "").intern(), th);
        return false;
    }

    /**
     * Posts one main-thread task per group. The task binds the touch callback to the group,
     * recurses into child groups (each posting its own task), binds leaf children directly, and
     * finally re-registers the layout listener on the group. Children added later are picked up
     * when the layout listener calls addLayoutOverlay again.
     */
    public final void attachRecursively(final ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        final TouchListenerWrapper.TouchCallback callback = new TouchListenerWrapper.TouchCallback() {
            @Override
            public final boolean handleTouch(TouchListenerWrapper touchListenerWrapper, View view, MotionEvent motionEvent) {
                // Each touch on a bound view is reported through dispatchTouch, and true is
                // returned to TouchListenerWrapper.
                dispatchTouch(LayoutWatcher.this, motionEvent);
                return true;
            }
        };
        final View.OnLayoutChangeListener layoutListener = onLayoutChangeListener;
        new Handler(Looper.getMainLooper()).post(new SafeRunnable() {
            @Override
            public final void doWork() {
                ViewGroup target = viewGroup;
                TouchListenerWrapper.TouchCallback touchCallback = callback;
                bindTouchCallback(target, touchCallback);
                int i1 = 0;
                View.OnLayoutChangeListener listener;
                while (true) {
                    int childCount = target.getChildCount();
                    listener = layoutListener;
                    if (i1 >= childCount) {
                        break;
                    }
                    View childAt = target.getChildAt(i1);
                    if (childAt instanceof ViewGroup) {
                        ViewGroup childGroup = (ViewGroup) childAt;
                        int i2 = opIndex + 17;
                        opCounter = i2 % 128;
                        int i3 = i2 % 2 != 0 ? 46 : 77;
                        LayoutWatcher.this.attachRecursively(childGroup, listener);
                        if (i3 != 77) {
                            throw null;
                        }
                        int i4 = opCounter + 49;
                        opIndex = i4 % 128;
                        if ((i4 % 2 == 0 ? 1 : 0) != 0) {
                            throw null;
                        }
                    } else {
                        bindTouchCallback(childAt, touchCallback);
                    }
                    i1++;
                }
                // Remove then add, so running again on the same group leaves one registration.
                target.removeOnLayoutChangeListener(listener);
                target.addOnLayoutChangeListener(listener);
            }
        });
        int i = opIndex + 31;
        opCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
    }

    /**
     * Copies the event with MotionEvent.obtain, because the framework may recycle the original
     * after dispatch, then hands the copy to TouchEventTask on TaskRunner. Failures are reported
     * through ErrorReporter and otherwise swallowed, so the app's touch handling continues.
     */
    public final void handleTouchEvent(MotionEvent motionEvent) {
        int i = 0;
        try {
            MotionEvent obtain = MotionEvent.obtain(motionEvent);
            TaskRunner.execute(new TouchEventTask(this, obtain));
        } catch (Throwable th) {
            ErrorReporter.report(decodeString(MotionEvent.axisFromString("") + 128, "").intern(),
                    decodeString((ViewConfiguration.getTouchSlop() >> 8) + 127, "").intern(), th, false);
            return;
        }
        int i1 = opIndex + 111;
        opCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : i) != 0) {
            throw null;
        }
    }

    /**
     * Does nothing unless a listener is installed. Otherwise it detaches every tracked overlay
     * from its parent, empties the map, unregisters from ViewTracker and nulls changeListener so
     * installListener can register again. It shares the instance lock with installListener and
     * with the overlay registration in addLayoutOverlay.
     */
    public final synchronized void release() {
        if (changeListener != null) {
            int i = opCounter + 121;
            opIndex = i % 128;
            int i1 = i % 2;
            Iterator it = overlays.keySet().iterator();
            while (it.hasNext()) {
                // An overlay whose parent is not a ViewGroup is left in place and only leaves the
                // map when it is cleared.
                View view = (ViewGroup) it.next();
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    int i2 = opIndex + 1;
                    opCounter = i2 % 128;
                    if ((i2 % 2 != 0 ? 0 : 1) == 1) {
                        ((ViewGroup) parent).removeView(view);
                        continue;
                    }
                    ((ViewGroup) parent).removeView(view);
                    throw null;
                }
            }
            overlays.clear();
            ViewTracker.getInstance().removeListener(changeListener);
            changeListener = null;
        }
    }

    /**
     * Lets a checked Throwable escape without a throws clause: the cast to T is erased, so the
     * original object is thrown as it is. The RuntimeException return type only lets callers write
     * throw sneakyThrow(th); the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Layout listener tied to one watcher and one target group; each layout change of a view it is
     * registered on re-runs addLayoutOverlay for that target, unless the SDK has shut down.
     */
    static final class OverlayLayoutListener implements View.OnLayoutChangeListener {
        public static int decodeSeed = 1;
        public static int decodeOffset;
        public static final char[] decodeTable = {};
        public final LayoutWatcher watcher;
        public final ViewGroup finalTarget;

        public OverlayLayoutListener(LayoutWatcher watcher, ViewGroup viewGroup) {
            this.watcher = watcher;
            this.finalTarget = viewGroup;
        }

        /**
         * Builds a string from iArr: iArr[0] is the start and iArr[1] the length of the slice
         * copied from decodeTable. When str is non-null, each char c becomes 2c, plus one where
         * the matching byte of str equals 1, minus the previous result. iArr[3] then rotates left,
         * z reverses the order, and iArr[2] is subtracted from every char. The shared
         * DecodeState3.index is why the lock is needed; failures are rethrown unchecked.
         */
        public static String decodeWithKey(String str, boolean z, int[] iArr) {
            try {
                // ISO-8859-1 maps each char to exactly one byte, so byte positions line up with
                // char positions.
                byte[] bArr = str != null ? str.getBytes("ISO-8859-1") : null;
                String result;
                synchronized (DecodeState3.lock) {
                    int i = iArr[0];
                    int i2 = iArr[1];
                    int i3 = iArr[2];
                    int i4 = iArr[3];
                    char[] cArr = decodeTable;
                    char[] cArr2 = new char[i2];
                    System.arraycopy(cArr, i, cArr2, 0, i2);
                    if (bArr != null) {
                        char[] cArr3 = new char[i2];
                        DecodeState3.index = 0;
                        char c2 = 0;
                        while (DecodeState3.index < i2) {
                            if (bArr[DecodeState3.index] == 1) {
                                cArr3[DecodeState3.index] = (char) ((cArr2[DecodeState3.index] << 1) + 1 - c2);
                            } else {
                                cArr3[DecodeState3.index] = (char) ((cArr2[DecodeState3.index] << 1) - c2);
                            }
                            c2 = cArr3[DecodeState3.index];
                            DecodeState3.index++;
                        }
                        cArr2 = cArr3;
                    }
                    // Rotates left by i4: for "abcde" with i4 = 2, the chars from index 2 move to
                    // the front and the first two go to the end, giving "cdeab".
                    if (i4 > 0) {
                        char[] cArr4 = new char[i2];
                        System.arraycopy(cArr2, 0, cArr4, 0, i2);
                        int i6 = i2 - i4;
                        System.arraycopy(cArr4, 0, cArr2, i6, i4);
                        System.arraycopy(cArr4, i4, cArr2, 0, i6);
                    }
                    if (z) {
                        char[] cArr5 = new char[i2];
                        DecodeState3.index = 0;
                        while (DecodeState3.index < i2) {
                            cArr5[DecodeState3.index] = cArr2[(i2 - DecodeState3.index) - 1];
                            DecodeState3.index++;
                        }
                        cArr2 = cArr5;
                    }
                    if (i3 > 0) {
                        DecodeState3.index = 0;
                        while (DecodeState3.index < i2) {
                            cArr2[DecodeState3.index] = (char) (cArr2[DecodeState3.index] - i3);
                            DecodeState3.index++;
                        }
                    }
                    result = new String(cArr2);
                }
                return result;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        @Override
        public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
            int i9 = decodeSeed + 59;
            decodeOffset = i9 % 128;
            int i10 = i9 % 2;
            // After shutdown, layout changes are ignored; otherwise the same target is hooked
            // again with this listener, which addLayoutOverlay removes and re-adds so it is never
            // registered twice.
            if ((!AdQualityManager.getInstance().isShutdown() ? 49 : 47) != 47) {
                try {
                    LayoutWatcher.addLayoutOverlay(watcher, finalTarget, this);
                } catch (Throwable th) {
                    ErrorReporter.report(decodeWithKey("", false, new int[]{}).intern(),
                            decodeWithKey(null, true, new int[]{}).intern(), th, false);
                    return;
                }
                int i11 = decodeOffset + 7;
                decodeSeed = i11 % 128;
                int i12 = i11 % 2;
            }
        }
    }
}
