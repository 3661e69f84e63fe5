/*
 * Holds direct references to the views of the fragments_player layout so callers do not repeat
 * lookups. inflate builds the layout with no parent and passes it to bind, which finds fourteen
 * child views by id and hands them, with the root, to the constructor. A binding is created only
 * when every one of those views is found. The root, returned by getRoot, is not attached anywhere
 * by inflate, so the caller must add it to a parent or window itself.
 */
package com.altenor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.altenor.chinesedrama.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentsPlayerBinding {
    /**
     * Root of the bound layout, cast to ConstraintLayout in bind and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is a view that bind found by its layout id, so it is non-null once
     * the binding exists; all are final, tying one binding to one view tree.
     */
    @NonNull
    public final CircleImageView civAuthorImage;

    @NonNull
    public final FrameLayout fullScreenViewContainer;

    @NonNull
    public final LinearLayout llRecomContainer;

    @NonNull
    public final LinearLayout llRelated;

    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final RecyclerView rcvRelateContainer;

    @NonNull
    public final TextView tvAddTo;

    @NonNull
    public final TextView tvAuthorName;

    @NonNull
    public final TextView tvComments;

    @NonNull
    public final TextView tvRecomTitle;

    @NonNull
    public final TextView tvRelateTitle;

    @NonNull
    public final TextView tvVideoName;

    /**
     * This field and viewRelateLine are typed as plain View and get no cast in bind, so any view
     * class under these ids is accepted.
     */
    @NonNull
    public final View viewRecomLine;

    @NonNull
    public final View viewRelateLine;

    public FragmentsPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView civAuthorImage,
                                  @NonNull FrameLayout fullScreenViewContainer,
                                  @NonNull LinearLayout llRecomContainer, @NonNull LinearLayout llRelated,
                                  @NonNull LottieAnimationView lottieAnimation,
                                  @NonNull RecyclerView rcvRelateContainer, @NonNull TextView tvAddTo,
                                  @NonNull TextView tvAuthorName, @NonNull TextView tvComments,
                                  @NonNull TextView tvRecomTitle, @NonNull TextView tvRelateTitle,
                                  @NonNull TextView tvVideoName, @NonNull View viewRecomLine,
                                  @NonNull View viewRelateLine) {
        this.rootView = rootView;
        this.civAuthorImage = civAuthorImage;
        this.fullScreenViewContainer = fullScreenViewContainer;
        this.llRecomContainer = llRecomContainer;
        this.llRelated = llRelated;
        this.lottieAnimation = lottieAnimation;
        this.rcvRelateContainer = rcvRelateContainer;
        this.tvAddTo = tvAddTo;
        this.tvAuthorName = tvAuthorName;
        this.tvComments = tvComments;
        this.tvRecomTitle = tvRecomTitle;
        this.tvRelateTitle = tvRelateTitle;
        this.tvVideoName = tvVideoName;
        this.viewRecomLine = viewRecomLine;
        this.viewRelateLine = viewRelateLine;
    }

    /**
     * Returns the same root view that was passed to bind, for use as the fragment's content view.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes produce no
        // LayoutParams until the caller attaches the view.
        return bind(inflater.inflate(R.layout.fragments_player, null, false));
    }

    /**
     * Looks up the children in a fixed order and stops at the first one that is absent; id is
     * updated before each lookup so that it always names the view being searched for.
     */
    @NonNull
    public static FragmentsPlayerBinding bind(@NonNull View rootView) {
        int id = R.id.civ_author_image;
        // The cast happens before the null check, so a view of the wrong class under this id
        // throws ClassCastException here rather than the missing-view error.
        CircleImageView civAuthorImage = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.civ_author_image);
        if (civAuthorImage != null) {
            // Example: if civ_author_image is found but full_screen_view_container is not, id
            // still holds full_screen_view_container when control falls through to the throw.
            id = R.id.full_screen_view_container;
            FrameLayout fullScreenViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.full_screen_view_container);
            if (fullScreenViewContainer != null) {
                id = R.id.ll_recom_container;
                LinearLayout llRecomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_recom_container);
                if (llRecomContainer != null) {
                    id = R.id.ll_related;
                    LinearLayout llRelated = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_related);
                    if (llRelated != null) {
                        id = R.id.lottieAnimation;
                        LottieAnimationView lottieAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottieAnimation);
                        if (lottieAnimation != null) {
                            id = R.id.rcv_relate_container;
                            RecyclerView rcvRelateContainer = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcv_relate_container);
                            if (rcvRelateContainer != null) {
                                id = R.id.tv_add_to;
                                TextView tvAddTo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_add_to);
                                if (tvAddTo != null) {
                                    id = R.id.tv_author_name;
                                    TextView tvAuthorName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_author_name);
                                    if (tvAuthorName != null) {
                                        id = R.id.tv_comments;
                                        TextView tvComments = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_comments);
                                        if (tvComments != null) {
                                            id = R.id.tv_recom_title;
                                            TextView tvRecomTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_recom_title);
                                            if (tvRecomTitle != null) {
                                                id = R.id.tv_relate_title;
                                                TextView tvRelateTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_relate_title);
                                                if (tvRelateTitle != null) {
                                                    id = R.id.tv_video_name;
                                                    TextView tvVideoName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_video_name);
                                                    if (tvVideoName != null) {
                                                        id = R.id.view_recom_line;
                                                        View viewRecomLine = ViewBindings.findChildViewById(rootView, R.id.view_recom_line);
                                                        if (viewRecomLine != null) {
                                                            id = R.id.view_relate_line;
                                                            View viewRelateLine = ViewBindings.findChildViewById(rootView, R.id.view_relate_line);
                                                            if (viewRelateLine != null) {
                                                                // Root must itself be a ConstraintLayout; any other
                                                                // root class makes this cast throw
                                                                // ClassCastException even after all children were
                                                                // found.
                                                                return new FragmentsPlayerBinding((ConstraintLayout) rootView,
                                                                                                  civAuthorImage,
                                                                                                  fullScreenViewContainer,
                                                                                                  llRecomContainer,
                                                                                                  llRelated,
                                                                                                  lottieAnimation,
                                                                                                  rcvRelateContainer,
                                                                                                  tvAddTo,
                                                                                                  tvAuthorName,
                                                                                                  tvComments,
                                                                                                  tvRecomTitle,
                                                                                                  tvRelateTitle,
                                                                                                  tvVideoName,
                                                                                                  viewRecomLine,
                                                                                                  viewRelateLine);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
