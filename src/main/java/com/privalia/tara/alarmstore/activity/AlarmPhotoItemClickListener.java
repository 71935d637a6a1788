/*
 * Opens a preview of a tapped photo: it passes the activity's full photo list, the adapter's
 * current selection and the tapped position to AlarmPhotoPreviewActivity and waits for its result.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.privalia.tara.alarmstore.model.AlarmPhoto;

import java.util.ArrayList;

final class AlarmPhotoItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
  AlarmPhotoItemClickListener(final AlarmPhotoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(final AdapterView<?> adapterview, View view, int i, long l)
  {
    Intent intent = new Intent(activity, AlarmPhotoPreviewActivity.class);
    ArrayList<AlarmPhoto> checked = activity.adapter.selectedPhotos;
    intent.putParcelableArrayListExtra("photos", activity.photos);
    intent.putParcelableArrayListExtra("checked_photos", checked);
    intent.putExtra("index", i);
    intent.putExtra("mode", 1);
    // Request code 0 is what the activity's onActivityResult receives when the preview returns.
    activity.startActivityForResult(intent, 0);
  }

  private final AlarmPhotoActivity activity;
}
