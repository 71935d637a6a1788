/*
 * Close handler for the folder list that finishes the activity but ignores the tap while isLoading
 * is set.
 */
package com.privalia.tara.ui;

import android.view.View;

final class FolderCloseClickListener
    implements android.view.View.OnClickListener
{
	final WhisperFolderListActivity activity;

    FolderCloseClickListener(WhisperFolderListActivity whisperfolderlistactivity)
    {
        activity = whisperfolderlistactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if(!activity.isLoading)
            activity.finish();
    }
}
