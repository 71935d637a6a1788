// Stand-in for the YouTube Android Player API (not served): what hands out a player.
package com.google.android.youtube.player;

public interface h {
	/** Initialises with the developer key and calls the listener back. */
	void a(String developerKey, g listener);
}
