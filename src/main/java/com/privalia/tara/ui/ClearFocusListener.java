/*
 * When the keyboard-hidden callback fires, takes focus off the comment screen's input field and
 * hides its cursor, so the field no longer looks active.
 */
package com.privalia.tara.ui;

import com.privalia.tara.view.FocusCallback;

final class ClearFocusListener implements FocusCallback {

    final CommentWriteActivity owner;

    ClearFocusListener(CommentWriteActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onKeyboardHidden() {
        owner.inputEdit.clearFocus();
        owner.inputEdit.setCursorVisible(false);
    }
}
