/*
 * Animation callbacks for bringing the login panel back: isInitialized is held true while the
 * animation runs, and at the end the login text and panel are shown, the animation is detached
 * and, with two or more pages, auto-slide resumes.
 */
package com.privalia.tara;

import android.view.View;
import android.view.animation.Animation;

final class IntroShowAnimationListener implements Animation.AnimationListener {
	final IntroActivity introActivity;

	IntroShowAnimationListener(IntroActivity paramIntroActivity) {
		introActivity = paramIntroActivity;
	}

	@Override
	public final void onAnimationEnd(Animation paramAnimation) {
		// The slide image is rotated only when isSlidUp is false at the end, the mirror of
		// IntroHideAnimationListener, which rotates when it is true.
		boolean bool = !introActivity.isSlidUp;
		if (bool) {
			IntroActivity.rotateSlideImage(introActivity);
		}
		introActivity.loginText.setVisibility(View.VISIBLE);
		introActivity.showLoginPanel();
		introActivity.slideRoot.setAnimation(null);
		paramAnimation.cancel();
		// Clearing isInitialized lets IntroGestureListener react again and removes one of the
		// conditions that stops IntroAutoSlideRunnable.
		introActivity.isInitialized = false;
		int i = introActivity.introPages.getCount();
		int j = 1;
		// Swipe and IntroActivity.startTimer only run when there are at least two pages.
		if (i > j) {
			introActivity.introPager.setEnabledSwipe(true);
			IntroActivity.startTimer(introActivity);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation paramAnimation) {
	}

	@Override
	public final void onAnimationStart(Animation paramAnimation) {
		introActivity.isInitialized = true;
	}
}
