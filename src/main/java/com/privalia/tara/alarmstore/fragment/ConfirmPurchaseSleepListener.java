/*
 * Positive button of the sleep purchase dialog: it posts the member sequence and locale language
 * to getSleepMembers, and MemberSelectRefreshCallback then saves the returned member, rebuilds the
 * menu and refreshes the pager adapter.
 */
package com.privalia.tara.alarmstore.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import com.privalia.tara.util.AppPreferences;

final class ConfirmPurchaseSleepListener implements android.content.DialogInterface.OnClickListener
{
  ConfirmPurchaseSleepListener(final PurchaseSleepCallback owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which)
  {
    AlarmMainFragment alarmmainfragment = owner.owner;
    Bundle bundle = new Bundle();
    bundle.putLong("member_seq", alarmmainfragment.member.getMemberSeq());
    bundle.putString("lang", AppPreferences.getLocaleLanguage());
    alarmmainfragment.api.getSleepMembers(bundle, new MemberSelectRefreshCallback(alarmmainfragment));
  }

  private final PurchaseSleepCallback owner;
}
