/*
 * Connection listener that, when onFinished fires, removes itself from the connection registry of
 * the outer task's RequestManager. It then asks that manager to dispatch the stored callback with
 * the stored response factory.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class UnregisterTask implements ConnectionListener
{
    public final RequestTask outer;
    public final ResponseCallback2 callback;
    public final RequestManager.ResponseFactory provider;
    
    public UnregisterTask(final RequestTask outer, final ResponseCallback2 callback, final RequestManager.ResponseFactory provider) {
        super();
        this.outer = outer;
        this.callback = callback;
        this.provider = provider;
    }
    
    @Override
    public final void onFinished() {
        RequestManager.getConnectionRegistry(outer.registry).unregister(this);
        final RequestManager requestManager = outer.registry;
        // The branch parity is taken from lastCursor + 97 before dispatch, but it is acted on only
        // after dispatch returns; lastCursor is updated only on the odd path.
        final int next = RequestManager.lastCursor + 97;
        RequestManager.cursor = next % 128;
        final boolean even = next % 2 == 0;
        requestManager.dispatch(callback, provider);
        if (even) {
            throw null;
        }
        final int following = RequestManager.cursor + 85;
        RequestManager.lastCursor = following % 128;
    }
}
