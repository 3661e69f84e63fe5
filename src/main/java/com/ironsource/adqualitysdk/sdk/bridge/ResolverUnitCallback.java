/*
 * Answers UnitCallback.accept for a view. It invokes the RemoteCall with the Resolver's scope, the
 * Resolver itself and a one-element list holding the view, then returns test() on the result.
 * Exceptions from the call are not caught here.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.Collections;

final class ResolverUnitCallback implements UnitCallback {
    public final Resolver resolver;
    public final RemoteCall binding;

    public ResolverUnitCallback(final Resolver resolver, final RemoteCall binding) {
        this.resolver = resolver;
        this.binding = binding;
    }

    @Override
    public final boolean accept(final View view) {
        int seed = Resolver.callCounter;
        int next = seed + 11;
        Resolver.stateCounter = next % 128;
        Resolver resolver = this.resolver;
        Scope scope = resolver.scope;
        int after = seed + 59;
        Resolver.stateCounter = after % 128;
        return binding.invoke(
                scope, resolver, Collections.singletonList(view)).test();
    }
}
