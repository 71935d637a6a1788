/*
 * Translates touch gestures on the intro screen into slide-panel moves. Each callback first checks
 * isInitialized, which the animation listeners hold true from the start to the end of an
 * animation, so gestures are ignored while the panel animates. When auto-login is on and a member
 * is stored, flings and scrolls only claim vertical motion and a tap starts auto-login; otherwise
 * vertical flings call animateSlide, vertical scrolls drag the panel through
 * IntroActivity.moveSlide, and taps call animateSlide after setting isTopPosition.
 */
package com.privalia.tara;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.privalia.tara.util.AppPreferences;

final class IntroGestureListener extends GestureDetector.SimpleOnGestureListener {
	final IntroActivity introActivity;

	IntroGestureListener(IntroActivity activity) {
		introActivity = activity;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean flag = false;

		if (!introActivity.isInitialized) {
			if (introActivity.isAutoLogin && AppPreferences.getLoginMember(introActivity) != null) {
				// The fling is consumed only when it is more vertical than horizontal, e.g.
				// velocityX 100 and velocityY -900 returns true, while a mostly horizontal fling
				// returns false.
				if (Math.abs(velocityX) < Math.abs(velocityY)) {
					flag = true;
				}
			} else {

				// Fling direction is not checked here: any mostly vertical fling, up or down,
				// calls animateSlide.
				if (Math.abs(velocityX) < Math.abs(velocityY)) {
					introActivity.animateSlide();
				}
				if (Math.abs(velocityX) < Math.abs(velocityY)) {
					flag = true;
				}
			}
		}

		return flag;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		boolean flag = false;

		if (!introActivity.isInitialized) {
			if (introActivity.isAutoLogin && AppPreferences.getLoginMember(introActivity) != null) {
				if (Math.abs(distanceX) < Math.abs(distanceY)) {
					flag = true;
				}
			} else {
				// Once a drag is pending and marked vertical, later steps skip the axis test and
				// keep moving the panel, so a drag that drifts sideways still follows its vertical
				// component.
				if (introActivity.pendingSlide && introActivity.isVerticalScroll) {
					// distanceY is the previous position minus the current one, so a positive
					// value means the finger moved up; isTopPosition records the direction before
					// moveSlide gets the truncated pixel delta, and a zero delta changes nothing.
					if (distanceY > 0) {
						introActivity.isTopPosition = false;
						IntroActivity.moveSlide(introActivity, (int) distanceY);
					} else if (distanceY < 0) {

						introActivity.isTopPosition = true;
						IntroActivity.moveSlide(introActivity, (int) distanceY);
					}
				} else {
					// IntroActivity.markPendingSlide runs on every step until a vertical drag is under
					// way.
					IntroActivity.markPendingSlide(introActivity);
					// The first step decides the axis: distanceX 3 and distanceY -12 sets
					// isVerticalScroll, sets isTopPosition and moves the panel by -12, while a
					// mostly horizontal step clears isVerticalScroll and leaves the panel in
					// place.
					if (Math.abs(distanceX) < Math.abs(distanceY)) {
						introActivity.isVerticalScroll = true;
						if (distanceY > 0) {
							introActivity.isTopPosition = false;
							IntroActivity.moveSlide(introActivity, (int) distanceY);
						} else if (distanceY < 0) {

							introActivity.isTopPosition = true;
							IntroActivity.moveSlide(introActivity, (int) distanceY);
						}
					} else {

						introActivity.isVerticalScroll = false;
					}
				}

				// The return value depends only on this step's axis, not on isVerticalScroll, so a
				// sideways step of a vertical drag still returns false.
				if (Math.abs(distanceX) < Math.abs(distanceY)) {
					flag = true;
				}
			}
		}
		return flag;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		boolean flag = false;

		if (!introActivity.isInitialized) {
			IntroActivity activity = introActivity;
			if(introActivity.isAutoLogin && AppPreferences.getLoginMember(introActivity) != null){
				// With auto-login, the tap hides the login panel before IntroActivity.autoLogin
				// starts, and no slide animation runs.
				introActivity.hideLoginPanel();
				IntroActivity.autoLogin(introActivity);
				flag = super.onSingleTapConfirmed(e);
			}else{
			// isTopPosition is set to the inverse of isSlidUp before animateSlide is called.
			boolean bool = !activity.isSlidUp;
			activity.isTopPosition = bool;
			introActivity.animateSlide();
			flag = super.onSingleTapConfirmed(e);
			}
		}
		return flag;
	}
}
