/*
 * Receives the loaded folder entries, hides the progress bar, stores the list on the activity, and
 * then either builds the grid or shows the empty layout.
 */
package com.privalia.tara.ui;

import android.view.View;
import com.androidquery.AQuery;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.WhisperFolderDetailData;

import java.util.ArrayList;

final class FolderListCallback
    implements ListCallback<WhisperFolderDetailData>
{
	final WhisperFolderListActivity activity;

    FolderListCallback(WhisperFolderListActivity whisperfolderlistactivity)
    {
        activity = whisperfolderlistactivity;
    }

    @Override
    public final void onLoaded(ArrayList<WhisperFolderDetailData> arraylist)
    {
        ((AQuery)activity.query.id(R.id.progressBar)).visibility(8);
        // A null result is swapped for an empty list so whisperFolders is never left null, and the
        // empty layout is shown.
        activity.whisperFolders = arraylist;
        if(activity.whisperFolders == null)
        {
            activity.whisperFolders = new ArrayList();
            activity.emptyLayout.setVisibility(View.VISIBLE);
        } else
        {
            // pageCount holds the size of this batch; zero entries show the empty layout, while
            // any other count sets up the grid and refreshes the adapter.
            activity.pageCount = activity.whisperFolders.size();
            if(activity.pageCount > 0)
            {
                WhisperFolderListActivity.setupGrid(activity);
                activity.adapter.notifyDataSetChanged();
                return;
            }
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
