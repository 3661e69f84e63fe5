/*
 * Binds the player controller's layout: a FrameLayout holding the pause and zoom ImageButtons and
 * the back, share and YouTube-logo ImageViews. There is only bind and no inflate, because the view
 * tree comes from elsewhere; BasePlayerActivity passes the first child of the exo_controller view.
 * The share_video, youtubelogo and exo_pause ids are the ones BasePlayerActivity.onClick switches
 * on.
 */
package com.altenor.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.altenor.chinesedrama.R;

public final class ExoPlaybackControlViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton exoPause;

    @NonNull
    public final ImageButton imageBtnZoom;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView shareVideo;

    @NonNull
    public final ImageView youtubelogo;

    public ExoPlaybackControlViewBinding(@NonNull FrameLayout rootView, @NonNull ImageButton exoPause,
                                         @NonNull ImageButton imageBtnZoom, @NonNull ImageView ivBack,
                                         @NonNull ImageView shareVideo, @NonNull ImageView youtubelogo) {
        this.rootView = rootView;
        this.exoPause = exoPause;
        this.imageBtnZoom = imageBtnZoom;
        this.ivBack = ivBack;
        this.shareVideo = shareVideo;
        this.youtubelogo = youtubelogo;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExoPlaybackControlViewBinding bind(@NonNull View rootView) {
        // Each lookup searches below rootView, and id tracks the current lookup so that a null
        // result reports that id. For example, a layout without image_btn_zoom throws naming
        // image_btn_zoom after exo_pause was found.
        int id = R.id.exo_pause;
        ImageButton exoPause = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.exo_pause);
        if (exoPause != null) {
            id = R.id.image_btn_zoom;
            ImageButton imageBtnZoom = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.image_btn_zoom);
            if (imageBtnZoom != null) {
                id = R.id.iv_back;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
                if (ivBack != null) {
                    id = R.id.share_video;
                    ImageView shareVideo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.share_video);
                    if (shareVideo != null) {
                        id = R.id.youtubelogo;
                        ImageView youtubelogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.youtubelogo);
                        if (youtubelogo != null) {
                            // Casting rootView to FrameLayout requires the controller layout's own
                            // root to be a FrameLayout, so the child passed in from exo_controller
                            // must be that root.
                            return new ExoPlaybackControlViewBinding((FrameLayout) rootView, exoPause,
                                                                     imageBtnZoom, ivBack, shareVideo,
                                                                     youtubelogo);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
