/*
 * A Task2 that tells the Settings2 init listener that init succeeded and then runs
 * Settings2.afterInitSuccess. With no listener set, it does nothing, so afterInitSuccess is
 * skipped too.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class Settings2$4 extends Task2 {
    public final Settings2 settings;

    public Settings2$4(Settings2 settings) {
        this.settings = settings;
    }

    @Override
    public final void doWork() {
        Settings2 target = settings;
        if (Settings2.getInitListener(target) != null) {
            Settings2.getInitListener(target).adQualitySdkInitSuccess();
            Settings2.afterInitSuccess(target);
        }
    }
}
