/*
 * Receives the alarm points value as an Integer and formats it into the purchase alert. It shows a
 * dialog the back key cannot dismiss: yes runs ConfirmPurchaseAlarmListener and no runs
 * CancelPurchaseAlarmListener.
 */
package com.privalia.tara.alarmstore.fragment;

import android.app.AlertDialog;

import com.privalia.honeyside.R;

final class PurchaseAlarmCallback implements com.privalia.tara.api.callback.Callback
{
  PurchaseAlarmCallback(final AlarmMainFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onResult(final Object result)
  {
    Integer integer = (Integer)result;
    AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
    builder.setMessage(String.format(owner.getString(R.string.alarm_menu_purchase_alert), new Object[] {
      integer
    })).setCancelable(false).setPositiveButton(owner.getString(R.string.yes), new ConfirmPurchaseAlarmListener(this)).setNegativeButton(owner.getString(R.string.no), new CancelPurchaseAlarmListener(this));
    builder.create().show();
  }

  final AlarmMainFragment owner;
}
