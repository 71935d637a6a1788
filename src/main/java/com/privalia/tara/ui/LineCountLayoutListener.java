/*
 * After layout, sizes the message editor to fill the remaining height and records in the activity
 * how many lines fit, the limit MessageTextWatcher compares against; it then unregisters itself so
 * this runs once.
 */
package com.privalia.tara.ui;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;

final class LineCountLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TimelineExportMessageActivity activity;
    final RelativeLayout layout;

    LineCountLayoutListener(TimelineExportMessageActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onGlobalLayout() {
        int bottomMargin = (int)this.activity.getApplicationContext().getResources().getDimension(R.dimen.dp_48);
        int topMargin = (int)this.activity.getApplicationContext().getResources().getDimension(R.dimen.dp_65);
        // The editor gets the layout height minus the activity's reservedHeight and the dp_65 and
        // dp_48 margins, e.g. 1600 − 200 − 195 − 144 = 1061 px.
        int editHeight = this.layout.getMeasuredHeight() - this.activity.reservedHeight - topMargin - bottomMargin;
        this.activity.messageEditText.setHeight(editHeight);
        int padding = (int)this.activity.getApplicationContext().getResources().getDimension(R.dimen.dp_18);
        // Number of text lines that fit into the editor without scrolling
        this.activity.maxLineCount = (editHeight - padding * 2) / this.activity.messageEditText.getLineHeight();
        // One line is added to the floored count: with dp_18 at 54 px and a 50 px line height,
        // (1061 − 108) / 50 = 19, stored as 20.
        this.activity.maxLineCount++;
        ViewTreeObserver observer = this.activity.messageEditText.getViewTreeObserver();
        // removeOnGlobalLayoutListener exists from API 16; older versions need the deprecated
        // removeGlobalOnLayoutListener.
        if(Build.VERSION.SDK_INT >= 16) {
            observer.removeOnGlobalLayoutListener(this);
        } else {
            observer.removeGlobalOnLayoutListener(this);
        }

    }
}
