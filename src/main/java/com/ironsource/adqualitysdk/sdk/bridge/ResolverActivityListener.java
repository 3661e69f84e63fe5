/*
 * Turns activity resume and pause into Resolver.emit calls. Each call uses a fixed StringTable
 * name and a payload that Resolver.toEventPayload builds from the resolver and the activity. No
 * activity filter is applied.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * 内部Activity监听器
 */
final class ResolverActivityListener extends ActivityCallbacks2 {
    public final Resolver resolver;

    public ResolverActivityListener(final Resolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        // 发送事件
        resolver.emit(StringTable.constant40, Resolver.toEventPayload(resolver, activity));
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        // 发送事件
        resolver.emit(StringTable.constant39, Resolver.toEventPayload(resolver, activity));
    }
}
