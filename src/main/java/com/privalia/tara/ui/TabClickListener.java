/*
 * Switches the ranking pager on a tab tap, chosen by view id. Each button selects its page (weekly
 * 0, monthly 1, daily 2) and marks only its own button selected. It also scrolls the two other
 * fragments back to their top.
 */
package com.privalia.tara.ui;

import android.view.View;

import com.privalia.honeyside.R;

final class TabClickListener implements View.OnClickListener {
  final RankingActivity activity;

  TabClickListener(RankingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {

    // An id other than the three ranking buttons matches no case and changes nothing.
    switch (view.getId()) {
      case R.id.btnWeeklyRanking:
        activity.pager.setCurrentItem(0);
        activity.weeklyButton.setSelected(true);
        activity.monthlyButton.setSelected(false);
        activity.dailyButton.setSelected(false);
        // The chosen tab's own fragment keeps its scroll position.
        activity.monthlyType.scrollToTop();
        activity.dailyType.scrollToTop();
        break;
      case R.id.btnMonthlyRanking:
        activity.pager.setCurrentItem(1);
        activity.weeklyButton.setSelected(false);
        activity.monthlyButton.setSelected(true);
        activity.dailyButton.setSelected(false);
        activity.weeklyType.scrollToTop();
        activity.dailyType.scrollToTop();
        break;
      case R.id.btnDailyRanking:
        activity.pager.setCurrentItem(2);
        activity.weeklyButton.setSelected(false);
        activity.monthlyButton.setSelected(false);
        activity.dailyButton.setSelected(true);
        activity.weeklyType.scrollToTop();
        activity.monthlyType.scrollToTop();
        break;
    }
  }
}
