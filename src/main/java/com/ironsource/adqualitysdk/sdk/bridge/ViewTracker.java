/*
 * Tracks a set of views across frames and tells listeners which views appeared and which
 * disappeared. While at least one listener is registered, the scanner runs on every
 * FrameDispatcher frame. On each run it compares the views from ViewCollector with those seen on
 * the previous frame. A new listener is also told about every view already tracked, and removing
 * the last listener stops the scanning.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewTracker {
    public static ViewTracker instance;
    /**
     * Read and changed only while holding this tracker's lock.
     */
    public final ArrayList<ViewAttachListener> listeners = new ArrayList<>();
    /**
     * Scratch list used inside onFrame to hold the tracked views that were not collected this
     * frame.
     */
    public final ArrayList<View> previousViews = new ArrayList<>();
    /**
     * Views seen on the last scan, in the order they were first found.
     */
    public final ArrayList<View> views = new ArrayList<>();
    public final FrameListener scanner = new FrameListener() {
        @Override
        public final void onFrame() {
            List<View> collected = ViewCollector.collect();
            // Every known view starts out as presumed gone, and each view collected again is
            // struck off. With views [A, B] and collected [B, C], C is reported as attached and A
            // as detached.
            previousViews.clear();
            previousViews.addAll(views);
            for (int i = 0; i < collected.size(); i++) {
                View view = collected.get(i);
                previousViews.remove(view);
                // Only views not seen before trigger onViewAttached.
                if (!views.contains(view)) {
                    views.add(view);
                    synchronized (ViewTracker.this) {
                        for (ViewAttachListener listener : listeners) {
                            listener.onViewAttached(view);
                        }
                    }
                }
            }
            // Whatever is left in previousViews was not collected this frame, so it is dropped
            // from views and reported as detached.
            for (int i = 0; i < previousViews.size(); i++) {
                View view = previousViews.get(i);
                views.remove(view);
                notifyViewRemoved(ViewTracker.this, view);
            }
            previousViews.clear();
        }
    };

    private ViewTracker() {
    }

    public static synchronized ViewTracker getInstance() {
        if (instance == null) {
            instance = new ViewTracker();
        }
        return instance;
    }

    /**
     * Holds the tracker's lock while iterating, so the listener list cannot change during
     * notification.
     */
    public static void notifyViewRemoved(ViewTracker tracker, View view) {
        synchronized (tracker) {
            for (ViewAttachListener listener : tracker.listeners) {
                listener.onViewDetached(view);
            }
        }
    }

    /**
     * 注册监听器，并将已跟踪的view通知给它
     * @param listener 监听器对象
     */
    public final void addListener(final ViewAttachListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
        // The scanner is the same object on every call, so FrameDispatcher keeps a single entry
        // for it and the scan runs once per frame however many listeners are registered.
        FrameDispatcher.getInstance().addListener(scanner);
        // Replays the views already tracked to this new listener only, so it does not wait for a
        // change before learning about them.
        TaskRunner.execute(new SafeRunnable() {
            @Override
            public void doWork() {
                for (View view : views) {
                    listener.onViewAttached(view);
                }
            }
        });
    }

    public final void removeListener(final ViewAttachListener listener) {
        synchronized (this) {
            listeners.remove(listener);
            // After the last listener is removed, scanning stops; the views list is kept as it
            // was.
            if (listeners.size() == 0) {
                FrameDispatcher.getInstance().removeListener(scanner);
            }
        }
    }
}
