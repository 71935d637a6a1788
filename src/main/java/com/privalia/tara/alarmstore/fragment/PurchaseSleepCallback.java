/*
 * Receives the sleep points value as an Integer and formats it into the sleep purchase alert. It
 * shows a dialog the back key cannot dismiss: yes runs ConfirmPurchaseSleepListener and no runs
 * CancelPurchaseSleepListener.
 */
package com.privalia.tara.alarmstore.fragment;

import android.app.AlertDialog;

import com.privalia.honeyside.R;

final class PurchaseSleepCallback implements com.privalia.tara.api.callback.Callback
{
  PurchaseSleepCallback(final AlarmMainFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onResult(final Object result)
  {
    Integer integer = (Integer)result;
    AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
    builder.setMessage(String.format(owner.getString(R.string.alarm_menu_purchase_sleep_alert), new Object[] {
      integer
    })).setCancelable(false).setPositiveButton(owner.getString(R.string.yes), new ConfirmPurchaseSleepListener(this)).setNegativeButton(owner.getString(R.string.no), new CancelPurchaseSleepListener(this));
    builder.create().show();
  }

  final AlarmMainFragment owner;
}
