/*
 * Holds the views of the about screen layout: a LinearLayout root with one ImageView and eight
 * TextViews. bind is the only way in and takes a view tree the caller has already inflated. It
 * finds all nine children by id before building the binding, and if any one is absent it throws
 * instead of returning a partial binding.
 */
package com.altenor.apps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.altenor.chinesedrama.R;

public final class FragmentAboutMeBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFeature;

    @NonNull
    public final TextView tvAboutAbout;

    @NonNull
    public final TextView tvPolicyAbout;

    @NonNull
    public final TextView tvRateUsAbout;

    @NonNull
    public final TextView tvRelateApp;

    @NonNull
    public final TextView tvSendFeedback;

    @NonNull
    public final TextView tvShareAbout;

    @NonNull
    public final TextView tvThemeAbout;

    @NonNull
    public final TextView tvVersionCode;

    /**
     * Stores the nine references as given. The fields are final, so a binding never points at
     * other views once built, and a new view tree needs a new bind.
     */
    public FragmentAboutMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFeature,
                                  @NonNull TextView tvAboutAbout, @NonNull TextView tvPolicyAbout,
                                  @NonNull TextView tvRateUsAbout, @NonNull TextView tvRelateApp,
                                  @NonNull TextView tvSendFeedback, @NonNull TextView tvShareAbout,
                                  @NonNull TextView tvThemeAbout, @NonNull TextView tvVersionCode) {
        this.rootView = rootView;
        this.ivFeature = ivFeature;
        this.tvAboutAbout = tvAboutAbout;
        this.tvPolicyAbout = tvPolicyAbout;
        this.tvRateUsAbout = tvRateUsAbout;
        this.tvRelateApp = tvRelateApp;
        this.tvSendFeedback = tvSendFeedback;
        this.tvShareAbout = tvShareAbout;
        this.tvThemeAbout = tvThemeAbout;
        this.tvVersionCode = tvVersionCode;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAboutMeBinding bind(@NonNull View rootView) {
        // The nine lookups are nested so that each runs only after the previous one found its
        // view. id is set just before each lookup, so when one returns null, the fall-through to
        // the throw below still holds that lookup's id.
        int id = R.id.iv_feature;
        ImageView ivFeature = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_feature);
        if (ivFeature != null) {
            id = R.id.tv_about_about;
            TextView tvAboutAbout = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_about_about);
            if (tvAboutAbout != null) {
                id = R.id.tv_policy_about;
                TextView tvPolicyAbout = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_policy_about);
                if (tvPolicyAbout != null) {
                    id = R.id.tv_rate_us_about;
                    TextView tvRateUsAbout = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rate_us_about);
                    if (tvRateUsAbout != null) {
                        id = R.id.tv_relate_app;
                        TextView tvRelateApp = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_relate_app);
                        if (tvRelateApp != null) {
                            id = R.id.tv_send_feedback;
                            TextView tvSendFeedback = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_send_feedback);
                            if (tvSendFeedback != null) {
                                id = R.id.tv_share_about;
                                TextView tvShareAbout = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_share_about);
                                if (tvShareAbout != null) {
                                    id = R.id.tv_theme_about;
                                    TextView tvThemeAbout = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_theme_about);
                                    if (tvThemeAbout != null) {
                                        // Last check: if the eight before it were found and
                                        // tv_version_code is missing, id is R.id.tv_version_code
                                        // and the exception message ends in its resource name.
                                        id = R.id.tv_version_code;
                                        TextView tvVersionCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_version_code);
                                        if (tvVersionCode != null) {
                                            // Once all nine are found, the root is cast to
                                            // LinearLayout; a root of another type throws
                                            // ClassCastException here even though every child was
                                            // present.
                                            return new FragmentAboutMeBinding((LinearLayout) rootView,
                                                                              ivFeature, tvAboutAbout,
                                                                              tvPolicyAbout, tvRateUsAbout,
                                                                              tvRelateApp, tvSendFeedback,
                                                                              tvShareAbout, tvThemeAbout,
                                                                              tvVersionCode);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // package:type/entry name for the message, and it can itself throw
        // Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
