package com.privalia.tara.store.activity;

import android.view.animation.Animation;

/**
 * Hides the media screen's page count bar once it has faded out.
 */
final class ViewOwner implements Animation.AnimationListener {
    final StoreProductMediaActivity container;

    ViewOwner(StoreProductMediaActivity container) {
        this.container = container;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        container.overlay.post(new HideViewRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
