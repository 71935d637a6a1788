/*
 * Runs after the server accepts the cancel: it hands the order back to the list screen with its
 * status set to Q, then closes the detail screen.
 */
package com.privalia.tara.store.activity.history;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;

final class CancelOrderResultCallback implements Callback {

    final CancelOrderConfirmListener confirmListener;

    CancelOrderResultCallback(CancelOrderConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public final void onResult(Object param) {
        Intent intent = new Intent();
        intent.putExtra("history", this.confirmListener.cancelListener.activity.history);
        // The status is changed after putExtra but before setResult and finish hand the intent
        // back to the caller.
        this.confirmListener.cancelListener.activity.history.setStatus("Q");
        // Result code 0 is the one StoreHistoryListActivity.onActivityResult handles; it matches
        // the order by sequence and copies its status.
        confirmListener.cancelListener.activity.setResult(0, intent);
        confirmListener.cancelListener.activity.finish();
    }
}
