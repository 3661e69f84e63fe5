// Stand-in for the Pangle SDK (not served): the interstitial ad interaction callbacks the app implements.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
