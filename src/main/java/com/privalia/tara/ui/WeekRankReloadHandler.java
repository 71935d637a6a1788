/*
 * Replaces the weekly fragment's rankings after a reload, reading weekIndex when the answer
 * arrives, so the index must already name the wanted week. The label is that week's
 * startDate~endDate, and prev/next follow the index within weeklyMetas.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.RankMetaWeekly;
import com.privalia.tara.data.WeekRankData;

final class WeekRankReloadHandler implements Callback {
  final RankingActivity activity;

  WeekRankReloadHandler(RankingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object theData) {
    WeekRankData rd = (WeekRankData) theData;
    activity.weeklyType.showRankings(rd.getMyRankMember(), rd.getRankMembers(),
        ((RankMetaWeekly) activity.weeklyMetas.get(activity.weekIndex)).getStartDate() + "~"
            + ((RankMetaWeekly) activity.weeklyMetas.get(activity.weekIndex)).getEndDate(), activity.weekIndex > 0,
        activity.weekIndex < activity.weeklyMetas.size() - 1);
  }
}
