/*
 * Binds the activity_ugc layout that BasePlayerActivity inflates in onCreate: a FrameLayout root
 * and seven TextViews. Both inflate and bind end in bind, which checks every child in a fixed
 * order. It returns a binding only when all seven children are present and never a partial one.
 */
package com.altenor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.altenor.chinesedrama.R;

public final class ActivityUgcBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvComments;

    @NonNull
    public final TextView tvFavlist;

    @NonNull
    public final TextView tvHistorylist;

    @NonNull
    public final TextView tvList1;

    @NonNull
    public final TextView tvList3;

    @NonNull
    public final TextView tvShareApp;

    @NonNull
    public final TextView tvVideoName;

    /**
     * Stores the views it is given and checks none of them, so a caller outside bind must pass
     * non-null views taken from this layout.
     */
    public ActivityUgcBinding(@NonNull FrameLayout rootView, @NonNull TextView tvComments,
                              @NonNull TextView tvFavlist, @NonNull TextView tvHistorylist,
                              @NonNull TextView tvList1, @NonNull TextView tvList3,
                              @NonNull TextView tvShareApp, @NonNull TextView tvVideoName) {
        this.rootView = rootView;
        this.tvComments = tvComments;
        this.tvFavlist = tvFavlist;
        this.tvHistorylist = tvHistorylist;
        this.tvList1 = tvList1;
        this.tvList3 = tvList3;
        this.tvShareApp = tvShareApp;
        this.tvVideoName = tvVideoName;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUgcBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent and false attach flag leave the root detached; BasePlayerActivity hands
        // it to setContentView right after.
        return bind(inflater.inflate(R.layout.activity_ugc, null, false));
    }

    @NonNull
    public static ActivityUgcBinding bind(@NonNull View rootView) {
        // Lookups run in the order tv_comments, tv_favlist, tv_historylist, tv_list1, tv_list3,
        // tv_share_app, tv_video_name, and id moves forward before each one, so the first missing
        // view is the one named in the exception. For example, if only tv_list3 is absent, the
        // four earlier lookups succeed, id is R.id.tv_list3, and the throw reports it.
        int id = R.id.tv_comments;
        TextView tvComments = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_comments);
        if (tvComments != null) {
            id = R.id.tv_favlist;
            TextView tvFavlist = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_favlist);
            if (tvFavlist != null) {
                id = R.id.tv_historylist;
                TextView tvHistorylist = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_historylist);
                if (tvHistorylist != null) {
                    id = R.id.tv_list1;
                    TextView tvList1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_list1);
                    if (tvList1 != null) {
                        id = R.id.tv_list3;
                        TextView tvList3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_list3);
                        if (tvList3 != null) {
                            id = R.id.tv_share_app;
                            TextView tvShareApp = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_share_app);
                            if (tvShareApp != null) {
                                id = R.id.tv_video_name;
                                TextView tvVideoName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_video_name);
                                if (tvVideoName != null) {
                                    // The root is cast to FrameLayout, so binding a view tree
                                    // whose root is another type fails here with a
                                    // ClassCastException rather than the missing-view message.
                                    return new ActivityUgcBinding((FrameLayout) rootView, tvComments,
                                                                  tvFavlist, tvHistorylist, tvList1, tvList3,
                                                                  tvShareApp, tvVideoName);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
