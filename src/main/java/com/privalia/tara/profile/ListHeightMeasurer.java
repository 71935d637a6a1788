/*
 * Runs once after layout to decide whether the rows fill the list's height. If they do, or there
 * is no write layout, listEnd turns true unless more pages remain; otherwise listEnd is cleared
 * and the write control is shown. It then removes itself.
 */
package com.privalia.tara.profile;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.privalia.tara.config.AppConfig;

final class ListHeightMeasurer implements ViewTreeObserver.OnGlobalLayoutListener {
	final CommunityFragment owner;

	ListHeightMeasurer(CommunityFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onGlobalLayout() {
		int height = this.owner.listView.getMeasuredHeight();

		int listSize = this.owner.listView.getCount()
				- this.owner.listView.getFooterViewsCount();

		int totalHeight = 0;
		// Sums on-screen row heights and stops once past the list height; e.g. height 1000 and
		// 300-pixel rows stop at 1200.
		for (int i = 0; i < listSize && i < this.owner.listView.getChildCount(); i++) {
			totalHeight += this.owner.listView.getChildAt(i).getHeight();
			if (totalHeight > height) {
				break;
			}
		}

		if ((totalHeight >= height) || (this.owner.writeLayout == null)) {
			if (!this.owner.hasMore) 
			this.owner.listEnd = true;
		}
		else {
			this.owner.listEnd = false;
			
			if(AppConfig.timelineListType.equalsIgnoreCase("params_timeline_list_type_staggred_grid")) {
				if(this.owner.writeButton != null)
					this.owner.writeButton.setVisibility(View.VISIBLE);
			}
			else {
				if(this.owner.writeLayout != null)
					this.owner.writeLayout.setVisibility(View.VISIBLE);
			}
		}

		ViewTreeObserver obs = this.owner.listView.getViewTreeObserver();
		if (Build.VERSION.SDK_INT >= 16) {
			obs.removeOnGlobalLayoutListener(this);
		} else {
			obs.removeGlobalOnLayoutListener(this);
		}
	}
}
