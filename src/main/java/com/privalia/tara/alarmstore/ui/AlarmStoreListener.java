/*
 * Callbacks the alarm store page raises to its host. They cover download or purchase requests for
 * alarm and sleep sounds, a photo tap with the full photo list and the tapped position, and
 * end-of-list signals sent when a grid's or list's last item becomes visible.
 */
package com.privalia.tara.alarmstore.ui;

import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.alarmstore.model.SleepSound;

import java.util.ArrayList;

public abstract interface AlarmStoreListener
{
    public abstract void onAlarmSoundDownload(AlarmSound alarmsound);

    public abstract void onAlarmSoundPurchase(AlarmSound alarmsound);

    public abstract void onAlarmSoundsEndReached();

    public abstract void onPhotoSelected(ArrayList<AlarmPhoto> photos, int position);

    public abstract void onPhotosEndReached();

    public abstract void onSleepSoundDownload(SleepSound sleepsound);

    public abstract void onSleepSoundPurchase(SleepSound sleepsound);

    public abstract void onSleepSoundsEndReached();
}
