/*
 * Click handler that finishes the text detail activity on any tap, with no other state change.
 */
package com.privalia.tara.ui;

import android.view.View;

final class TextCloseClickListener
    implements android.view.View.OnClickListener
{
	final WhisperDetailTextActivity activity;

    TextCloseClickListener(WhisperDetailTextActivity whisperdetailtextactivity)
    {
        activity = whisperdetailtextactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
