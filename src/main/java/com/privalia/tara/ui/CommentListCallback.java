/*
 * Applies one loaded page of comments to CommentActivity. A pageSeq of -1 means a fresh first
 * page, so the list is cleared before appending and then scrolled back to the top. The refresh
 * spinner is stopped in every case.
 */
package com.privalia.tara.ui;

import android.view.View;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.CommentData;

import java.util.ArrayList;

final class CommentListCallback implements ListCallback<CommentData> {
	final CommentActivity activity;

	CommentListCallback(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoaded(ArrayList<CommentData> list) {
		this.activity.loading = false;
		if (this.activity.refreshLayout.isRefreshing()) {
			this.activity.refreshLayout.setRefreshing(false);
		}
		if (this.activity.pageSeq == -1L) {
			this.activity.comments.clear();
		}
		this.activity.comments.addAll(list);
		this.activity.adapter.notifyDataSetChanged();
		this.activity.loading = false;
		if (this.activity.comments == null || this.activity.comments.size() <= 0) {
			this.activity.listView.setVisibility(View.GONE);
		} else {
			if (this.activity.listView.getVisibility() == View.GONE) {
				this.activity.listView.setVisibility(View.VISIBLE);
			}
			if (this.activity.pageSeq == -1L) {
				// Posted with a 50 ms delay so the selection applies after the list has rebuilt
				// its rows.
				this.activity.listView.postDelayed(new ScrollToTopRunnable(this), 50);
			}
			// Pages hold up to 10 comments, so a shorter page is the last one and loses the "more"
			// footer. A full page keeps the footer and stores its last timelineCommentSeq as the
			// next cursor.
			if (list.size() < 10) {
				this.activity.listView.removeFooterView(this.activity.moreFooterView);
			} else {
				if (this.activity.listView.getFooterViewsCount() == 0) {
					this.activity.listView.addFooterView(this.activity.moreFooterView);
				}
				this.activity.moreFooterView.setVisibility(View.VISIBLE);
				this.activity.pageSeq = list.get(list.size() - 1).getTimelineCommentSeq();
			}
		}
	}
}
