/*
 * Handles each page of profile history returned by ProfileApi. It appends the page to the
 * fragment's shared list, refreshes the list view and advances the fragment's page counter. When
 * no history has loaded at all, it instead resizes the list to wrap its content.
 */
package com.privalia.tara.profile;

import android.widget.RelativeLayout;

import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.ProfileHistoryData;
import com.privalia.tara.ui.SlideMainActivity;

import java.util.ArrayList;

final class HistoryResponseListener
  implements ListCallback<ProfileHistoryData>
{
  final ProfileUserFragment fragment;

  HistoryResponseListener(ProfileUserFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onLoaded(ArrayList<ProfileHistoryData> list)
  {
    // Cleared first so that the list view can fire another load-more request.
    this.fragment.listView.isLoading = false;
    this.fragment.historyList.addAll(list);
    if ((SlideMainActivity)this.fragment.getActivity() == null)
      return;
    if ((this.fragment.historyList != null) && (this.fragment.historyList.size() != 0))
    {
      // a short page means there is nothing more to load
      if (list.size() < 20)
        this.fragment.listView.setOnLoadMoreListener(null);
      this.fragment.listView.requestLayout();
      if (this.fragment.adapter != null)
        this.fragment.adapter.notifyDataSetChanged();
      // Page is still 1 only on the first non-empty load, because it is incremented just below, so
      // only that load scrolls to the top. The post makes the scroll run after the pending layout.
      if (this.fragment.page == 1)
        this.fragment.listView.post(new ScrollToTopTask(this));
      ProfileUserFragment profileUserFragment = this.fragment;
      profileUserFragment.page = (1 + profileUserFragment.page);
      return;
    }
    // With no history at all, width matches the parent and height wraps the content, and page is
    // left unchanged.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
    this.fragment.listView.setLayoutParams(layoutParams);
  }
}
