/*
 * Hides the privacy screen's progress bar. The web chrome client posts it with a delay once page
 * progress reaches 100.
 */
package com.privalia.tara.ui;

import android.view.View;

final class PrivacyHideProgressRunnable implements Runnable {

	PrivacyHideProgressRunnable(PrivacyWebChromeClient2 client) {
		this.client = client;
	}

	@Override
	public final void run() {
		client.activity.progressBar.setVisibility(View.GONE);
	}
	
	final PrivacyWebChromeClient2 client;
}
