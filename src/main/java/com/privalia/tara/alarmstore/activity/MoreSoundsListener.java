/*
 * Handles a follow-up sound page. Once the server's status fields pass, it parses the sounds
 * array, appends it to the activity's sound list and refreshes the shared pager adapter. If the
 * page is empty, it marks sounds as exhausted instead.
 */
package com.privalia.tara.alarmstore.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmSound;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class MoreSoundsListener implements Response.Listener {

    final AlarmMyItemActivity activity;

    MoreSoundsListener(AlarmMyItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject) object;

        // The loading state is reset before any check, so every return path below leaves it reset.
        activity.hideLoading();
        activity.resetLoadingState();

        try {
            String errorMessage = response.getString("msg");
            if(errorMessage != null && errorMessage.length() > 0) {
                Toast.makeText(activity, response.getString("msg"), Toast.LENGTH_LONG).show();
                return;
            }

            int result = response.getInt("result");
            // Only result 1 counts as success; a non-empty msg takes priority and is shown as it
            // is.
            if(result != 1) {
                Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                return;
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_LONG).show();
            return;
        }

        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        // Starts empty so that a missing sounds key falls through to the empty-page branch.
        ArrayList<AlarmSound> sounds = new ArrayList<AlarmSound>();

        try {
            sounds = gson.fromJson(response.getString("sounds"), new MoreSoundsTypeToken(this).getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // An empty page marks sounds as finished and leaves the list and the adapter untouched.
        if(sounds.size() <= 0) {
            activity.showNoMoreSounds();
            return;
        }

        // New sounds go after the existing ones, so earlier indexes keep their items.
        activity.sounds.addAll(sounds);
        activity.pagerAdapter.notifyDataSetChanged();

    }

}
