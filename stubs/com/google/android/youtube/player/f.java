// Stand-in for the YouTube Android Player API (not served): the player.
package com.google.android.youtube.player;

public interface f {
	/** Cues the video with this id. */
	void a(String videoId);
}
