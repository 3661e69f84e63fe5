/*
 * Closes one ad unit as a task; the config listener schedules one for each unit it drops.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AdUnitStopTask extends SafeRunnable {
    public final ResponseData adUnit;

    public AdUnitStopTask(ResponseData adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public final void doWork() {
        adUnit.close();
    }
}
