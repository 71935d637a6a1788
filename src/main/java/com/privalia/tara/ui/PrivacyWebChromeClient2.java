/*
 * Mirrors web page load progress in the privacy screen's progress bar, keeping the bar visible
 * while loading and hiding it shortly after completion.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PrivacyWebChromeClient2 extends WebChromeClient {

	private PrivacyWebChromeClient2(SettingPrivacyActivity activity) {
		this.activity = activity;
	}

	PrivacyWebChromeClient2(SettingPrivacyActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// Scales 0–100 progress to the bar's range, multiplying before dividing so integer
		// division keeps precision: max 1000 and progress 37 give 370.
		activity.progressBar.setProgress(activity.progressBar.getMax() * newProgress / 100);
		if (newProgress != 100) {
			activity.progressBar.setVisibility(View.VISIBLE);
	      } else {
	    	  // The hide runs 100 ms later through a runnable, so the full bar stays visible that
	    	  // long.
	    	  activity.progressBar.postDelayed(new PrivacyHideProgressRunnable(this), 100);
	      }
	}

	final SettingPrivacyActivity activity;
}
