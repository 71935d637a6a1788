/*
 * On click, gives the comment input focus, makes it focusable, including in touch mode, and shows
 * its cursor.
 */
package com.privalia.tara.ui;

import android.view.View;

final class PhotoCommentFocusListener implements View.OnClickListener {
    final CommentWriteActivity owner;

    PhotoCommentFocusListener(CommentWriteActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.inputEdit.requestFocus();
        owner.inputEdit.setFocusable(true);
        owner.inputEdit.setFocusableInTouchMode(true);
        owner.inputEdit.setCursorVisible(true);
    }
}
