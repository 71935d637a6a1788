/*
 * Handles the JSON reply for a page of photos. A result other than 0 is parsed with Gson into
 * AlarmPhoto objects, which are appended to the activity's list and shown through its adapter, or
 * reported as empty. A result of 0 shows the server's msg. Every path, including any exception,
 * ends with finishLoading.
 */
package com.privalia.tara.alarmstore.activity;

import android.widget.Toast;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmPhoto;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

final class AlarmPhotoListListener implements com.android.volley.Response.Listener
{
  AlarmPhotoListListener(final AlarmPhotoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onResponse(final Object obj)
  {
    JSONObject response = (JSONObject)obj;
    activity.hideLoading();
    try
    {
      String msg = null;
      // Only a result whose text is exactly 0 takes the error branch below.
      if (!response.getString("result").equals("0"))
      {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        String str = response.getString("photos");
        Type type = (new PhotoListTypeToken3(this)).getType();
        ArrayList<AlarmPhoto> photos = gson.fromJson(str, type);
        if (photos.size() <= 0)
        {
          // An empty page calls showEmptyPhotos instead of touching the adapter.
          AlarmPhotoActivity.showEmptyPhotos(activity);
        }
        else
        {
          activity.photos.addAll(photos);
          activity.adapter.notifyDataSetChanged();
        }
        AlarmPhotoActivity.finishLoading(activity);
      }
      else
      {
        msg = response.getString("msg");
        if (msg == null)
        {
          msg = activity.getString(R.string.server_error);
        }
        Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        AlarmPhotoActivity.finishLoading(activity);
      }
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.server_error), Toast.LENGTH_LONG).show();
      AlarmPhotoActivity.finishLoading(activity);
      return;
    }
  }

  private final AlarmPhotoActivity activity;
}
