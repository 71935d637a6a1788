/*
 * Chooses a player for the timeline's video when the play view is clicked. The branches are tried
 * in order and the first match wins. A Youku link plays in the web player under a Chinese locale,
 * and YouTube links go to the YouTube player. Twitter curations go to the Twitter app or the web
 * player, and anything else goes to the in-app video player. Every route passes its URL under the
 * video_url extra.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.privalia.tara.player.VideoPlayerActivity;
import com.privalia.tara.player.WebPlayerActivity;
import com.privalia.tara.player.YouTubePlayerActivity;
import com.privalia.tara.util.AppPreferences;

import java.util.Locale;

final class TimelineDetailVideoPlayClickListener implements OnClickListener {
	final TimelineDetailVideoActivity activity;
	
	TimelineDetailVideoPlayClickListener(TimelineDetailVideoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// play the Youku video, if there is one, only when the locale language is Chinese
		if(activity.timeline.getYoukuUrl() != null && activity.timeline.getYoukuUrl().length() > 0 &&
				AppPreferences.getLocaleLanguage().equalsIgnoreCase(Locale.CHINA.getLanguage())) {
			Intent intent = new Intent(activity.getApplicationContext(), WebPlayerActivity.class);
			intent.putExtra("video_url", activity.timeline.getYoukuUrl());
			activity.startActivity(intent);
		} else if(activity.timeline.getVideoUrl().contains("youtube.com") || activity.timeline.getVideoUrl().contains("youtu.be")) {// youtube;
			Intent intent = new Intent(activity.getApplicationContext(), YouTubePlayerActivity.class);
            intent.putExtra("video_url", activity.timeline.getVideoUrl());
            activity.startActivity(intent);
        } else if(activity.timeline.getVideoUrl().contains("twitter.com") && activity.timeline.getCurationType().equalsIgnoreCase("twitter") && activity.getCurrentMediaUrl()) {// twitter;
        	// The status id is the last path segment, so a URL ending in /status/12345 gives
        	// 12345. split drops trailing empty strings, so a URL ending in a slash yields the
        	// segment before that slash.
        	String[] parts = activity.timeline.getVideoUrl().split("/");
        	String last = parts[parts.length - 1];
        	try {
        		Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("twitter://status?status_id="+Uri.encode(last)));
				activity.startActivity(i);
        	} catch(Exception e) {
        		Intent intent = new Intent(activity.getApplicationContext(), WebPlayerActivity.class);
    			intent.putExtra("video_url", activity.timeline.getVideoUrl());
    			activity.startActivity(intent);
        	}
        } else if(activity.timeline.getVideoUrl().contains("twitter.com") && activity.timeline.getCurationType().equalsIgnoreCase("twitter")) {// twitter;
    		Intent intent = new Intent(activity.getApplicationContext(), WebPlayerActivity.class);
			intent.putExtra("video_url", activity.timeline.getVideoUrl());
			activity.startActivity(intent);
        } else {
			Intent intent = new Intent(activity.getApplicationContext(), VideoPlayerActivity.class);
			intent.putExtra("video_url", activity.timeline.getVideoUrl());
			activity.startActivity(intent);
		}
	}
}
