/*
 * Plays short raw-resource sounds through one MediaPlayer shared by the whole process, and only
 * when AppPreferences reports sound as on.
 */
package com.privalia.tara.config;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.privalia.tara.util.AppPreferences;

public final class SoundPlayer {

	private static MediaPlayer mediaPlayer;
	
	public static void stop() {
		if ( mediaPlayer != null ) {
			mediaPlayer.stop();
		}
	}
	
	public static void play ( Context context, int resId ) {
    	
    	if ( AppPreferences.isSoundOn(context) ) {
	        if ( mediaPlayer == null ) {
	            mediaPlayer = new MediaPlayer();
	        }
	        // reset returns the player to its idle state whatever it was doing. A sound still
	        // playing, or one halted by stop(), is therefore replaced cleanly by the new one.
	        mediaPlayer.reset();
	        
	        Resources res = context.getResources();
	        try {
	            AssetFileDescriptor afd = res.openRawResourceFd(resId);
	            // Set before prepare, as MediaPlayer requires. Playback follows the ring volume.
	            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
	            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
	            afd.close();
	            // prepare is synchronous, so the caller waits while the resource loads. An unknown
	            // resId is ignored silently by the first catch.
	            mediaPlayer.prepare();
	            mediaPlayer.start();
	        }
	        catch ( Resources.NotFoundException e ) {
	        }
	        catch ( Exception e ) {
	        	e.printStackTrace();
	        }
    	}

	}
		
}
