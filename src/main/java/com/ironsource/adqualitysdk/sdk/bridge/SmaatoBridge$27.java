/*
 * Dispatcher handler that casts its arguments to rewarded-ad listener notifications and a rewarded
 * event listener, passes both to SmaatoBridge.bindRewardedListener, and returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

import java.util.List;

final class SmaatoBridge$27 implements Dispatcher.Handler2 {
    SmaatoBridge$27() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        SmaatoBridge.bindRewardedListener((RewardedAdEventListenerNotifications) args.get(0), (EventListener) args.get(1));
        return null;
    }
}
