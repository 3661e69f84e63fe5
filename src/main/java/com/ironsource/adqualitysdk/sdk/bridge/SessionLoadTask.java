/*
 * Runs `load` on the delegate's controller, passing the delegate's session data and key with
 * `false` as the final argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionLoadTask extends SafeRunnable {

    public final ControllerDelegate delegate;

    public SessionLoadTask(final ControllerDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void doWork() {
        delegate.controller.load(
                delegate.sessionData,
                delegate.sessionKey,
                false
        );
    }
}
