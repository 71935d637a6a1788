// Stand-in for the YouTube Android Player API (not served; the real player runs in the YouTube
// app): initialises at once and hands its player to the listener; the player keeps the cued id.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements h {
	public String cuedVideoId;

	public YouTubePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void a(String developerKey, g listener) {
		// Answers before returning; the real view first waits on the YouTube app.
		listener.a(videoId -> cuedVideoId = videoId, false);
	}
}
