/*
 * Handles taps on the alarm sound list and chooses one of three outcomes for the tapped
 * AlarmSound. A sound that is pre-downloaded, or purchased with a local path from the content
 * manager, is toggled in the adapter's selectedSounds. A purchased sound with no local file goes
 * to downloadSound. Any other sound gets a purchase prompt: its Yes button leads to
 * AlarmSoundConfirmListener and its No button to PurchaseCancelListener2.
 */
package com.privalia.tara.alarmstore.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.alarmstore.ui.AlarmSoundAdapter;
import com.privalia.tara.data.AppContext;

final class AlarmSoundItemClickListener implements AdapterView.OnItemClickListener {
    final AlarmSoundActivity activity;

    AlarmSoundItemClickListener(AlarmSoundActivity paramAlarmSoundActivity) {
        this.activity = paramAlarmSoundActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView,
                                  View paramView, int paramInt, long paramLong) {
        // The tapped position is used directly as an index into activity.sounds, so it relies on
        // the list rows following that list's order.
        AlarmSound localAlarmSound = (AlarmSound) this.activity.sounds.get(paramInt);
        if ((localAlarmSound.isPreDownloaded())
                || ((localAlarmSound.isPurchased()) && (AppContext.getContentManger().getSoundPath(localAlarmSound) != null))) {
            // Sound is available locally: toggle its selection
            AlarmSoundAdapter localAdapter = this.activity.soundAdapter;
            // The lookup returns the entry already held in selectedSounds, or null when there is
            // none; that returned entry is the one removed below.
            AlarmSound localSelected = localAdapter.findSelectedSound(localAlarmSound);
            if (localSelected == null) {
                localAdapter.selectedSounds.add(localAlarmSound);
            } else {
                localAdapter.selectedSounds.remove(localSelected);
            }
            // The rows are redrawn so the changed selection shows.
            localAdapter.notifyDataSetChanged();
        } else if (localAlarmSound.isPurchased()) {
            AlarmSoundActivity.downloadSound(this.activity, localAlarmSound);
        } else {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
            // The message is filled in with the sound's point cost. Because setCancelable(false)
            // is set, the prompt closes only through Yes or No.
            localBuilder.setMessage(String.format(this.activity.getString(R.string.alarm_purchase_sound_alert), new Object[]{Integer.valueOf(localAlarmSound.getPoint())})).setCancelable(false).setPositiveButton(this.activity.getString(R.string.yes), new AlarmSoundConfirmListener(this, localAlarmSound)).setNegativeButton(this.activity.getString(R.string.no), new PurchaseCancelListener2(this));
            localBuilder.create().show();
        }
    }
}
