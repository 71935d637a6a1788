/*
 * Handles a folder entry being picked by storing its title and sequence on the activity and then
 * fetching that whisper.
 */
package com.privalia.tara.ui;

import com.privalia.tara.adapter.OppaSelectListener;

final class FolderSelectListener
    implements OppaSelectListener
{
	final WhisperFolderListActivity activity;

    FolderSelectListener(WhisperFolderListActivity whisperfolderlistactivity)
    {
        activity = whisperfolderlistactivity;
    }

    @Override
    public final void onDetailSelected(long l, String s)
    {
        // Stored before the fetch because WhisperDetailCallback reads pendingTitle and
        // lastLoadedSeq when the result arrives.
        activity.pendingTitle = s;
        activity.lastLoadedSeq = l;
        WhisperFolderListActivity.fetchWhisper(activity, l);
    }
}
