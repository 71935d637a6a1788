/*
 * Handles the intro-image list returned by the server during splash start-up. Its sequence number
 * is compared with the one stored as "introImgSeq", and the local image directory is deleted when
 * they differ. Every media entry with no matching file is queued in splashActivity.introImageList,
 * and that queue is saved as JSON under "introImgDatas". With an unchanged sequence and at least
 * two files, start-up goes on with requestTimezone; otherwise the new sequence is stored and
 * connectivityReceiver is executed.
 */
package com.privalia.tara;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.IntroImgData;
import com.privalia.tara.data.IntroImgMediaData;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.FileUtils;
import com.privalia.tara.util.IntroImagePaths;

import java.io.File;

final class IntroImgCallback implements Callback {
	final SplashInitRunner initTask;

	IntroImgCallback(SplashInitRunner paramSplashInitRunner) {
		initTask = paramSplashInitRunner;
	}

	@Override
	public final void onResult(Object paramObject) {
		IntroImgData localIntroImgData = (IntroImgData) paramObject;
		String str = FileUtils.getImageDirectory(
				initTask.splashActivity.getApplicationContext(),
				IntroImagePaths.introImagePath);
		File localFile1 = new File(str);
		if (localIntroImgData.getIntroImageSeq() != AppPreferences
				.getLongPreference(
						initTask.splashActivity.getApplicationContext(),
						"introImgSeq")) {
			AppPreferences.deleteDirectory(str);
		}
		// queue every image whose sequence number has no file in the directory yet
		for (IntroImgMediaData localIntroImgMediaData : localIntroImgData.getIntroImgMediaDatas()) {
			boolean bool = false;
			// Files are matched by the number before the first underscore of their name, the
			// "<mediaSeq>_<millis>" pattern IntroImgDownloadTask writes, e.g. "7_123456" matches
			// media seq 7; a name without a leading integer makes parseInt throw
			// NumberFormatException, which is not caught here.
			if (localFile1.exists() && localFile1.listFiles().length > 0) {
				File[] arrayOfFile = localFile1.listFiles();
				for (File localFile2 : arrayOfFile) {
					String[] arrayOfString = localFile2.getName().split("_");
					if (Integer.parseInt(arrayOfString[0]) == localIntroImgMediaData
							.getIntroImageMediaSeq()) {
						bool = true;
						break;
					}
				}
			}
			if (!bool) {
				initTask.splashActivity.introImageList.add(
						localIntroImgMediaData);
			}
		}
		String str1 = initTask.splashActivity.gson
				.toJson(initTask.splashActivity.introImageList);
		AppPreferences.putStringPreference(
				initTask.splashActivity.getApplicationContext(),
				"introImgDatas", str1);
		// The stored sequence is read again here; after a mismatch above it still differs, because
		// the new value is written only in the else branch. A matching sequence with one file left
		// still takes the download path.
		if ((localIntroImgData.getIntroImageSeq() == AppPreferences
				.getLongPreference(
						initTask.splashActivity.getApplicationContext(),
						"introImgSeq"))
				&& (localFile1.exists()) && (localFile1.listFiles().length >= 2)) {
			SplashActivity.requestTimezone(initTask.splashActivity);
		} else {
			// Storing the new sequence before downloading means a later start with the same server
			// sequence takes the first branch once two files exist.
			AppPreferences.putLongPreference(
					initTask.splashActivity.getApplicationContext(),
					"introImgSeq", localIntroImgData.getIntroImageSeq());
			initTask.splashActivity.connectivityReceiver.execute(new String[0]);
		}
	}
}
