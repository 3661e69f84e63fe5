package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A task whose doWork passes the stored request to the stored callback's deliver method; both are
 * fixed at construction.
 */
final class DeliverResultTask extends SafeRunnable
{
    public final ResponseCallback2 callback;
    public final ResponseData2 request;
    
    public DeliverResultTask(final ResponseCallback2 callback, final ResponseData2 request) {
        super();
        this.callback = callback;
        this.request = request;
    }
    
    @Override
    public final void doWork() throws Exception {
        callback.deliver(request);
    }
}
