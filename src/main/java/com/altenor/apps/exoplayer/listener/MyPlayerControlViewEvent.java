/*
 * Shows or hides one view, with an entry or exit animation, whenever the player control view
 * becomes visible or gone.
 */
package com.altenor.apps.exoplayer.listener;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.PlayerControlView;

public class MyPlayerControlViewEvent implements PlayerControlView.VisibilityListener {
    public final View view;
    public final Animation animationEnter;
    public final Animation animationExit;

    public MyPlayerControlViewEvent(RelativeLayout view, Animation animationEnter, Animation animationExit) {
        this.view = view;
        this.animationEnter = animationEnter;
        this.animationExit = animationExit;
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        View view = this.view;
        // Only VISIBLE and GONE are handled; an INVISIBLE change leaves the view and its animation
        // as they were.
        if (visibility == View.VISIBLE) {
            // VISIBLE
            view.setAnimation(animationEnter);
            view.setVisibility(View.VISIBLE);
        } else if (View.GONE == visibility) {
            view.setAnimation(animationExit);
            view.setVisibility(View.GONE);
        }
    }
}
