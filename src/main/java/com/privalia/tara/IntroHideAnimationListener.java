/*
 * Animation callbacks for hiding the login panel: onAnimationStart sets isInitialized, disables
 * pager swipes and hides the download button, and onAnimationEnd shows the slid-up panel before
 * clearing the flag.
 */
package com.privalia.tara;

import android.view.View;
import android.view.animation.Animation;

final class IntroHideAnimationListener implements Animation.AnimationListener {
	final IntroActivity introActivity;

	IntroHideAnimationListener(IntroActivity paramIntroActivity) {
		introActivity = paramIntroActivity;
	}

	@Override
	public final void onAnimationEnd(Animation paramAnimation) {
		if (introActivity.isSlidUp) {
			IntroActivity.rotateSlideImage(introActivity);
		}
		introActivity.loginText.setVisibility(View.INVISIBLE);
		IntroActivity.showSlidUpPanel(introActivity);
		// Removing the animation from slideRoot and cancelling it comes before isInitialized is
		// reset, so gestures resume only once the view no longer carries it.
		introActivity.slideRoot.setAnimation(null);
		paramAnimation.cancel();
		introActivity.isInitialized = false;
	}

	@Override
	public final void onAnimationRepeat(Animation paramAnimation) {
	}

	@Override
	public final void onAnimationStart(Animation paramAnimation) {
		introActivity.isInitialized = true;
		introActivity.introPager.setEnabledSwipe(false);
		introActivity.downloadButton.setVisibility(View.GONE);
	}
}
