/*
 * On a long press, makes the message editor focusable by key and touch and shows its cursor.
 */
package com.privalia.tara.ui;

import android.view.View;

final class EditLongClickListener implements View.OnLongClickListener {
    final TimelineExportMessageActivity activity;

    EditLongClickListener(TimelineExportMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.activity.messageEditText.setFocusable(true);
        this.activity.messageEditText.setFocusableInTouchMode(true);
        this.activity.messageEditText.setCursorVisible(true);
        // Returning false leaves the long press unconsumed, so the view's own long-click handling
        // still runs.
        return false;
    }
}
