/*
 * Implements CallContext by sending one named call and its argument list to the Resolver three
 * times. The first is a direct dispatch with flags (true, false). Then two SafeTasks go to
 * Resolver.runTask: one with runTask's second argument false that dispatches with (false, false),
 * and one with it true that dispatches with (false, true). All three receive the same list
 * reference.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ResolverCallContext implements CallContext {
    public final Resolver resolver;

    public ResolverCallContext(final Resolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final void call(final String name, final List<Object> list) {
        // This dispatch finishes before either task is built or handed to runTask. If it throws,
        // neither task is scheduled.
        Resolver.dispatch(resolver, name, true, false, list);

        // 交给 runTask 再调用一次
        SafeTask firstTask = new SafeTask() {
            @Override
            public final void doWork() {
                Resolver.dispatch(resolver, name, false, false, list);
            }
        };
        // Counter updates between the steps only rewrite Resolver's shared counters. They do not
        // change name, list or flags.
        int seed = Resolver.callCounter + 117;
        Resolver.stateCounter = seed % 128;
        Resolver.runTask(firstTask, false);
        int next = Resolver.callCounter + 53;
        Resolver.stateCounter = next % 128;

        // 以另一种方式再调用一次
        SafeTask secondTask = new SafeTask() {
            @Override
            public final void doWork() {
                Resolver.dispatch(resolver, name, false, true, list);
            }
        };
        int secondSeed = Resolver.callCounter + 117;
        Resolver.stateCounter = secondSeed % 128;
        Resolver.runTask(secondTask, true);
        int secondNext = Resolver.callCounter + 53;
        Resolver.stateCounter = secondNext % 128;

    }
}
