/*
 * Handler bound under one key by MaioAdapter.getConfigMap. It casts its first argument to
 * MaioAdsListenerInterface, passes it to MaioAdapter.registerListener and returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import jp.maio.sdk.android.MaioAdsListenerInterface;

final class MaioAdapter$1 implements BaseAdapter.Handler2 {
    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        MaioAdapter.registerListener((MaioAdsListenerInterface) list.get(0));
        return null;
    }

    MaioAdapter$1() {
    }
}
