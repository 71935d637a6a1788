/*
 * Extracts an 11-character YouTube video id from the "video_url" extra, then calls a on the
 * YouTubePlayerView with the key from resources and this activity. When the overridden a(f,
 * boolean) later arrives with wasRestored false, it passes the extracted id to player.a. A
 * restored player is left alone.
 */
package com.privalia.tara.player;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.f;
import com.google.android.youtube.player.h;
import com.privalia.honeyside.R;
import com.privalia.tara.config.UrlFormats;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YouTubePlayerActivity extends BaseYouTubeActivity implements UrlFormats {

    private final String tag = "YouTubePlayerActivity";

    private YouTubePlayerView playerView;
    private String videoUrl = "";
    private String videoId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_player);

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("video_url");
        playerView = (YouTubePlayerView) findViewById(R.id.youtube_view);

        // Stays null for a missing or blank URL, or when nothing matches.
        videoId = null;
        if (videoUrl != null && videoUrl.trim().length() > 0) {
            // Matches youtube.com and youtube-nocookie.com forms with /embed/, /e/ or /v/ paths, a
            // v= query parameter, or deeper paths, plus youtu.be short links, ignoring case. Group
            // 1 is the 11 characters that follow. For example, a youtu.be link followed by 11 id
            // characters and a query yields only those 11 characters.
            Pattern pattern = Pattern.compile(
                    "(?:youtube(?:-nocookie)?\\.com\\/(?:[^\\/\\n\\s]+\\/\\S+\\/|(?:v|e(?:mbed)?)\\/|\\S*?" +
                            "[?&]v=)|youtu\\.be\\/)([a-zA-Z0-9_-]{11})", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(videoUrl);
            if (matcher.find()) {
                videoId = matcher.group(1);
            }
        }

        Log.d(tag, "playInYouTube playId :: "+videoId);

        String key = getString(R.string.youtube_key);
        playerView.a(key, this);
    }

    @Override
    protected final h getYouTubePlayer() {
        return playerView;
    }

    @Override
    public final void a(f player, boolean wasRestored) {
        if (!wasRestored) {
            player.a(videoId);
        }
    }
}
