/*
 * Task that answers the owning ListRequest's callback with a new empty ArrayList, so the caller
 * gets a non-null empty result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class EmptyListTask extends SafeRunnable {
    public final ListRequest this$1;

    public EmptyListTask(ListRequest r2) {
        this.this$1 = r2;
    }

    @Override
    public final void doWork() {
        this.this$1.val$callback.onResult(new ArrayList<>());
    }
}
