/*
 * Plays the video whose address arrives in the "video_url" intent extra, in a VideoView with a
 * standard MediaController. VideoPreparedListener reads the package-visible videoView field to
 * start playback once the media is prepared.
 */
package com.privalia.tara.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.privalia.honeyside.R;
import com.privalia.tara.config.UrlFormats;

public class VideoPlayerActivity extends Activity implements UrlFormats {

    private final String tag = "VideoPlayerActivity";

    /**
     * Package-visible so VideoPreparedListener can reach it; it is assigned before the listener is
     * set, so it is available when the listener fires.
     */
    VideoView videoView;
    private String videoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_video);

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("video_url");

        videoView = (VideoView) findViewById(R.id.videoView);

        Uri uri = Uri.parse(videoUrl);
        videoView.setVideoURI(uri);

        // MediaController (with rew/pause/fwd buttons)
        MediaController mc = new MediaController(this);
        mc.setAnchorView(videoView);
        videoView.setMediaController(mc);

        videoView.setOnPreparedListener(new VideoPreparedListener(this));
    }

}
