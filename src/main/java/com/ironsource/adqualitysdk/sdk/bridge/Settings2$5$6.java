/*
 * An init listener that routes results back to Settings2. On success it posts a Settings2$4 task
 * through TaskExecutor, and that task then informs any registered init listener. On failure it
 * passes the error and message straight to Settings2.notifyInitFailed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class Settings2$5$6 implements ISAdQualityInitListener {
    public final Settings2$5 this$1;

    public Settings2$5$6(Settings2$5 outer) {
        this$1 = outer;
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        Settings2 settings = this$1.this$0;
        // Settings2's shared static branch counters are also advanced here, each kept modulo 128.
        int step = Settings2.branchCounter + 93;
        Settings2.branchState = step % 128;
        int branch = step % 2 == 0 ? 44 : 7;
        TaskExecutor.post(new Settings2$4(settings));
        int next = Settings2.branchCounter + 1;
        int current = next % 128;
        Settings2.branchState = current;
        int parity = next % 2;
        if (branch == 44) {
            throw null;
        }
        current += 123;
        Settings2.branchCounter = current % 128;
        if ((current % 2 != 0 ? 24 : 72) == 24) {
            throw null;
        }
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError iSAdQualityInitError, String str) {
        Settings2.notifyInitFailed(this$1.this$0, iSAdQualityInitError, str);
    }
}
