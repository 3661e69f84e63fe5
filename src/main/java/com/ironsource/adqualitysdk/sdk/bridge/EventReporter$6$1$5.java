/*
 * Re-sends one cached request by calling send on the CacheItem it was built with.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventReporter$6$1$5 extends SafeRunnable {
    public final RequestCache.CacheItem cacheItem;

    @Override
    public final void doWork() {
        this.cacheItem.send();
    }

    public EventReporter$6$1$5(RequestCache.CacheItem cacheItem) {
        this.cacheItem = cacheItem;
    }
}
