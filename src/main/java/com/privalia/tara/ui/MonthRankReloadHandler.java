/*
 * Replaces the monthly fragment's rankings after a reload, reading monthIndex when the answer
 * arrives, so the index must already name the wanted month. The label is that month's regDate, and
 * prev/next follow the index within monthlyMetas.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.RankMetaMonthly;
import com.privalia.tara.data.WeekRankData;

final class MonthRankReloadHandler implements Callback {

  final RankingActivity activity;

  MonthRankReloadHandler(RankingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object theList) {
    WeekRankData rd = (WeekRankData) theList;
    activity.monthlyType.showRankings(rd.getMyRankMember(), rd.getRankMembers(),
        ((RankMetaMonthly) activity.monthlyMetas.get(activity.monthIndex)).getRegDate(), activity.monthIndex > 0,
        activity.monthIndex < activity.monthlyMetas.size() - 1);
  }
}
