/*
 * Binds the title bar layout, a LinearLayout with a right-hand ImageView and a name TextView;
 * FragmentRecommentListBinding uses it for its lt_top include.
 */
package com.altenor.apps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.altenor.chinesedrama.R;

public final class LayoutTitleNormalBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTitleRight;

    @NonNull
    public final TextView tvTitleName;

    public LayoutTitleNormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleRight,
                                    @NonNull TextView tvTitleName) {
        this.rootView = rootView;
        this.ivTitleRight = ivTitleRight;
        this.tvTitleName = tvTitleName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleNormalBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress: if iv_title_right is missing, the throw names it;
        // otherwise tv_title_name is checked and, if it is missing, named instead.
        int id = R.id.iv_title_right;
        ImageView ivTitleRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_title_right);
        if (ivTitleRight != null) {
            id = R.id.tv_title_name;
            TextView tvTitleName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_name);
            if (tvTitleName != null) {
                // The cast requires the bar's root, as passed in from the include, to be a
                // LinearLayout.
                return new LayoutTitleNormalBinding((LinearLayout) rootView, ivTitleRight, tvTitleName);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
