/*
 * Shows a loaded month's rankings in the monthly fragment, labelled with the regDate of the meta
 * at monthIndex. Prev is enabled when monthIndex > 0 and next when it is below the last index; for
 * example, with 3 months and index 2, only prev is enabled.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.RankMetaMonthly;
import com.privalia.tara.data.WeekRankData;

final class MonthRankDataHandler implements Callback {

  final RankingActivity activity;

  MonthRankDataHandler(RankingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object listData) {
    WeekRankData rd = (WeekRankData) listData;
    activity.monthlyType.showRankings(rd.getMyRankMember(), rd.getRankMembers(),
        ((RankMetaMonthly) activity.monthlyMetas.get(activity.monthIndex)).getRegDate(), activity.monthIndex > 0,
        activity.monthIndex < activity.monthlyMetas.size() - 1);
  }
}
