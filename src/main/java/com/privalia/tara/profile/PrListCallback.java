/*
 * Receives the PR list shown as the timeline header. When a registered member with a sequence of 0
 * or more is set, the header is hidden. Otherwise the list is used only in the staggered-grid
 * layout on the all-timelines menu.
 */
package com.privalia.tara.profile;

import android.view.View;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.data.PRData;

import java.util.ArrayList;

final class PrListCallback implements ListCallback<PRData> {
	final TimelineFragment fragment;
	PrListCallback(TimelineFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onLoaded(ArrayList<PRData> prs) {
		// Results that arrive after the fragment has lost its activity or view are ignored.
		if ((fragment.getActivity() != null) && (fragment.getView() != null)) {
			if ((fragment.registeredMember != null) && (fragment.registeredMember.getMemberSeq() >= 0L)) {
				fragment.adapter.setShowHeader(false);
			} else if (AppConfig.timelineListType == "params_timeline_list_type_staggred_grid") {
				if (fragment.menuType == fragment.getResources().getInteger(
						R.integer.menu_key_timeline_all)) {
					// The list view may have been hidden by an empty first page, and a header
					// alone should bring it back.
					if (fragment.recyclerView.getVisibility() == View.GONE) {
						fragment.recyclerView.setVisibility(View.VISIBLE);
					}
					fragment.adapter.setPrList(prs);
					fragment.adapter.setShowHeader(true);
				}
			}
		}
	}
}
