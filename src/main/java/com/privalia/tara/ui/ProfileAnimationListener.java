/*
 * Listens to the option bar's animation. When the animation ends, the bar is set to GONE; the
 * start and repeat events do nothing.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.view.animation.Animation;

final class ProfileAnimationListener implements Animation.AnimationListener {

    final ProfilePhotoActivity activity;

    ProfileAnimationListener(ProfilePhotoActivity theValue) {
        this.activity = theValue;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding at the end, rather than at the start, lets the animation play out on a view that
        // is still visible.
        activity.optionLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
