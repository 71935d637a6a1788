/*
 * Callback for a billing helper result: when a() on the result is false it goes straight to main;
 * otherwise it passes billingHelper a list of five product IDs together with connectionCallback.
 */
package com.privalia.tara;

import com.android.trivialdrivesample.util.IabResult;

import java.util.ArrayList;

final class InventoryCheckListener implements com.android.trivialdrivesample.util.l {
	final IntroActivity introActivity;

	InventoryCheckListener(IntroActivity paramIntroActivity) {
		introActivity = paramIntroActivity;
	}

	@Override
	public final void a(IabResult paramIabResult) {
		boolean bool1 = paramIabResult.a();
		if (!bool1) {
			introActivity.goToMain();
		} else {
			ArrayList<String> localArrayList = new ArrayList<>();
			localArrayList.add("candy300");
			localArrayList.add("candy600");
			localArrayList.add("candy900");
			localArrayList.add("candy1200");
			localArrayList.add("nolimit30");
			try {
				introActivity.billingHelper.a(localArrayList,
						introActivity.connectionCallback);
			} catch (IllegalStateException localIllegalStateException) {
				localIllegalStateException.printStackTrace();
				introActivity.goToMain();
			}
		}
	}
}
