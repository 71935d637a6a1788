/*
 * Scroll listener for the folder grid that starts loading the next page once the last item comes
 * into view.
 */
package com.privalia.tara.ui;

import android.widget.AbsListView;

final class LoadMoreScrollListener
    implements android.widget.AbsListView.OnScrollListener {

    final WhisperFolderListActivity activity;

    LoadMoreScrollListener(WhisperFolderListActivity whisperfolderlistactivity)
    {
        activity = whisperfolderlistactivity;
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        // Request the next page when the end is reached and the last page was full
        if(i + j == k && Integer.valueOf("30").intValue() == activity.pageCount && !activity.hasMore)
        {
            // hasMore acts as an in-flight guard, so only one request goes out until
            // FolderLoadCallback clears it; currentPage is incremented first, so page 1 leads to
            // loadPage(2).
            activity.hasMore = true;
            activity.loadPage(++activity.currentPage);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }
}
