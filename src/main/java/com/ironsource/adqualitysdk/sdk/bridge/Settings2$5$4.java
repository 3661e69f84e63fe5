/*
 * A cache item whose onReload callback asks the owning Settings2 to reload its config through
 * Settings2.reloadConfig.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class Settings2$5$4 implements CacheRequest.CacheItem {
    public final Settings2$5 this$1;

    public Settings2$5$4(Settings2$5 outer) {
        this$1 = outer;
    }

    @Override
    public final void onReload() {
        Settings2.reloadConfig(this$1.this$0);
    }
}
