/*
 * Handler that takes the first list element as a class name and returns the Class that the
 * adapter's findClass gives for it, with false as the second argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BaseAdapter$5 implements BaseAdapter.Handler2 {
    public final BaseAdapter adapter;

    public BaseAdapter$5(BaseAdapter baseAdapter) {
        this.adapter = baseAdapter;
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // The cast throws ClassCastException if element 0 is not a String, and an empty list makes
        // get throw IndexOutOfBoundsException.
        String str = (String) list.get(0);
        BaseAdapter.flowCounter = (BaseAdapter.flowIndex + 5) % 128;
        Class<?> found = this.adapter.findClass(str, false);
        BaseAdapter.flowIndex = (BaseAdapter.flowCounter + 125) % 128;
        return found;
    }
}
