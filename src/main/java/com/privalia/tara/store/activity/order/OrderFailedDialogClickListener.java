/*
 * Confirm button handler for the payment failed dialog: dismisses the dialog, then finishes the
 * PayPal payment activity so the user leaves the failed page.
 */
package com.privalia.tara.store.activity.order;

import android.content.DialogInterface;

final class OrderFailedDialogClickListener implements DialogInterface.OnClickListener {
    final PaypalWebViewClient webViewClient;
    OrderFailedDialogClickListener(PaypalWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        webViewClient.activity.finish();
    }
}
