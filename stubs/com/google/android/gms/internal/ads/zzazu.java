// Stand-in for the Google Mobile Ads SDK's internal class zzazu (not served): a
// PackageManager.OnChecksumsReadyListener, the type androidx.core.os's
// OutcomeReceiverKt$$ExternalSyntheticApiModelOutline0 passes to PackageManager.requestChecksums.
// It receives the checksums and does nothing with them.
package com.google.android.gms.internal.ads;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

public class zzazu implements PackageManager.OnChecksumsReadyListener {
    @Override
    public void onChecksumsReady(List<ApkChecksum> checksums) {
    }
}
