/*
 * Checks the billing answer for the five product IDs in a fixed order and shows IntroActivity's
 * incomplete-payment dialog for the first one found; in every other case it goes to main.
 */
package com.privalia.tara;

import com.android.trivialdrivesample.util.IabResult;

final class InventoryQueryListener implements com.android.trivialdrivesample.util.m {
	final IntroActivity introActivity;

	InventoryQueryListener(IntroActivity paramIntroActivity) {
		introActivity = paramIntroActivity;
	}

	@Override
	public final void a(IabResult paramIabResult, com.android.trivialdrivesample.util.o paramo) {
		// A null second argument or a true b() on the result both lead straight to goToMain.
		if (paramo != null && !paramIabResult.b()) {
			if (introActivity.billingHelper != null) {
				// billingHelper.d() runs before the product checks, whether or not any product is
				// found.
				introActivity.billingHelper.d();
			}
			// handle the first owned product found
			if (paramo.b("candy300")) {
				IntroActivity.showIncompletePaymentDialog(introActivity, paramo.a("candy300"));
			} else if (paramo.b("candy600")) {
				IntroActivity.showIncompletePaymentDialog(introActivity, paramo.a("candy600"));
			} else if (paramo.b("candy900")) {
				IntroActivity.showIncompletePaymentDialog(introActivity, paramo.a("candy900"));
			} else if (paramo.b("candy1200")) {
				IntroActivity.showIncompletePaymentDialog(introActivity, paramo.a("candy1200"));
			} else if (paramo.b("nolimit30")) {
				// Only one dialog is shown per call, so with both "candy600" and "nolimit30"
				// present only "candy600" is passed on.
				IntroActivity.showIncompletePaymentDialog(introActivity, paramo.a("nolimit30"));
			} else {
				introActivity.goToMain();
			}
		} else {
			introActivity.goToMain();
		}
	}
}
