/*
 * Maps the loader's loading state onto the folder list: true shows the indicator, while false
 * clears hasMore and hides it, which lets LoadMoreScrollListener request another page.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.BooleanCallback3;

final class FolderLoadCallback
    implements BooleanCallback3
{
	final WhisperFolderListActivity activity;

    FolderLoadCallback(WhisperFolderListActivity whisperfolderlistactivity)
    {
        activity = whisperfolderlistactivity;
    }

    @Override
    public final void setLoading(boolean flag)
    {
        if(flag)
        {
            activity.showLoading();
            return;
        } else
        {
            activity.hasMore = false;
            activity.hideLoading();
            return;
        }
    }
}
