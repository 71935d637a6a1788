package com.privalia.tara;

final class IntroAutoSlideRunnable implements Runnable {
	final IntroAutoSlideTask introTimerTask;

	IntroAutoSlideRunnable(IntroAutoSlideTask paramIntroAutoSlideTask) {
		introTimerTask = paramIntroAutoSlideTask;
	}

	@Override
	public final void run() {
		// Advances the pager only while slid up, not animating and not already scrolling.
		if ((!introTimerTask.introActivity.pagerScrolling)
				&& (!introTimerTask.introActivity.isInitialized) && (introTimerTask.introActivity.isSlidUp)) {
			introTimerTask.introActivity.introPager.setCurrentItem(
					introTimerTask.introActivity.introPager.getCurrentItem() + 1, true);
		}
	}
}
