/*
 * java.util.Timer task that hops to the UI thread and posts SplashStartIntroRunnable to open the
 * intro screen.
 */
package com.privalia.tara;

import java.util.TimerTask;

final class SplashTimerTask extends TimerTask {
	final SplashActivity splashActivity;

	SplashTimerTask(SplashActivity paramSplashActivity) {
		splashActivity = paramSplashActivity;
	}

	@Override
	public final void run() {
		splashActivity.runOnUiThread(new SplashStartIntroRunnable(this));
	}
}
