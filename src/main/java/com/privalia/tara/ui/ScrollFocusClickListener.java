/*
 * Prepares the message editor for typing on a click: the image pager stops taking touch focus,
 * EditFocusRunnable is posted to focus the editor 100 ms later, and with scrollOnOpen the scroll
 * view jumps to its bottom and gets a ScrollFocusLayoutListener on its tree observer.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.privalia.honeyside.R;

final class ScrollFocusClickListener implements View.OnClickListener {
    final TimelineExportMessageActivity activity;
    final boolean scrollOnOpen;

    ScrollFocusClickListener(TimelineExportMessageActivity activity, boolean scrollOnOpen) {
        this.activity = activity;
        this.scrollOnOpen = scrollOnOpen;
    }

    @Override
    public final void onClick(View view) {
        // EditFocusClearCallback turns this back on when the keyboard is hidden.
        this.activity.imagePager.setFocusableInTouchMode(false);
        Runnable focusRunnable = new EditFocusRunnable(this);
        this.activity.messageEditText.postDelayed(focusRunnable, 100L);
        if(this.scrollOnOpen) {
            ScrollView scrollView = (ScrollView)this.activity.findViewById(R.id.scrollView);
            scrollView.fullScroll(View.FOCUS_DOWN);
            ViewTreeObserver observer = scrollView.getViewTreeObserver();
            if(observer != null) {
                ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ScrollFocusLayoutListener(this, scrollView);
                observer.addOnGlobalLayoutListener(layoutListener);
            }
        }
    }
}
