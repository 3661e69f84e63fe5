/*
 * Returns the view of the PAGBannerAd at index 0, updating PangleHelper's counters before and
 * after fetching it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;

import java.util.List;

final class BannerViewGetter implements BaseAdapter.Handler2 {

    @Override
    public Object invoke(List<Object> argumentsList, CallContext context) {
        PAGBannerAd ad = (PAGBannerAd) argumentsList.get(0);
        // Advance the shared flow counters; some counter states fail on purpose.
        int step = PangleHelper.flowStep + 9;
        int state = PangleHelper.flowState = step % 128;
        PangleHelper.flowStep = (state + 109) % 128;
        View bannerView = ad.getBannerView();
        int current = PangleHelper.flowStep;
        // The write on the next line overwrites this value.
        PangleHelper.flowState = (current + 43) % 128;
        int nextStep = current + 123;
        PangleHelper.flowState = nextStep % 128;
        // nextStep keeps the parity of the starting flowStep plus 118 plus 123, so this throws
        // when flowStep started odd; flowStep 2 gives 11, 120, and 243, and the view is returned.
        if (nextStep % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return bannerView;
    }

}
