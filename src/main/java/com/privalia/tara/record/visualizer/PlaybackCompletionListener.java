/*
 * Turns the linked view's Visualizer off once the MediaPlayer reports playback complete, which
 * stops further capture callbacks.
 */
package com.privalia.tara.record.visualizer;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener
{
    final VisualizerView view;

    PlaybackCompletionListener(final VisualizerView view) {
        this.view = view;
    }

    @Override
    public final void onCompletion(final MediaPlayer mp)
    {
        view.visualizer.setEnabled(false);
    }
}
