/*
 * After each edit, turns web URLs and email addresses in the message into links and, when
 * adjustPadding is set, trades the editor's top and bottom padding against its line count and the
 * maxLineCount measured by LineCountLayoutListener.
 */
package com.privalia.tara.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.util.Linkify;

import com.privalia.honeyside.R;

final class MessageTextWatcher implements TextWatcher {
    final TimelineExportMessageActivity activity;
    final boolean adjustPadding;

    MessageTextWatcher(TimelineExportMessageActivity activity, boolean adjustPadding) {
        this.activity = activity;
        this.adjustPadding = adjustPadding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Linkify adds its spans to the Editable in place, so the links appear in the editor's own
        // text.
        Linkify.addLinks(editable, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        if(this.adjustPadding) {
            int topPadding = (int)this.activity.getApplicationContext().getResources().getDimension(R.dimen.dp_18);
            // Example: with maxLineCount 20, a 21st line sets top and bottom padding to 0; at 20
            // lines or fewer the top padding returns to dp_18 while the bottom keeps whatever
            // value it currently has.
            if(this.activity.messageEditText.getLineCount() > this.activity.maxLineCount) {
                int paddingLeft = this.activity.messageEditText.getPaddingLeft();
                int paddingRight = this.activity.messageEditText.getPaddingRight();
                this.activity.messageEditText.setPadding(paddingLeft, 0, paddingRight, 0);
            } else {
                int paddingLeft = this.activity.messageEditText.getPaddingLeft();
                int paddingRight = this.activity.messageEditText.getPaddingRight();
                int paddingBottom = this.activity.messageEditText.getPaddingBottom();
                this.activity.messageEditText.setPadding(paddingLeft, topPadding, paddingRight, paddingBottom);
            }

            this.activity.messageEditText.requestLayout();
        }

    }

    /**
     * The before and during hooks stay empty; only the finished text is processed.
     */
    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
