// Stand-in for the Pangle SDK (not served): the app open ad interaction callbacks the app implements.
package com.bytedance.sdk.openadsdk.api.open;

public interface PAGAppOpenAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
