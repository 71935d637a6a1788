// Stand-in for the YouTube Android Player API (not served): told how initialisation went.
package com.google.android.youtube.player;

public interface g {
	void a(f player, boolean wasRestored);

	void a(YouTubeInitializationResult result);
}
