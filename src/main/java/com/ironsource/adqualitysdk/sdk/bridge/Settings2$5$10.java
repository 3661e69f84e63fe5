/*
 * An ad listener that forwards displayed and closed callbacks, with the ad unit string and ad type
 * unchanged, to the ad listener held by the owning Settings2.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class Settings2$5$10 implements ISAdQualityAdListener {
    public final Settings2$5 this$1;

    public Settings2$5$10(Settings2$5 outer) {
        this$1 = outer;
    }

    @Override
    public final void adDisplayed(String str, ISAdQualityAdType iSAdQualityAdType) {
        Settings2$5 outer = this$1;
        // When Settings2 has no ad listener, the callback is dropped without any report.
        if (Settings2.getAdListener(outer.this$0) != null) {
            Settings2.getAdListener(outer.this$0).adDisplayed(str, iSAdQualityAdType);
        }
    }

    @Override
    public final void adClosed(String str, ISAdQualityAdType iSAdQualityAdType) {
        Settings2$5 outer = this$1;
        if (Settings2.getAdListener(outer.this$0) != null) {
            Settings2.getAdListener(outer.this$0).adClosed(str, iSAdQualityAdType);
        }
    }
}
