/*
 * Holds typed references to the views of activity_main: the root LinearLayout, the llAds
 * container, a ContentLoadingProgressBar and the tv_loading text. bind looks up the three children
 * in turn and gives up at the first one it cannot find.
 */
package com.altenor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import com.altenor.chinesedrama.R;

public final class ActivityMainBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llAds;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final TextView tvLoading;

    public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAds,
                               @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.llAds = llAds;
        this.progressBar = progressBar;
        this.tvLoading = tvLoading;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when any lookup returns null the
        // nested ifs fall through and the exception names that view. For example, if progressBar
        // is missing, id is R.id.progressBar when the throw runs.
        int id = R.id.llAds;
        LinearLayout llAds = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llAds);
        if (llAds != null) {
            id = R.id.progressBar;
            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar != null) {
                id = R.id.tv_loading;
                TextView tvLoading = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_loading);
                if (tvLoading != null) {
                    return new ActivityMainBinding((LinearLayout) rootView, llAds, progressBar, tvLoading);
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message points at the
        // exact layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
