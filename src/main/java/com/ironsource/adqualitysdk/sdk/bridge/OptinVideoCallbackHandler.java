/*
 * Handles an opt-in video bind call by taking the ad object from argument 0 and the callback from
 * argument 1, casting them, and passing both to PresageBridge.bindOptinVideoCallback; the context
 * is unused and the result is always null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.List;

final class OptinVideoCallbackHandler implements BaseAdapter.Handler2 {

    @Override
    public final Object invoke(final List<Object> argsWrapped, final CallContext context) {
        PresageBridge.bindOptinVideoCallback((PresageOptinVideo) argsWrapped.get(0), (PresageOptinVideoCallback) argsWrapped.get(1));
        return null;
    }
}
