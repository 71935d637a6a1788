/*
 * Runs once after the detail screen has been laid out. When the content text wraps past three
 * lines, it sets the margin view's height so that about three lines of text fit above the
 * interaction footer, and it removes the footer's padding. It then unregisters itself, so later
 * layouts do not resize the margin again.
 */
package com.privalia.tara.ui;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;

final class DetailTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PRDetailImageActivity activity;

    DetailTextLayoutListener(PRDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        RelativeLayout uiLayout = (RelativeLayout) activity.aQuery.id(R.id.timeline_detail_image_ui_layout).getView();
        LinearLayout interactionLayout = (LinearLayout) activity.aQuery.id(R.id.interactionFooter).getView();
        if (activity.contentTextView.getLineCount() > 3) {
            float offset25 = activity.getApplicationContext().getResources().getDimension(R.dimen.dp_15);
            // For example, a UI layout of 1000 px, a footer of 200 px, a line height of 40 px and
            // dp_15 resolving to 30 px give 1000 - 200 - 120 - 30 - 15 = 635 px. The halved offset
            // uses integer division, so 31 px would take off 31 + 15.
            int height = uiLayout.getHeight() - interactionLayout.getHeight() - activity.contentTextView.getLineHeight() * 3 - ((int) offset25) - (((int) offset25) / 2);
            View marginView = activity.aQuery.id(R.id.contentMarginView).getView();
            LinearLayout.LayoutParams marginParam = (LinearLayout.LayoutParams) marginView.getLayoutParams();
            marginParam.height = height;
            marginView.setLayoutParams(marginParam);
            interactionLayout.setPadding(0, 0, 0, 0);
        }
        // From SDK 16 on, removal uses the newer method name, and below that the older one. If the
        // listener were not removed, the margin would be recomputed on every layout pass.
        ViewTreeObserver observer = activity.contentTextView.getViewTreeObserver();
        if (Build.VERSION.SDK_INT >= 16 /* Build.VERSION_CODES.JELLY_BEAN */) {
            observer.removeOnGlobalLayoutListener(this);
        } else {
            observer.removeGlobalOnLayoutListener(this);
        }
    }
}
