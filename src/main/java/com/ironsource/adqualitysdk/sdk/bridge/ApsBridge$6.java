/*
 * Wraps the ThreadPoolExecutor at list index 0, together with callContext, in a new
 * ApsBridge.ExecutorTask and returns that task to the caller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

final class ApsBridge$6 implements BaseAdapter.Handler2 {
    /**
     * Enclosing ApsBridge that every ExecutorTask created here is bound to, as inner-class
     * construction requires an outer instance.
     */
    public final ApsBridge bridge;

    public ApsBridge$6(ApsBridge apsBridge) {
        this.bridge = apsBridge;
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) list.get(0);
        int i = ApsBridge.counter + 19;
        ApsBridge.nextCounter = i % 128;
        int i2 = i % 2;
        ApsBridge apsBridge = this.bridge;
        ApsBridge.ExecutorTask task = apsBridge.new ExecutorTask(threadPoolExecutor, callContext);
        // counter becomes nextCounter plus 53 modulo 128, then nextCounter becomes that plus 9;
        // nextCounter 11 yields counter 64 and nextCounter 73.
        int i3 = ApsBridge.nextCounter + 53;
        int i4 = i3 % 128;
        ApsBridge.counter = i4;
        if ((i3 % 2 != 0 ? '.' : 'J') == '.') {
            throw null;
        }
        int i5 = i4 + 9;
        ApsBridge.nextCounter = i5 % 128;
        int i6 = i5 % 2;
        return task;
    }
}
