/*
 * Runs splash start-up work: it records the screen size, attempts push-messaging registration,
 * saves the installed app version, then requests the intro images. Registration happens only when
 * Google Play services report 0 and the device passes the API-level and com.google.android.gsf
 * checks; an UnsupportedOperationException skips the rest of that block. The image request hands
 * this runner to IntroImgCallback and SplashVolleyErrorListener, which continue start-up on
 * success or error.
 */
package com.privalia.tara;

import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;

import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.privalia.tara.api.IntroImageApi;
import com.privalia.tara.util.AppPreferences;

final class SplashInitRunner implements Runnable {
	final SplashActivity splashActivity;

	SplashInitRunner(SplashActivity activity) {
		splashActivity = activity;
	}

	@Override
	public final void run() {
		Point localPoint = AppPreferences.getScreenSize(splashActivity);
		AppPreferences.setWindowWidth(splashActivity.getApplicationContext(),
				localPoint.x);
		AppPreferences.setWindowHeight(splashActivity.getApplicationContext(),
				localPoint.y);

		try {
			if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(splashActivity) == 0) {
				Context localContext = splashActivity;
				int i = Build.VERSION.SDK_INT;
				// Throwing here lets the outer catch skip registration, and both checks come
				// before the receiver is registered, so a failing device never registers it.
				if (i < 8) {
					throw new UnsupportedOperationException(
							"Device must be at least API Level 8 (instead of " + i
									+ ")");
				}
				PackageManager localPackageManager = localContext
						.getPackageManager();
				try {
					localPackageManager.getPackageInfo("com.google.android.gsf", 0);
				} catch (android.content.pm.PackageManager.NameNotFoundException localNameNotFoundException) {
					throw new UnsupportedOperationException(
							"Device does not have package com.google.android.gsf");
				}

				GCMRegistrar.a(splashActivity);
				// The receiver is registered on the activity, so the activity has to unregister it
				// before it is destroyed to avoid a leaked receiver.
				splashActivity.receiver = new SplashMessageReceiver(this);
				splashActivity.registerReceiver(splashActivity.receiver,
						new IntentFilter("com.privalia.honeyside.DISPLAY_MESSAGE"));
				String str = GCMRegistrar.c(splashActivity);
				// When GCMRegistrar.c returns an empty string, d and a are called with the sender
				// list; otherwise its value is saved as the device token.
				if (str.equals("")) {
					SplashActivity localSplashActivity = splashActivity;
					GCMRegistrar.d(localSplashActivity);
					GCMRegistrar.a(localSplashActivity, new String[] { "YOUR_GCM_SENDER_ID" });
				} else {
					AppPreferences.setDeviceToken(splashActivity, str);
				}
				NotificationManager localNotificationManager = (NotificationManager) splashActivity
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// Notification id 0 is cancelled on each run of this block.
				localNotificationManager.cancel(0);
			}
		} catch (UnsupportedOperationException e) {
			// device cannot use push messaging; continue without it
		}
		try {
			PackageManager localPackageManager = splashActivity
					.getPackageManager();
			PackageInfo localPackageInfo;
			// A null PackageManager leaves the stored app version unchanged.
			if (localPackageManager == null) {
				localPackageInfo = null;
			} else {
				localPackageInfo = localPackageManager.getPackageInfo(
						splashActivity.getPackageName(), 0);
			}
			if (localPackageInfo != null) {
				AppPreferences.setCurrentAppVer(splashActivity,
						localPackageInfo.versionName);
			}
		} catch (PackageManager.NameNotFoundException localNameNotFoundException3) {
			localNameNotFoundException3.printStackTrace();
		}
		// The image request runs whether or not the registration and version steps succeeded.
		IntroImageApi localIntroImageApi = new IntroImageApi(
				splashActivity.getApplicationContext());
		localIntroImageApi.loadIntroImages(new IntroImgCallback(this),
				new SplashVolleyErrorListener(this));
	}
}
