/*
 * One-shot 20-second timer started by IntroImgDownloadTask.onPreExecute; since interval equals
 * duration, onTick does nothing, and onFinish cancels splashActivity.connectivityReceiver with
 * interruption if it is still pending or running.
 */
package com.privalia.tara;

import android.os.AsyncTask;
import android.os.CountDownTimer;

final class IntroImgDownloadTimer extends CountDownTimer {
	final IntroImgDownloadTask downloadTask;

	IntroImgDownloadTimer(IntroImgDownloadTask task) {
		super(20000L, 20000L);
		downloadTask = task;
	}

	@Override
	public final void onFinish() {
		// give up on the download when it takes too long
		if (downloadTask.splashActivity.connectivityReceiver.getStatus() == AsyncTask.Status.RUNNING
				|| downloadTask.splashActivity.connectivityReceiver.getStatus() == AsyncTask.Status.PENDING) {
			downloadTask.splashActivity.connectivityReceiver.cancel(true);
		}
	}

	@Override
	public final void onTick(long paramLong) {
	}
}
