/*
 * Handles the delete search point button. It hides the button and asks for confirmation in a
 * dialog. Confirming moves the selection back to the user's position, and cancelling shows the
 * button again.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.view.View;

import com.privalia.honeyside.R;

final class SearchPointDeleteClickListener implements android.view.View.OnClickListener {
    final GoogleMapActivity activity;

    SearchPointDeleteClickListener(GoogleMapActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
        default:
            return;

        case R.id.btn_delete_search_point: 
            // Hiding first means each dialog button decides whether the button comes back.
            activity.searchPointDeleteButton.setVisibility(View.GONE);
            new AlertDialog.Builder(activity).setMessage(activity.getResources().getString(R.string.question_delete_location)).setPositiveButton(activity.getResources().getString(R.string.confirm), new ConfirmLocationListener(this)).setNegativeButton(activity.getResources().getString(R.string.cancel), new DeleteCancelListener(this)).show();
            break;
        }
    }
}
