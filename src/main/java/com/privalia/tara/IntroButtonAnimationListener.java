/*
 * Swaps the intro slide button image when its animation ends, choosing the login or intro drawable
 * from the activity's isSlidUp flag.
 */
package com.privalia.tara;

import android.view.animation.Animation;

import com.privalia.honeyside.R;

/**
 * 슬라이드 버튼 이미지 애니메이션 리스너
 * 
 */
final class IntroButtonAnimationListener implements Animation.AnimationListener {
    final IntroActivity activity;

    IntroButtonAnimationListener(IntroActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public final void onAnimationEnd(Animation paramAnimation) {
        if (this.activity.isSlidUp)
            this.activity.slideImage.setImageResource(R.drawable.btn_login_slide);
        else
            this.activity.slideImage.setImageResource(R.drawable.btn_intro_slide);

        // Detaching and cancelling the finished animation leaves the view showing its new drawable
        // with no animation still attached.
        this.activity.slideImage.setAnimation(null);
        paramAnimation.cancel();
    }

    @Override
    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    @Override
    public final void onAnimationStart(Animation paramAnimation) {
    }
}
