/*
 * Handles the add button on the sleep help page, which is shown when the member lacks the sleep
 * feature, by starting the fragment's sleep purchase request.
 */
package com.privalia.tara.alarmstore.fragment;

import android.view.View;

final class AddSleepClickListener implements View.OnClickListener {

  final AlarmPagerAdapter pagerAdapter;

  AddSleepClickListener(final AlarmPagerAdapter pagerAdapter) {
    this.pagerAdapter = pagerAdapter;
  }

  @Override
  public final void onClick(View view) {
    AlarmMainFragment.requestSleepPurchase(pagerAdapter.fragment);
  }
}
