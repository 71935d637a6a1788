/*
 * Receives each loaded page of translations and merges it into the activity's list. Page 1
 * replaces the items and scrolls to the top; later pages are appended. A full page keeps the more
 * footer, a short one removes it, and page then advances. With no items at all, an empty-state
 * footer is shown instead.
 */
package com.privalia.tara.ui;

import android.view.View;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.TranslationData;
import com.privalia.tara.util.AppPreferences;

import java.util.ArrayList;

final class TranslationListCallback implements ListCallback<TranslationData> {
    final TranslationActivity activity;

    TranslationListCallback(TranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(ArrayList<TranslationData> list) {
        // Stops the pull-to-refresh spinner whatever started the load.
        if(this.activity.refreshLayout.isRefreshing()) {
            this.activity.refreshLayout.setRefreshing(false);
        }

        // Page 1 is a fresh load, so old rows are cleared before the new ones are added.
        if(this.activity.page == 1L) {
            this.activity.timelineItems.clear();
        }

        this.activity.timelineItems.addAll(list);
        if(this.activity.timelineItems != null && this.activity.timelineItems.size() > 0) {
            this.activity.listView.removeFooterView(this.activity.emptyFooter);
            if(this.activity.page == 1L) {
                // Posted rather than run now, so the selection happens after this callback's
                // adapter refresh.
                this.activity.listView.postDelayed(new ScrollToTopRunnable3(this), 50L);
            }

            // A short page means there is nothing more to load
            if(list.size() < 20) {
                this.activity.listView.removeFooterView(this.activity.moreView);
            } else {
                // The more footer is added only when no footer exists, so it never appears twice.
                if(this.activity.listView.getFooterViewsCount() == 0) {
                    this.activity.listView.addFooterView(this.activity.moreView);
                }

                if(this.activity.moreView.getVisibility() != View.VISIBLE) {
                    this.activity.moreView.setVisibility(View.VISIBLE);
                }
            }

            this.activity.listView.requestLayout();
            this.activity.adapter.notifyDataSetChanged();
            // page advances only when items exist, so an empty result asks for the same page next
            // time.
            ++this.activity.page;
        } else {
            this.activity.listView.removeFooterView(this.activity.moreView);
            if(this.activity.listView.getFooterViewsCount() == 0) {
                // Same sizing as DeleteResultCallback2: the height below the header, or 180dp when
                // that gap is 180dp or less. E.g. list 1200px, header 300px, 180dp = 540px: 300 <
                // 660, so the height is 900.
                int minHeight = this.activity.listView.getHeight() - this.activity.headerView.getHeight();
                if(this.activity.headerView.getHeight() >= this.activity.listView.getHeight() - AppPreferences.dpToPx(this.activity, 180)) {
                    minHeight = AppPreferences.dpToPx(this.activity, 180);
                }

                this.activity.emptyFooter.setMinimumHeight(minHeight);
                this.activity.listView.addFooterView(this.activity.emptyFooter);
            }
        }

    }
}
