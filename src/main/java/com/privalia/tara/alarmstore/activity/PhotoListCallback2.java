/*
 * Once the photo list loads, opens the photo picker for a result, passing the loaded photos and
 * the alarm's currently checked photos.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.Intent;

import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.api.callback.ListCallback;

import java.util.ArrayList;

final class PhotoListCallback2 implements ListCallback<AlarmPhoto>
{
    final AlarmSettingActivity activity;

    PhotoListCallback2(AlarmSettingActivity alarmsettingactivity)
    {
        activity = alarmsettingactivity;
    }

    public final void onLoaded(ArrayList<AlarmPhoto> arraylist)
    {
        // Inserts an AlarmPhoto built with true at position 0, ahead of all loaded photos; the
        // passed list itself is changed.
        arraylist.add(0, new AlarmPhoto(true));
        Intent intent = new Intent(activity, AlarmPhotoActivity.class);
        intent.putParcelableArrayListExtra("photos", arraylist);
        intent.putParcelableArrayListExtra("checked_photos", activity.alarm.getPhotos());
        // Request code 1 marks this result as the photo picker's in the settings activity.
        activity.startActivityForResult(intent, 1);
    }
}
