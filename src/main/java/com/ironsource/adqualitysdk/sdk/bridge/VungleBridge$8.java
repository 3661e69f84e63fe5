/*
 * Returns the template settings of the ad unit passed as the first argument, then runs two parity
 * checks on the shared counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.AdPayload;

import java.util.List;

final class VungleBridge$8 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        AdPayload.AdUnit adUnit = (AdPayload.AdUnit) list.get(0);
        // Advances the shared counters; some counter states throw on purpose.
        VungleBridge.indexA = (VungleBridge.indexB + 89) % 128;
        VungleBridge.indexB = (VungleBridge.indexA + 31) % 128;
        AdPayload.TemplateSettings templateSettings = adUnit.getTemplateSettings();
        int base = VungleBridge.indexB;
        // Both checks add an odd number to the same saved base, so an even base throws at the
        // first check; returning needs an odd base, for example base 1, which gives 40 and then
        // 80.
        VungleBridge.indexA = (base + 39) % 128;
        if (VungleBridge.indexA % 2 != 0) {
            throw null;
        }
        VungleBridge.indexA = (base + 79) % 128;
        if (VungleBridge.indexA % 2 != 0) {
            throw null;
        }
        return templateSettings;
    }
}
