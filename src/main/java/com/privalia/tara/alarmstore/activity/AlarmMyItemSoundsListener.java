/*
 * Handles the JSON reply for a page of sleep sounds: it clears the activity's loading state, stops
 * on a message or on a result other than 1, then parses sleep_sounds with Gson and either appends
 * the sounds and refreshes the pager or calls showNoMoreSleepSounds.
 */
package com.privalia.tara.alarmstore.activity;

import android.widget.Toast;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.SleepSound;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class AlarmMyItemSoundsListener implements com.android.volley.Response.Listener
{
  AlarmMyItemSoundsListener(final AlarmMyItemActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onResponse(final Object obj)
  {
    JSONObject response = (JSONObject)obj;
    activity.hideLoading();
    // Both calls run before any parsing, so every exit path below leaves loading cleared.
    activity.resetLoadingState();
    try
    {
      String str = response.getString("msg");
      // A non-empty msg is shown and ends handling, even when result is 1.
      if (str != null && str.length() > 0)
      {
        Toast.makeText(this.activity, response.getString("msg"), Toast.LENGTH_LONG).show();
        return;
      }
      if (response.getInt("result") != 1)
      {
        Toast.makeText(this.activity, this.activity.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        return;
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      Toast.makeText(this.activity, this.activity.getString(R.string.server_error), Toast.LENGTH_LONG).show();
      return;
    }
    // The underscore policy maps lower_case JSON keys onto the camelCase fields of SleepSound.
    Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    ArrayList<SleepSound> sounds = new ArrayList<SleepSound>();
    try
    {
      // A missing sleep_sounds key leaves the empty list, so the no-more branch runs.
      sounds = gson.fromJson(response.getString("sleep_sounds"), (new SoundListTypeToken3(this)).getType());
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    if (sounds.size() <= 0)
    {
      activity.showNoMoreSleepSounds();
    }
    else
    {
      activity.sleepSounds.addAll(sounds);
      activity.pagerAdapter.notifyDataSetChanged();
    }
  }

  private final AlarmMyItemActivity activity;
}
