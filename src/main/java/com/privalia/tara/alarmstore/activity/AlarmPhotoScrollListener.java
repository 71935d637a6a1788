/*
 * Loads the next photo page once the last item is visible, unless a load is running or noMoreItems
 * is set.
 */
package com.privalia.tara.alarmstore.activity;

import android.widget.AbsListView;

final class AlarmPhotoScrollListener implements android.widget.AbsListView.OnScrollListener
{
  AlarmPhotoScrollListener(final AlarmPhotoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount)
  {
    // Example: items 20 to 29 visible out of 30 gives 20 + 10 == 30, which triggers the load.
    if (!activity.loading && !activity.noMoreItems && firstVisibleItem + visibleItemCount == totalItemCount)
    {
      AlarmPhotoActivity.loadNextPage(activity);
    }
  }

  @Override
  public final void onScrollStateChanged(final AbsListView view, final int state)
  {
  }

  private final AlarmPhotoActivity activity;
}
