/*
 * Handles a follow-up photo page. Once the server's status fields pass, it parses the photos
 * array, appends it to the activity's photo list and refreshes the shared pager adapter. If the
 * page is empty, it marks photos as exhausted instead.
 */
package com.privalia.tara.alarmstore.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmPhoto;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class MorePhotosListener implements Response.Listener {

    final AlarmMyItemActivity activity;

    MorePhotosListener(AlarmMyItemActivity activity) {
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
        // Starts empty so that a missing photos key falls through to the empty-page branch.
        ArrayList<AlarmPhoto> photos = new ArrayList<AlarmPhoto>();

        try {
            photos = gson.fromJson(response.getString("photos"), new MorePhotosTypeToken(this).getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // An empty page marks photos as finished and leaves the list and the adapter untouched.
        if(photos.size() <= 0) {
            activity.showNoMorePhotos();
            return;
        }

        // New photos go after the existing ones, so earlier indexes keep their items.
        activity.photos.addAll(photos);
        activity.pagerAdapter.notifyDataSetChanged();

    }

}
