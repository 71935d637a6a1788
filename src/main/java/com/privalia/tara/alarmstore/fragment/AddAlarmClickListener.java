/*
 * Handles taps on the add-alarm button of the alarm page. When the member lacks the alarm feature
 * it starts the fragment's alarm purchase request; otherwise it opens AlarmSettingActivity without
 * an alarm extra.
 */
package com.privalia.tara.alarmstore.fragment;

import android.content.Intent;
import android.view.View;

import com.privalia.tara.alarmstore.activity.AlarmSettingActivity;

final class AddAlarmClickListener implements View.OnClickListener {

  final AlarmPagerAdapter pagerAdapter;

  AddAlarmClickListener(final AlarmPagerAdapter pagerAdapter) {
    this.pagerAdapter = pagerAdapter;
  }

  @Override
  public final void onClick(final View view) {

    // Skipped when the fragment is detached, since both branches need its activity.
    if (pagerAdapter.fragment.getActivity() != null) {
      if (!pagerAdapter.fragment.member.isAlarmEnabled()) {
        AlarmMainFragment.requestAlarmPurchase(pagerAdapter.fragment);
      } else {
        Intent intent = new Intent(pagerAdapter.fragment.getActivity(), AlarmSettingActivity.class);
        pagerAdapter.fragment.startActivity(intent);
      }
    }

  }
}
