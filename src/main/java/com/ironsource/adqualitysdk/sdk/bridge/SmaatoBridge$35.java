/*
 * Dispatcher handler that casts its arguments to interstitial listener notifications and an
 * interstitial event listener, passes both to SmaatoBridge.bindEventListener, and returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotificationsInterface;

import java.util.List;

final class SmaatoBridge$35 implements Dispatcher.Handler2 {
    SmaatoBridge$35() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        SmaatoBridge.bindEventListener((EventListenerNotificationsInterface) args.get(0), (EventListener) args.get(1));
        return null;
    }
}
