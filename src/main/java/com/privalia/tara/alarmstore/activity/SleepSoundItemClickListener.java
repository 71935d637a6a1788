/*
 * Handles a tap on a sleep sound, choosing among three cases. A pre-downloaded sound, or a
 * purchased one with a local file, is toggled in the adapter's checked set. A purchased sound with
 * no local file is downloaded. Any other sound gets a non-cancelable purchase prompt showing its
 * point price, answered by PurchaseConfirmListener or PurchaseCancelListener.
 */
package com.privalia.tara.alarmstore.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.SleepSound;
import com.privalia.tara.alarmstore.ui.SleepSoundAdapter;
import com.privalia.tara.data.AppContext;

final class SleepSoundItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final AlarmSleepSoundActivity activity;

    SleepSoundItemClickListener(AlarmSleepSoundActivity alarmsleepsoundactivity)
    {
        activity = alarmsleepsoundactivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The clicked position is used directly as the index into activity.sounds.
        SleepSound sleepsound = (SleepSound)activity.sounds.get(i);
        // && binds tighter than ||, so pre-downloaded alone is enough, while a purchased sound
        // also needs a non-null local path.
        if(sleepsound.isPreDownloaded() || sleepsound.isPurchased() && AppContext.getContentManger().getSleepSoundPath(sleepsound) != null)
        {
            SleepSoundAdapter sleepsoundadapter = activity.adapter;
            // findChecked returns the matching entry already in the checked set, and that entry,
            // not the tapped object, is what gets removed.
            SleepSound sleepsound1 = sleepsoundadapter.findChecked(sleepsound);
            if(sleepsound1 == null)
            {
                sleepsoundadapter.checkedSounds.add(sleepsound);
            } else
            {
                sleepsoundadapter.checkedSounds.remove(sleepsound1);
            }
            sleepsoundadapter.notifyDataSetChanged();
        } else
        if(sleepsound.isPurchased())
        {
            AlarmSleepSoundActivity.downloadSound(activity, sleepsound);
        } else
        {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
            builder.setMessage(String.format(activity.getString(R.string.alarm_purchase_sound_alert), new Object[] {
                Integer.valueOf(sleepsound.getPoint())
            })).setCancelable(false).setPositiveButton(activity.getString(R.string.yes), new PurchaseConfirmListener(this, sleepsound)).setNegativeButton(activity.getString(R.string.no), new PurchaseCancelListener(this));
            builder.create().show();
        }
    }
}
