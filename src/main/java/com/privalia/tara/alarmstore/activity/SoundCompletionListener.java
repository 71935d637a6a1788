/*
 * Forwards the end of media playback to the preview activity's onSoundCompleted, reaching the
 * activity through the SoundPlayTask that registered this listener.
 */
package com.privalia.tara.alarmstore.activity;

import android.media.MediaPlayer;

final class SoundCompletionListener
    implements android.media.MediaPlayer.OnCompletionListener
{

    final SoundPlayTask playTask;

    SoundCompletionListener(SoundPlayTask soundplaytask)
    {
        super();
        playTask = soundplaytask;
    }

    public final void onCompletion(MediaPlayer mediaplayer)
    {
        playTask.activity.onSoundCompleted();
    }
}
