/*
 * Timer tick that moves work to the UI thread by posting an IntroAutoSlideRunnable, which decides
 * whether to advance the intro pager.
 */
package com.privalia.tara;

import java.util.TimerTask;

final class IntroAutoSlideTask extends TimerTask {
	final IntroActivity introActivity;

	IntroAutoSlideTask(IntroActivity paramIntroActivity) {
		introActivity = paramIntroActivity;
	}

	@Override
	public final void run() {
		introActivity.runOnUiThread(new IntroAutoSlideRunnable(this));
	}
}
