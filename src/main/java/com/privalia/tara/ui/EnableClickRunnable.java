/*
 * Runnable that, when run on the thread it is posted to, sets the stored button clickable again so
 * it accepts taps.
 */
package com.privalia.tara.ui;

import com.privalia.tara.view.CustomAlphaPushButton;

final class EnableClickRunnable
    implements Runnable
{
	final CustomAlphaPushButton button;
	final WhisperDetailPositionActivity activity;

    EnableClickRunnable(WhisperDetailPositionActivity whisperdetailpositionactivity, CustomAlphaPushButton customalphapushbutton)
    {
        activity = whisperdetailpositionactivity;
        button = customalphapushbutton;
    }

    @Override
    public final void run()
    {
        button.setClickable(true);
    }
}
