// Stand-in for the Facebook Audience Network SDK (not served): the data processing option call the
// app makes. No ad is ever requested, so nothing is kept.
package com.facebook.ads;

public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {
    }
}
