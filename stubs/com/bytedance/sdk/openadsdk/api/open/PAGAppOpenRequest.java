// Stand-in for the Pangle SDK (not served): the app open ad request.
package com.bytedance.sdk.openadsdk.api.open;

public class PAGAppOpenRequest {
    public PAGAppOpenRequest() {
    }
}
