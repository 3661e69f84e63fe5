// Stand-in for the IronSource SDK (not served): the callback of IronSource.init.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
