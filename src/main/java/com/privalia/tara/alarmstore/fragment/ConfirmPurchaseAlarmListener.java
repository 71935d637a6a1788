/*
 * Positive button of the alarm purchase dialog: it posts the member sequence and locale language
 * to getAlarmMembers, and MemberSelectCallback then saves the returned member and rebuilds the
 * options menu.
 */
package com.privalia.tara.alarmstore.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import com.privalia.tara.util.AppPreferences;

final class ConfirmPurchaseAlarmListener implements android.content.DialogInterface.OnClickListener
{
  ConfirmPurchaseAlarmListener(final PurchaseAlarmCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which)
  {
    AlarmMainFragment alarmmainfragment = callback.owner;
    Bundle bundle = new Bundle();
    bundle.putLong("member_seq", alarmmainfragment.member.getMemberSeq());
    bundle.putString("lang", AppPreferences.getLocaleLanguage());
    alarmmainfragment.api.getAlarmMembers(bundle, new MemberSelectCallback(alarmmainfragment));
  }

  private final PurchaseAlarmCallback callback;
}
