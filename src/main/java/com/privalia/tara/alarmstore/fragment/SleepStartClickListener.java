/*
 * Starts a sleep session. It saves the fragment's sleepItem through the alarm manager, then opens
 * SleepActivity with that item as the "sleep" extra.
 */
package com.privalia.tara.alarmstore.fragment;

import android.content.Intent;
import android.view.View;

import com.privalia.tara.alarmstore.activity.SleepActivity;
import com.privalia.tara.data.AppContext;

final class SleepStartClickListener implements View.OnClickListener {

  final AlarmPagerAdapter pagerAdapter;

  SleepStartClickListener(final AlarmPagerAdapter pagerAdapter) {
    this.pagerAdapter = pagerAdapter;
  }

  @Override
  public final void onClick(final View view) {
    if (pagerAdapter.fragment.getActivity() != null) {
      AppContext.getHolicAlarmManager()
          .saveSleep(pagerAdapter.fragment.getActivity(), pagerAdapter.fragment.sleepItem);
      Intent intent = new Intent(pagerAdapter.fragment.getActivity(), SleepActivity.class);
      intent.putExtra("sleep", pagerAdapter.fragment.sleepItem);
      // Launched for a result with request code 11, so the result arrives in the fragment's
      // onActivityResult under that code.
      pagerAdapter.fragment.startActivityForResult(intent, 11);
    }
  }
}
