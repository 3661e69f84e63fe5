/*
 * Binds fragment_recomment_list: a LinearLayout root holding an included title bar. The title bar
 * is bound in turn through LayoutTitleNormalBinding, so its image and name views are reachable as
 * fields of ltTop.
 */
package com.altenor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.altenor.chinesedrama.R;

public final class FragmentRecommentListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutTitleNormalBinding ltTop;

    public FragmentRecommentListBinding(@NonNull LinearLayout rootView,
                                        @NonNull LayoutTitleNormalBinding ltTop) {
        this.rootView = rootView;
        this.ltTop = ltTop;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, so the caller must attach the root.
        return bind(inflater.inflate(R.layout.fragment_recomment_list, null, false));
    }

    @NonNull
    public static FragmentRecommentListBinding bind(@NonNull View rootView) {
        int id = R.id.lt_top;
        View ltTop = ViewBindings.findChildViewById(rootView, R.id.lt_top);
        if (ltTop != null) {
            // The included view is passed on whole, so if it lacks iv_title_right or
            // tv_title_name, the nested bind throws naming that id rather than lt_top.
            LayoutTitleNormalBinding ltTopBinding = LayoutTitleNormalBinding.bind(ltTop);
            return new FragmentRecommentListBinding((LinearLayout) rootView, ltTopBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
