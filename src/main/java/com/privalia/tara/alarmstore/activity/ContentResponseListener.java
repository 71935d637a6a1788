/*
 * Turns the store's JSON response into the three content lists on AlarmStoreActivity and builds
 * the pager from them. Each of the photos, sounds and sleep_sounds keys is parsed with Gson and
 * its matching TypeToken inside its own try block, so a missing key only skips that one list. A
 * list with fewer than 30 items gets its category's end mark. A new AlarmStorePagerAdapter wired
 * to storeListener is then set on the view pager.
 */
package com.privalia.tara.alarmstore.activity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.privalia.tara.alarmstore.ui.AlarmStorePagerAdapter;

final class ContentResponseListener implements Response.Listener {
    final AlarmStoreActivity activity;

    ContentResponseListener(AlarmStoreActivity paramAlarmStoreActivity) {
        this.activity = paramAlarmStoreActivity;
    }

    @Override
    public final void onResponse(Object paramObject) {
        JSONObject localJSONObject = (JSONObject) paramObject;
        // These start as empty lists so that a missing photos or sounds key still leaves a
        // non-null list for the size checks and the adapter.
        this.activity.photos = new ArrayList();
        this.activity.sounds = new ArrayList();
        try {
            this.activity.photos = (ArrayList) this.activity.gson.fromJson(localJSONObject.getString("photos"), new PhotoListTypeToken(this).getType());
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        try {
            this.activity.sounds = (ArrayList) this.activity.gson.fromJson(localJSONObject.getString("sounds"), new SoundListTypeToken(this).getType());
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        try {
            this.activity.sleepSounds = (ArrayList) this.activity.gson.fromJson(localJSONObject.getString("sleep_sounds"), new SleepSoundListTypeToken(this).getType());
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        // A first batch under 30 items, e.g. 12 photos, sets that category's end mark; a batch of
        // exactly 30 leaves it unset.
        if (this.activity.photos.size() < 30) {
            AlarmStoreActivity.markPhotosEnded(this.activity);
        }
        if (this.activity.sounds.size() < 30) {
            AlarmStoreActivity.markAlarmSoundsEnded(this.activity);
        }
        if (this.activity.sleepSounds.size() < 30) {
            AlarmStoreActivity.markSleepSoundsEnded(this.activity);
        }
        this.activity.pagerAdapter = new AlarmStorePagerAdapter(this.activity.photos, this.activity.sounds, this.activity.sleepSounds, this.activity.getLayoutInflater());
        // The store listener is attached before setAdapter, so any page the pager builds already
        // has it.
        this.activity.pagerAdapter.listener = this.activity.storeListener;
        this.activity.viewPager.setAdapter(this.activity.pagerAdapter);
    }
}
