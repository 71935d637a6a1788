/*
 * Click handler that closes the photo screen by finishing the AlarmPhotoActivity it was built
 * with.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.View;

final class AlarmPhotoCloseListener implements android.view.View.OnClickListener
{
  AlarmPhotoCloseListener(final AlarmPhotoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view)
  {
    activity.finish();
  }

  private final AlarmPhotoActivity activity;
}
