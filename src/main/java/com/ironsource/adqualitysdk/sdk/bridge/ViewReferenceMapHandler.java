/*
 * A handler that wraps the WeakHashMap at index 0 in a ViewReferenceMap bound to the owning AdKey
 * and the current call context, so that each later put into that map reports through the owner's
 * dispatch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.WeakHashMap;

final class ViewReferenceMapHandler implements BaseAdapter.Handler {
    /**
     * The adapter that every map this handler creates calls back into.
     */
    public final AdKey owner;

    public ViewReferenceMapHandler(AdKey adKey) {
        this.owner = adKey;
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        WeakHashMap weakHashMap = (WeakHashMap) list.get(0);
        int i = AdKey.stateIndex;
        int i2 = i + 15;
        AdKey.stateCounter = i2 % 128;
        int i3 = i2 % 2;
        AdKey adKey = this.owner;
        // Building the map requires an enclosing AdKey, which is why the handler keeps the owner.
        AdKey.ViewReferenceMap viewReferenceMap = adKey.new ViewReferenceMap(weakHashMap, callContext);
        int i4 = AdKey.stateIndex;
        int i5 = i4 + 7;
        AdKey.stateCounter = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        int i6 = i4 + 109;
        AdKey.stateCounter = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return viewReferenceMap;
    }
}
