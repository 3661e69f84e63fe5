/*
 * Task that delivers the list given at construction to the owning ListRequest's callback, passing
 * that same list object unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

final class ListResultTask extends SafeRunnable {
    public final ListRequest this$1;
    public final List val$files;

    public ListResultTask(ListRequest r2, ArrayList arrayList) {
        this.this$1 = r2;
        this.val$files = arrayList;
    }

    @Override
    public final void doWork() {
        this.this$1.val$callback.onResult(this.val$files);
    }
}
