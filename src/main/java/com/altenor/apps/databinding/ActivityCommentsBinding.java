/*
 * Wraps the activity_comments layout, a FrameLayout root holding one Lottie animation view.
 * Inflating or binding finds that view by id once and keeps typed references to it and the root,
 * so callers reach them without further lookups. When the view is absent, bind throws a
 * NullPointerException that names the missing id.
 */
package com.altenor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.altenor.chinesedrama.R;

public final class ActivityCommentsBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView lottieAnimation;

    public ActivityCommentsBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView lottieAnimation) {
        this.rootView = rootView;
        this.lottieAnimation = lottieAnimation;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated detached, with a null parent and no attaching, and the caller
        // places it.
        return bind(inflater.inflate(R.layout.activity_comments, null, false));
    }

    @NonNull
    public static ActivityCommentsBinding bind(@NonNull View rootView) {
        int id = R.id.lottieAnimation;
        LottieAnimationView lottieAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottieAnimation);
        if (lottieAnimation != null) {
            return new ActivityCommentsBinding((FrameLayout) rootView, lottieAnimation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
