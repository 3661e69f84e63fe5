// Stand-in for the Facebook Audience Network SDK (not served): the initialize call the app makes.
// Nothing is set up; no Audience Network ad is ever loaded.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
