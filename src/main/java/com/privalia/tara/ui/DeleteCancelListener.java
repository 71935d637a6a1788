/*
 * Negative-button handler of the delete-search-point dialog; it shows the delete button again,
 * undoing the hide done when the dialog opened.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;
import android.view.View;

final class DeleteCancelListener implements android.content.DialogInterface.OnClickListener {
    final SearchPointDeleteClickListener parent;

    DeleteCancelListener(SearchPointDeleteClickListener parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int i) {
        parent.activity.searchPointDeleteButton.setVisibility(View.VISIBLE);
    }
}
