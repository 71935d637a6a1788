/*
 * When the keyboard is reported hidden, lets the image pager take touch focus again and removes
 * focus and the visible cursor from the message editor, undoing what ScrollFocusClickListener sets
 * up on a click.
 */
package com.privalia.tara.ui;

import com.privalia.tara.view.FocusCallback;

final class EditFocusClearCallback implements FocusCallback {
    final TimelineExportMessageActivity activity;

    EditFocusClearCallback(TimelineExportMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyboardHidden() {
        this.activity.imagePager.setFocusableInTouchMode(true);
        this.activity.messageEditText.clearFocus();
        this.activity.messageEditText.setCursorVisible(false);
    }
}
