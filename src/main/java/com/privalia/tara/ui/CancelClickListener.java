/*
 * Dialog button listener that hides the owning detail screen's loading indicator, whichever button
 * index it is bound to.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class CancelClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final WhisperDetailActivity owner;

    CancelClickListener(WhisperDetailActivity whisperdetailactivity)
    {
        owner = whisperdetailactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        owner.hideLoading();
    }
}
