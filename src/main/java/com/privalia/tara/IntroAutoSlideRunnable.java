package com.privalia.tara;

final class IntroAutoSlideRunnable implements Runnable {
	final IntroAutoSlideTask introTimerTask;

	IntroAutoSlideRunnable(IntroAutoSlideTask paramIntroAutoSlideTask) {
		introTimerTask = paramIntroAutoSlideTask;
	}

	@Override
	public final void run() {
		// Advances the pager only while slid up, not animating and before hasShownIntro is set.
		if ((!introTimerTask.introActivity.hasShownIntro)
				&& (!introTimerTask.introActivity.isInitialized) && (introTimerTask.introActivity.isSlidUp)) {
			introTimerTask.introActivity.introPager.setCurrentItem(
					introTimerTask.introActivity.introPager.getCurrentItem() + 1, true);
		}
	}
}
