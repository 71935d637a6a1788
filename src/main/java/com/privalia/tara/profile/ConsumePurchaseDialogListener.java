package com.privalia.tara.profile;

import android.content.DialogInterface;

import com.android.trivialdrivesample.util.Purchase;

/**
 * Dialog button handler that consumes one stored purchase through
 * CandyStoreFragment.consumePurchase and then closes the dialog.
 */
final class ConsumePurchaseDialogListener implements DialogInterface.OnClickListener {
    final CandyStoreFragment owner;
    final Purchase purchase;

    ConsumePurchaseDialogListener(CandyStoreFragment candyFragment, Purchase purchase) {
        this.owner = candyFragment;
        this.purchase = purchase;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The purchase is fixed when the listener is built, so each dialog consumes exactly the
        // purchase it was created for.
        CandyStoreFragment.consumePurchase(this.owner, this.purchase);
        dialog.dismiss();
    }
}
