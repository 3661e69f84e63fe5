/*
 * An event handler that submits each received string to TaskExecutor as a Settings2$5$3$5 task, so
 * the ad-unit notification runs inside that task and not in onEvent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class Settings2$5$3 implements EventHandler {
    public final Settings2$5 this$1;

    public Settings2$5$3(Settings2$5 outer) {
        this$1 = outer;
    }

    @Override
    public void onEvent(String str) {
        TaskExecutor.submit(new Settings2$5$3$5(this, str));
    }
}
