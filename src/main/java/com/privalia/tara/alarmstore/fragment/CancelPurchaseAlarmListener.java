/*
 * Negative button of the alarm purchase dialog: it cancels the dialog and sends no request, so the
 * member stays as it was.
 */
package com.privalia.tara.alarmstore.fragment;

import android.content.DialogInterface;

final class CancelPurchaseAlarmListener implements android.content.DialogInterface.OnClickListener
{
  CancelPurchaseAlarmListener(final PurchaseAlarmCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which)
  {
    dialog.cancel();
  }

  private final PurchaseAlarmCallback callback;
}
