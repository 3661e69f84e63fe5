/*
 * Handler that fetches argument 0 typed as String through Args.get, passes it to the adapter's
 * handle method, then returns the adapter's result field as it stands afterwards.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BaseAdapter$4 implements BaseAdapter.Handler2 {
    public final BaseAdapter adapter;

    public BaseAdapter$4(BaseAdapter baseAdapter) {
        this.adapter = baseAdapter;
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        BaseAdapter.flowIndex = (BaseAdapter.flowCounter + 53) % 128;
        Object argument = Args.get(list, 0, String.class);
        BaseAdapter.flowCounter = (BaseAdapter.flowIndex + 11) % 128;
        String str = (String) argument;
        BaseAdapter baseAdapter = this.adapter;
        // handle must run before result is read on the next lines, because the value returned is
        // the field as left by handling str.
        baseAdapter.handle(str);
        int i = BaseAdapter.flowCounter + 21;
        int next = i % 128;
        BaseAdapter.flowIndex = next;
        String result = baseAdapter.result;
        if (i % 2 != 0) {
            int unused = 10 / 0;
        }
        BaseAdapter.flowCounter = (next + 93) % 128;
        return result;
    }
}
