/*
 * UI-thread step of the splash timer that stops any pending countDownTimer and opens IntroActivity
 * with the no-action-bar open transition.
 */
package com.privalia.tara;

import android.content.Intent;

import com.privalia.honeyside.R;

final class SplashStartIntroRunnable implements Runnable {
	final SplashTimerTask timerTask;

	SplashStartIntroRunnable(SplashTimerTask paramSplashTimerTask) {
		timerTask = paramSplashTimerTask;
	}

	@Override
	public final void run() {
		if (timerTask.splashActivity.countDownTimer != null) {
			timerTask.splashActivity.countDownTimer.cancel();
			// Nulling the field after cancel tells later null checks, such as the one in
			// IntroImgDownloadTask.onPreExecute, that no timer is left to cancel.
			timerTask.splashActivity.countDownTimer = null;
		}
		Intent localIntent = new Intent(timerTask.splashActivity, IntroActivity.class);
		timerTask.splashActivity.startActivity(localIntent);
		SplashActivity localSplashActivity = timerTask.splashActivity;
		int i = R.anim.open_enter_noactionbar;
		int j = R.anim.open_exit_noactionbar;
		localSplashActivity.overridePendingTransition(i, j);
	}
}
