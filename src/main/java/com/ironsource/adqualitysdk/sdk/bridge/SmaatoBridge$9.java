/*
 * Dispatcher handler that casts its arguments to an ad interactor and a state machine listener,
 * passes both to SmaatoBridge.bindAdInteractorListener, and returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.ad.AdInteractor;
import com.smaato.sdk.core.util.StateMachine;

import java.util.List;

final class SmaatoBridge$9 implements Dispatcher.Handler2 {
    SmaatoBridge$9() {
    }

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        SmaatoBridge.bindAdInteractorListener((AdInteractor) args.get(0), (StateMachine.Listener) args.get(1));
        return null;
    }
}
