/*
 * Asks the user to confirm cancelling the shown order before any request is sent; only the
 * positive button goes on to the cancel request, while the negative button has no listener and
 * just dismisses the dialog.
 */
package com.privalia.tara.store.activity.history;

import android.app.AlertDialog;
import android.view.View;

import com.privalia.honeyside.R;

final class CancelOrderClickListener implements View.OnClickListener {
    final StoreHistoryActivity activity;

    CancelOrderClickListener(StoreHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getResources().getString(R.string.goods_confirm_cancel));
        // Passing this listener lets the confirm step reach the detail activity's communicator and
        // order through its activity field.
        builder.setPositiveButton(activity.getResources().getString(R.string.confirm), new CancelOrderConfirmListener(this)).setNegativeButton(activity.getResources().getString(R.string.cancel), null);
        builder.show();
    }
}
