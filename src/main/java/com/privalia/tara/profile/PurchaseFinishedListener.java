/*
 * Purchase callback. When result.b() is true the result is logged and ignored; otherwise the
 * purchase goes straight to consumePurchase, without a confirmation dialog.
 */
package com.privalia.tara.profile;

import com.android.trivialdrivesample.util.k;
import com.android.trivialdrivesample.util.IabResult;
import com.android.trivialdrivesample.util.Purchase;

// Callback for when a purchase is finished
final class PurchaseFinishedListener implements k {
    final CandyStoreFragment owner;

    PurchaseFinishedListener(CandyStoreFragment candyFragment) {
        this.owner = candyFragment;
    }

    @Override
    public void a(IabResult result, Purchase purchase) {
        if (result.b()) {
            owner.logDebug("Error purchasing: " + result);
            return;
        }

        CandyStoreFragment.consumePurchase(owner, purchase);
    }
}
