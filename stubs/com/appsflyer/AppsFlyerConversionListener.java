// Stand-in for the AppsFlyer attribution SDK (not served): the conversion listener type of
// AppsFlyerLib.init (the app passes null; no callback is ever made).
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
