/*
 * Adds the tracker's one shared layout listener to views as they attach and removes it as they
 * detach. The tracker's layoutListeners map is kept in step, so it records which views currently
 * carry the listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class LayoutListenerBinder implements ViewAttachCallback {
    public final AdUnitTracker owner;

    public LayoutListenerBinder(final AdUnitTracker adUnitTracker) {
        this.owner = adUnitTracker;
    }

    @Override
    public final void attach(final View view) {
        view.addOnLayoutChangeListener(owner.layoutListener);
        owner.layoutListeners.put(view, owner.layoutListener);
    }

    @Override
    public final void detach(final View view) {
        view.removeOnLayoutChangeListener(owner.layoutListener);
        owner.layoutListeners.remove(view);
    }
}
