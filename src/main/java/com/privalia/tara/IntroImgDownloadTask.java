/*
 * Background download of queued intro images for the splash screen. Entries are taken from
 * splashActivity.introImageList, each is saved under the intro image directory as
 * "<mediaSeq>_<currentTimeMillis>", and it is removed from the list once downloadFile returns.
 * Whether the task finishes or is cancelled, the remaining queue is written back as JSON to
 * "introImgDatas" and start-up proceeds with requestTimezone. onPreExecute replaces any running
 * countDownTimer with an IntroImgDownloadTimer.
 */
package com.privalia.tara;

import android.os.AsyncTask;

import com.privalia.tara.data.IntroImgMediaData;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.FileUtils;
import com.privalia.tara.util.IntroImagePaths;

final class IntroImgDownloadTask extends AsyncTask {
	final SplashActivity splashActivity;

	private IntroImgDownloadTask(SplashActivity paramSplashActivity) {
		splashActivity = paramSplashActivity;
	}

	/**
	 * The byte parameter is unused; it only gives this constructor a signature distinct from the
	 * private one.
	 */
	IntroImgDownloadTask(SplashActivity paramSplashActivity, byte paramByte) {
		this(paramSplashActivity);
	}

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject) {
		// download at most the last two queued images, newest index first
		int i = splashActivity.introImageList.size();
		int j = 2;
		if (i > j)
			i = j;
		// With 5 queued entries i becomes 2 and the loop handles indices 1 then 0; with 1 entry
		// only index 0; with none, k starts at -1 and the task returns at once.
		j = i + -1;
		for (int k = j;; k--) {
			// isCancelled is checked only here, before each file.
			if ((k < 0) || (isCancelled()))
				return null;
			IntroImgMediaData localIntroImgMediaData = ((IntroImgMediaData) splashActivity.introImageList
					.get(k));
			String str1 = localIntroImgMediaData.getIntroImageMediaSeq() + "_"
					+ String.valueOf(System.currentTimeMillis());
			FileUtils.downloadFile(
					splashActivity,
					((IntroImgMediaData) splashActivity.introImageList.get(k))
							.getUrl(), IntroImagePaths.introImagePath,
					str1);
			// Removing from the highest index down keeps index k-1 valid for the next pass, so the
			// saved queue lists only entries not yet downloaded.
			splashActivity.introImageList.remove(k);
		}
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
		// AsyncTask calls onCancelled instead of onPostExecute, so between them the queue is saved
		// and requestTimezone is called once per run.
		String str = splashActivity.gson.toJson(splashActivity.introImageList);
		AppPreferences.putStringPreference(
				splashActivity.getApplicationContext(), "introImgDatas", str);
		SplashActivity.requestTimezone(splashActivity);
	}

	@Override
	protected final void onPostExecute(Object paramObject) {
		String str = splashActivity.gson.toJson(splashActivity.introImageList);
		AppPreferences.putStringPreference(
				splashActivity.getApplicationContext(), "introImgDatas", str);
		SplashActivity.requestTimezone(splashActivity);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// Cancelling any earlier timer first keeps it from firing during this download.
		if (splashActivity.countDownTimer != null)
			splashActivity.countDownTimer.cancel();
		SplashActivity localSplashActivity = splashActivity;
		IntroImgDownloadTimer localIntroImgDownloadTimer = new IntroImgDownloadTimer(
				this);
		localSplashActivity.countDownTimer = localIntroImgDownloadTimer;
		splashActivity.countDownTimer.start();
	}
}
