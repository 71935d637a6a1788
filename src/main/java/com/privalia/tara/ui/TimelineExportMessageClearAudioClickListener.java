/*
 * Dialog button handler that stops all audio and clears the timeline's audio URL. It then
 * refreshes the audio view with the activity's own audioUrl field.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class TimelineExportMessageClearAudioClickListener implements OnClickListener {
	final TimelineExportMessageActivity activity;
	
	TimelineExportMessageClearAudioClickListener(TimelineExportMessageActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.stopAllAudio();
		
		activity.timeline.setAudioUrl(null);
		
		activity.updateAudioView(activity.audioUrl);
	}
}
