/*
 * Routes user actions from the store pager to AlarmStoreActivity. A purchase request for an alarm
 * or sleep sound shows a non-cancelable Yes/No prompt with the point cost, and its Yes button
 * calls the matching purchase method on the activity. An end-of-list event loads another page only
 * when no load is running and that category's end mark is unset. A selected photo opens
 * AlarmPhotoPreviewActivity. The two download callbacks do nothing.
 */
package com.privalia.tara.alarmstore.activity;

import android.app.AlertDialog;
import android.content.Intent;

import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.alarmstore.model.SleepSound;
import com.privalia.tara.alarmstore.ui.AlarmStoreListener;

import java.util.ArrayList;

final class StoreActivityListener implements AlarmStoreListener {
    final AlarmStoreActivity activity;

    StoreActivityListener(AlarmStoreActivity paramAlarmStoreActivity) {
        this.activity = paramAlarmStoreActivity;
    }

    @Override
    public final void onAlarmSoundDownload(AlarmSound paramAlarmSound) {
    }

    @Override
    public final void onAlarmSoundPurchase(AlarmSound paramAlarmSound) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
        // Yes goes to StoreSoundConfirmListener, which calls purchaseAlarmSound; No only cancels
        // the prompt.
        localBuilder.setMessage(String.format(this.activity.getString(R.string.alarm_purchase_sound_alert), new Object[]{Integer.valueOf(paramAlarmSound.getPoint())})).setCancelable(false).setPositiveButton(this.activity.getString(R.string.yes), new StoreSoundConfirmListener(this, paramAlarmSound)).setNegativeButton(this.activity.getString(R.string.no), new StoreSoundCancelListener(this));
        localBuilder.show();
    }

    @Override
    public final void onAlarmSoundsEndReached() {
        // All three categories share one loading flag, so a load running in any category blocks
        // paging in the others until the flag returns to false.
        if ((!this.activity.loading) && (!this.activity.soundsEnded)) {
            AlarmStoreActivity.loadMoreAlarmSounds(this.activity);
        }
    }

    @Override
    public final void onPhotoSelected(ArrayList<AlarmPhoto> paramArrayList, int paramInt) {
        Intent localIntent = new Intent(this.activity, AlarmPhotoPreviewActivity.class);
        localIntent.putParcelableArrayListExtra("photos", paramArrayList);
        // The preview gets the whole list plus the tapped index, with checking turned off and mode
        // 3; any result comes back under request code 0.
        localIntent.putExtra("index", paramInt);
        localIntent.putExtra("check_enabled", false);
        localIntent.putExtra("mode", 3);
        this.activity.startActivityForResult(localIntent, 0);
    }

    @Override
    public final void onPhotosEndReached() {
        if ((!this.activity.loading) && (!this.activity.photosEnded)) {
            AlarmStoreActivity.loadMorePhotos(this.activity);
        }
    }

    @Override
    public final void onSleepSoundDownload(SleepSound paramSleepSound) {
    }

    @Override
    public final void onSleepSoundPurchase(SleepSound paramSleepSound) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
        // This mirrors the alarm sound prompt but uses the sleep listeners, so Yes leads to
        // purchaseSleepSound.
        localBuilder.setMessage(String.format(this.activity.getString(R.string.alarm_purchase_sound_alert), new Object[]{Integer.valueOf(paramSleepSound.getPoint())})).setCancelable(false).setPositiveButton(this.activity.getString(R.string.yes), new StoreSleepConfirmListener(this, paramSleepSound)).setNegativeButton(this.activity.getString(R.string.no), new StoreSleepCancelListener(this));
        localBuilder.show();
    }

    @Override
    public final void onSleepSoundsEndReached() {
        if ((!this.activity.loading) && (!this.activity.sleepSoundsEnded)) {
            AlarmStoreActivity.loadMoreSleepSounds(this.activity);
        }
    }
}
