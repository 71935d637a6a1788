/*
 * Handles the first item list response. After checking the server's status fields, it parses the
 * photo, sound and sleep sound arrays into the activity's lists and puts default entries in front.
 * It then flags any list too short to have more pages and installs a new pager adapter over the
 * three lists.
 */
package com.privalia.tara.alarmstore.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.alarmstore.model.SleepSound;
import com.privalia.tara.alarmstore.ui.AlarmStorePagerAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class ItemsLoadListener implements Response.Listener {

    final AlarmMyItemActivity activity;

    ItemsLoadListener(AlarmMyItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject) object;

        activity.hideLoading();

        try {
            // getString throws when msg is absent, which lands in the catch and shows the server
            // error; a non-empty msg is shown as it is and stops processing.
            String errorMessage = response.getString("msg");
            if(errorMessage != null && errorMessage.length() > 0) {
                Toast.makeText(activity, response.getString("msg"), Toast.LENGTH_LONG).show();
                return;
            }

            // Only result 1 counts as success; any other value shows the generic server error.
            int result = response.getInt("result");
            if(result != 1) {
                Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                return;
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_LONG).show();
            return;
        }

        // The naming policy maps lower_case_with_underscores JSON keys onto camelCase Java field
        // names.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

        // The lists start empty, so a missing array key, which throws before fromJson runs, still
        // leaves a usable list.
        activity.photos = new ArrayList<AlarmPhoto>();
        activity.sounds = new ArrayList<AlarmSound>();
        activity.sleepSounds = new ArrayList<SleepSound>();

        try {
            activity.photos = gson.fromJson(response.getString("photos"), new PhotoListTypeToken2(this).getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            activity.sounds = gson.fromJson(response.getString("sounds"), new SoundListTypeToken2(this).getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            activity.sleepSounds = gson.fromJson(response.getString("sleep_sounds"), new SleepSoundListTypeToken2(this).getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Defaults go in at index 0, before the size checks, so they count toward the 29
        // threshold: 27 served photos plus the default make 28, which still shows the no-more
        // marker.
        activity.photos.add(0, new AlarmPhoto(true));
        activity.sounds.addAll(0, AlarmSound.preAlarmSounds(activity));
        activity.sleepSounds.add(0, new SleepSound(true, activity));

        if(activity.photos.size() < 29) {
            activity.showNoMorePhotos();
        }

        if(activity.sounds.size() < 29) {
            activity.showNoMoreSounds();
        }

        if(activity.sleepSounds.size() < 29) {
            activity.showNoMoreSleepSounds();
        }

        // A fresh adapter replaces any earlier one and gets the activity's listener before it is
        // attached to the pager.
        activity.pagerAdapter = new AlarmStorePagerAdapter(activity.photos, activity.sounds, activity.sleepSounds, activity.getLayoutInflater());
        activity.pagerAdapter.listener = activity.listener;
        activity.viewPager.setAdapter(activity.pagerAdapter);
    }

}
