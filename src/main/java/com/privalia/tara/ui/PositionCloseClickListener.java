/*
 * Click handler that finishes the position detail activity on any tap, without a loading check.
 */
package com.privalia.tara.ui;

import android.view.View;

final class PositionCloseClickListener
    implements android.view.View.OnClickListener {
    final WhisperDetailPositionActivity activity;

    PositionCloseClickListener(WhisperDetailPositionActivity whisperdetailpositionactivity)
    {
        activity = whisperdetailpositionactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
