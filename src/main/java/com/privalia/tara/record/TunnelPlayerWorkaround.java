package com.privalia.tara.record;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.privalia.honeyside.R;

/**
 * Helpers for the tunnel player workaround.
 */
public final class TunnelPlayerWorkaround {

  /**
   * Indicates, if tunnels should be decoded
   */
  private static final String KEY = "tunnel.decode";

  /**
   * Reads the tunnel decode system property.
   *
   * @param context The context
   * @return True, if tunnels are decoded
   */
  public static boolean isTunnelDecodeSupported(final Context context) {

    final ClassLoader loader = context.getClassLoader();

    // Unboxes the proxy result, which falls back to false.
    return SystemPropertiesProxy.getBoolean2(loader, KEY);
  }

  /**
   * Creates a media player from the workaround_1min raw resource.
   *
   * @param context The context
   * @return The media player, or null if it could not be created
   */
  public static MediaPlayer createSilentMediaPlayer2(final Context context) {

    // created marks full setup, so finally can tell a half-built player from a finished one.
    MediaPlayer player = null;
    boolean created = false;

    try {

      // MediaPlayer.create returns null on failure; the NullPointerException that follows is
      // caught below and null is returned.
      player = MediaPlayer.create(context, R.raw.workaround_1min);
      player.setAudioStreamType(AudioManager.STREAM_MUSIC);
      created = true;

    } catch (final RuntimeException exc) {

      Log.e("TunnelPlayerWorkaround", "createSilentMediaPlayer()", exc);

    } finally {

      // release a half set up player on any failure
      if (!created && null != player) try {

        player.release();

      } catch (final IllegalStateException ise) { /* ignore */}
    }

    return created ? player : null;
  }
}
