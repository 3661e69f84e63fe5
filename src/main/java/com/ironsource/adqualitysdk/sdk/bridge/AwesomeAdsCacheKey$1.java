/*
 * Dispatcher handler that casts the first two arguments to a banner ad and an interface object,
 * passes both to AwesomeAdsCacheKey.bindBannerInterface, and returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import tv.superawesome.sdk.publisher.SABannerAd;
import tv.superawesome.sdk.publisher.SAInterface;

final class AwesomeAdsCacheKey$1 implements Dispatcher.Handler2 {
    AwesomeAdsCacheKey$1() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        AwesomeAdsCacheKey.bindBannerInterface((SABannerAd) args.get(0), (SAInterface) args.get(1));
        return null;
    }
}
