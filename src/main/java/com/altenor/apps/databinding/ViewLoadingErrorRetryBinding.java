/*
 * Checks that a view tree holds the error button, message text and message panel, then returns a
 * binding, throwing a NullPointerException that names the first child it cannot find.
 */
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
        // id is set before each lookup, so when control falls through to the throw it holds the id
        // of the missing view.
        int id = R.id.error_button_retry;
        Button errorButtonRetry = (Button) ViewBindings.findChildViewById(rootView, R.id.error_button_retry);
        if (errorButtonRetry != null) {
            id = R.id.error_message_view;
            TextView errorMessageView = (TextView) ViewBindings.findChildViewById(rootView, R.id.error_message_view);
            if (errorMessageView != null) {
                id = R.id.ll_message_panel;
                LinearLayout llMessagePanel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_message_panel);
                if (llMessagePanel != null) {
                    // The root must be a RelativeLayout, or this cast throws ClassCastException
                    // after all three children were found.
                    RelativeLayout layout = (RelativeLayout) rootView;
                    return new ViewLoadingErrorRetryBinding();
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
