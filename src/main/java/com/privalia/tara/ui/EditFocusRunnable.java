/*
 * Gives the message editor focus and a visible cursor; ScrollFocusClickListener posts it to run
 * 100 ms after a click.
 */
package com.privalia.tara.ui;

final class EditFocusRunnable implements Runnable {
    final ScrollFocusClickListener owner;

    EditFocusRunnable(ScrollFocusClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // With empty text this puts the cursor at index 0; non-empty text keeps its current
        // selection.
        if(this.owner.activity.messageEditText.getText().length() <= 0) {
            this.owner.activity.messageEditText.setSelection(this.owner.activity.messageEditText.getText().length());
        }

        this.owner.activity.messageEditText.requestFocus();
        this.owner.activity.messageEditText.requestFocusFromTouch();
        this.owner.activity.messageEditText.setCursorVisible(true);
    }
}
