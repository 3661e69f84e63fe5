package com.altenor.apps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.altenor.chinesedrama.R;

public final class ViewLoadingErrorRetryBinding {
    @NonNull
    public static ViewLoadingErrorRetryBinding bind(@NonNull View rootView) {
        int id = R.id.error_button_retry;
        Button errorButtonRetry = (Button) ViewBindings.findChildViewById(R.id.error_button_retry, rootView);
        if (errorButtonRetry != null) {
            id = R.id.error_message_view;
            TextView errorMessageView = (TextView) ViewBindings.findChildViewById(R.id.error_message_view, rootView);
            if (errorMessageView != null) {
                id = R.id.ll_message_panel;
                LinearLayout llMessagePanel = (LinearLayout) ViewBindings.findChildViewById(R.id.ll_message_panel, rootView);
                if (llMessagePanel != null) {
                    RelativeLayout layout = (RelativeLayout) rootView;
                    return new ViewLoadingErrorRetryBinding();
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
