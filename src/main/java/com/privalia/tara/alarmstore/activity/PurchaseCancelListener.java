/*
 * Negative button of the sleep-sound purchase prompt built in SleepSoundItemClickListener; it only
 * cancels the dialog, so nothing is bought or downloaded.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

final class PurchaseCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    final SleepSoundItemClickListener listener;

    PurchaseCancelListener(SleepSoundItemClickListener sleepsounditemclicklistener)
    {
        listener = sleepsounditemclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
