/*
 * Picks a player for the post's video when the play control is clicked. Checks run in order. A
 * non-empty Youku URL with a Chinese app locale opens the web player, and a YouTube link opens the
 * YouTube player. A twitter.com link on a twitter-curated post opens the Twitter app if installed,
 * otherwise the web player. Anything else goes to the in-app video player. Every branch passes its
 * URL under the "video_url" extra.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privalia.tara.player.VideoPlayerActivity;
import com.privalia.tara.player.WebPlayerActivity;
import com.privalia.tara.player.YouTubePlayerActivity;
import com.privalia.tara.util.AppPreferences;

import java.util.Locale;

final class VideoPlayClickListener implements View.OnClickListener {
	final CommunityDetailVideoActivity activity;

	VideoPlayClickListener(CommunityDetailVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.communityData.getYoukuUrl() != null
				&& activity.communityData.getYoukuUrl().length() > 0
				&& AppPreferences.getLocaleLanguage()
						.equalsIgnoreCase(Locale.CHINA.getLanguage())) {
			Intent webPlayer = new Intent(activity.getApplicationContext(),
					WebPlayerActivity.class);
			webPlayer.putExtra("video_url", activity.communityData.getYoukuUrl());
			activity.startActivity(webPlayer);
		} else if (activity.communityData.getVideoUrl().contains("youtube.com")
				|| activity.communityData.getVideoUrl().contains("youtu.be")) {
			Intent youtubePlayer = new Intent(
					activity.getApplicationContext(),
					YouTubePlayerActivity.class);
			youtubePlayer.putExtra("video_url", activity.communityData.getVideoUrl());
			activity.startActivity(youtubePlayer);
		} else if (activity.communityData.getVideoUrl().contains("twitter.com")
				&& activity.communityData.getCurationType().equalsIgnoreCase("twitter")) {
			if (activity.hasTwitterInstalled()) {
				String videoUrlStr = activity.communityData.getVideoUrl();
				String[] strArr = videoUrlStr.split("/");
				String tweetID = strArr[strArr.length - 1];

				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("twitter://status?status_id="
							+ Uri.encode(tweetID)));
					activity.startActivity(intent);
				} catch (Exception e) {
					Intent webPlayer = new Intent(activity.getApplicationContext(),
							WebPlayerActivity.class);
					webPlayer.putExtra("video_url", activity.communityData.getYoukuUrl());
					activity.startActivity(webPlayer);
				}
			} else {
				Intent webPlayer = new Intent(activity.getApplicationContext(),
						WebPlayerActivity.class);
				webPlayer.putExtra("video_url", activity.communityData.getYoukuUrl());
				activity.startActivity(webPlayer);
			}
		} else {
			Intent videoPlayer = new Intent(activity.getApplicationContext(),
					VideoPlayerActivity.class);
			videoPlayer.putExtra("video_url", activity.communityData.getVideoUrl());
			activity.startActivity(videoPlayer);
		}
	}
}
