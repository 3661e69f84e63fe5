/*
 * Dispatcher handler that casts its first argument to an ad model and returns whatever
 * AwesomeAdsCacheKey.describeSaAd gives for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import tv.superawesome.lib.samodelspace.saad.SAAd;

final class AwesomeAdsCacheKey$2 implements Dispatcher.Handler2 {
    AwesomeAdsCacheKey$2() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        return AwesomeAdsCacheKey.describeSaAd((SAAd) args.get(0));
    }
}
