/*
 * Callback whose only action, whatever result it receives, is to send IntroActivity on to
 * goToMain.
 */
package com.privalia.tara;

import com.android.trivialdrivesample.util.IabResult;

final class PurchaseFailListener implements com.android.trivialdrivesample.util.i {
	final IntroActivity introActivity;

	PurchaseFailListener(IntroActivity paramIntroActivity) {
		introActivity = paramIntroActivity;
	}

	@Override
	public final void a(IabResult paramIabResult) {
		introActivity.goToMain();
	}
}
