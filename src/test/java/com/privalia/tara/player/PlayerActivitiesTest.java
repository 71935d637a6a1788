/*
 * Checks that each video player screen uses the link passed under video_url. The YouTube player
 * cues the id taken from a short link, and the web player loads the link unchanged.
 */
package com.privalia.tara.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.privalia.honeyside.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivitiesTest {

	/**
	 * Both players read the link from the same video_url extra.
	 */
	private static Intent play(Class<?> player, String url) {
		return new Intent(RuntimeEnvironment.getApplication(), player).putExtra("video_url", url);
	}

	@Test
	public void theYouTubePlayerCuesTheVideoIdOfTheLinkItWasGiven() {
		YouTubePlayerActivity activity = Robolectric.buildActivity(YouTubePlayerActivity.class,
				play(YouTubePlayerActivity.class, "https://youtu.be/dQw4w9WgXcQ?t=10")).setup().get();

		YouTubePlayerView view = (YouTubePlayerView) activity.findViewById(R.id.youtube_view);
		// The cued id is the short link's path alone, without the ?t=10 query.
		assertEquals("dQw4w9WgXcQ", view.cuedVideoId);
	}

	@Test
	public void theWebPlayerLoadsTheLinkItWasGiven() {
		WebPlayerActivity activity = Robolectric.buildActivity(WebPlayerActivity.class,
				play(WebPlayerActivity.class, "http://videos.example/clip/7")).setup().get();

		WebView web = (WebView) activity.findViewById(R.id.webView);
		// The web view's last loaded URL must be the link exactly as passed.
		assertEquals("http://videos.example/clip/7", shadowOf(web).getLastLoadedUrl());
	}
}
