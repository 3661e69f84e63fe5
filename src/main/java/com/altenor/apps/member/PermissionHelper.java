/*
 * Handles the result of permission request code 0 by looking only at the first grant result. When
 * that result is granted, nothing further happens.
 */
package com.altenor.apps.member;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

public class PermissionHelper {

    // 權限回傳結果
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {

        // 確保有取得權限
        if (requestCode == 0 && grantResults.length > 0) {

            // 確保權限結果為允許存取
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(null, null)) {
                    new AlertDialog.Builder(null);
                    throw null;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(null);

                    builder.setTitle(null);
                    builder.setMessage(null);
                    throw null;
                }
            }
        }
    }

}
