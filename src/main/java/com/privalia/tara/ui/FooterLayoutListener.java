/*
 * One-shot layout listener for the image detail screen that, once the title is laid out, limits a
 * long title to three visible lines above the interaction footer by resizing a margin view, then
 * unregisters itself.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;

final class FooterLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    final WhisperDetailImageActivity activity;

    FooterLayoutListener(WhisperDetailImageActivity whisperdetailimageactivity)
    {
        activity = whisperdetailimageactivity;
    }

    @Override
    @SuppressWarnings("deprecation")
	public final void onGlobalLayout() {
        // Heights and line counts are read here because they are only meaningful after layout has
        // run.
        int i = ((RelativeLayout)activity.query.id(R.id.whisper_detail_01).getView()).getHeight();
        int lineHeight = activity.titleView.getLineHeight();
        LinearLayout linearlayout = (LinearLayout)activity.query.id(R.id.interactionFooter).getView();
        int j = linearlayout.getHeight();
        int k = activity.titleView.getLineCount();
        // Long text: shrink the top margin so only three lines show above the footer
        if(k > 3)
        {
            int l = (int)activity.getApplicationContext().getResources().getDimension(R.dimen.dp_18);
            // Example: a 1200px container, a 200px footer, a 40px line height and an 18dp
            // dimension of 54px give a margin of 1200 - 200 - 120 - 54 = 826px.
            int contentHeight = i - j - lineHeight * 3 - l;
            View marginView = activity.query.id(R.id.contentMarginView).getView();
            android.widget.LinearLayout.LayoutParams layoutparams = (android.widget.LinearLayout.LayoutParams)marginView.getLayoutParams();
            if(layoutparams != null)
            {
                layoutparams.height = contentHeight;
                marginView.setLayoutParams(layoutparams);
            }
            // Footer padding is cleared only in the long-title case; titles of three lines or
            // fewer keep the layout as inflated.
            linearlayout.setPadding(0, 0, 0, 0);
        }
        ViewTreeObserver viewtreeobserver;
        viewtreeobserver = activity.titleView.getViewTreeObserver();
        // Removal happens on the first pass, so the adjustment runs once;
        // removeOnGlobalLayoutListener exists from API 16, and older versions use the deprecated
        // name.
        if(android.os.Build.VERSION.SDK_INT < 16)
            viewtreeobserver.removeGlobalOnLayoutListener(this);
        else
            viewtreeobserver.removeOnGlobalLayoutListener(this);
        return;
    }
}
