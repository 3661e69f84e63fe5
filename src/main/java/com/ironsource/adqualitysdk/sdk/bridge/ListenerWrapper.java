/*
 * Stores the listener given at construction, possibly null, and returns it through getListener so
 * that subclasses can forward events to it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ListenerWrapper<T> implements GroupTokenizer<T> {
    public final T listener;

    public ListenerWrapper(T listener) {
        this.listener = listener;
    }

    @Override
    public final T getListener() {
        return listener;
    }

}
