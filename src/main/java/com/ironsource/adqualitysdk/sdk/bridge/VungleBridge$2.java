/*
 * Returns the URL of the cacheable replacement passed as the first argument; the shared
 * VungleBridge counters are updated around the read, and no counter state makes this call throw.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.AdPayload;

import java.util.List;

final class VungleBridge$2 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        AdPayload.CacheableReplacement cacheableReplacement = (AdPayload.CacheableReplacement) list.get(0);
        // Advances the shared counters.
        int base = VungleBridge.indexB;
        VungleBridge.indexA = (base + 111) % 128;
        // Both writes start from the same saved base, so indexA ends as base + 53 mod 128.
        VungleBridge.indexA = (base + 53) % 128;
        String url = cacheableReplacement.getUrl();
        VungleBridge.indexB = (VungleBridge.indexA + 93) % 128;
        int i = VungleBridge.indexB;
        VungleBridge.indexA = (i + 43) % 128;
        return url;
    }
}
