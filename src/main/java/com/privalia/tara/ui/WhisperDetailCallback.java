/*
 * Handles the fetched detail of a whisper picked in the folder list by storing it on the activity
 * and opening the matching detail screen, or by showing a server error toast.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.WhisperDetailData;
import com.privalia.tara.util.IntentFactory;

final class WhisperDetailCallback
    implements Callback
{
	final WhisperFolderListActivity activity;

	WhisperDetailCallback(WhisperFolderListActivity whisperfolderlistactivity)
    {
        activity = whisperfolderlistactivity;
    }

    @Override
    public final void onResult(Object obj)
    {
        WhisperDetailData whisperdetailData = (WhisperDetailData)obj;
        activity.hasMore = false;
        activity.whisperDetail = whisperdetailData;
        // Rejected when the data or its type is null or empty, or when the seq stored by
        // FolderSelectListener is below 1, e.g. 0.
        if(activity.whisperDetail == null || activity.whisperDetail.getWhisperType() == null || activity.whisperDetail.getWhisperType().length() <= 0 || activity.lastLoadedSeq < 1L)
        {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            return;
        } else
        {
            // The intent carries the type, the seq, the marker "move_whisper" and the title saved
            // at selection.
            Intent intent = IntentFactory.createWhisperDetailIntent(activity, activity.whisperDetail.getWhisperType(), activity.lastLoadedSeq, "move_whisper", activity.pendingTitle);
            activity.startActivity(intent);
            return;
        }
    }
}
