/*
 * Adjusts the purchase list container's margins during scrolling and adds a bottom margin only
 * when the end of the list is in view.
 */
package com.privalia.tara.ui;

import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;

final class ListScrollListener implements android.widget.AbsListView.OnScrollListener {
    final CandyStorePurchaseActivity activity;

    ListScrollListener(CandyStorePurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // -1 by -1 means MATCH_PARENT in both directions. New params are applied on every scroll
        // callback.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        // With 20 items and 5 visible, the end counts as reached from first visible item 15
        // onward. An empty list never gets the bottom margin.
        if (firstVisibleItem >= totalItemCount - visibleItemCount && totalItemCount != 0) {
            layoutParams.setMargins((int)this.activity.getResources().getDimension(R.dimen.dp_10), 0, (int)this.activity.getResources().getDimension(R.dimen.dp_10), (int)this.activity.getResources().getDimension(R.dimen.dp_10));
        } else {
            layoutParams.setMargins((int)this.activity.getResources().getDimension(R.dimen.dp_10), 0, (int)this.activity.getResources().getDimension(R.dimen.dp_10), 0);
        }
        this.activity.listLayout.setLayoutParams(layoutParams);
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {}
}
