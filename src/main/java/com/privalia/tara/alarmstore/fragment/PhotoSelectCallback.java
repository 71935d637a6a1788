/*
 * Receives the first page of photos, puts an AlarmPhoto built with true at the front, and opens
 * AlarmPhotoActivity with that list and the sleep item's current photos. It uses request code 1,
 * so the fragment stores the chosen photos.
 */
package com.privalia.tara.alarmstore.fragment;

import android.content.Intent;

import com.privalia.tara.alarmstore.activity.AlarmPhotoActivity;
import com.privalia.tara.alarmstore.model.AlarmPhoto;

import java.util.ArrayList;

final class PhotoSelectCallback implements com.privalia.tara.api.callback.ListCallback<AlarmPhoto>
{
  PhotoSelectCallback(final AlarmMainFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onLoaded(final ArrayList<AlarmPhoto> list)
  {
    list.add(0, new AlarmPhoto(true));
    Intent intent = new Intent(owner.getActivity(), AlarmPhotoActivity.class);
    intent.putParcelableArrayListExtra("photos", list);
    intent.putParcelableArrayListExtra("checked_photos", owner.sleepItem.getPhotos());
    owner.startActivityForResult(intent, 1);
  }

  private final AlarmMainFragment owner;
}
