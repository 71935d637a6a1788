/*
 * Dialog button handler for the photo screen that only cancels the dialog, which dismisses it and
 * fires any cancel listener.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

final class AlarmPhotoCancelListener implements android.content.DialogInterface.OnClickListener
{
  AlarmPhotoCancelListener(final AlarmPhotoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which)
  {
    dialog.cancel();
  }

  private final AlarmPhotoActivity activity;
}
