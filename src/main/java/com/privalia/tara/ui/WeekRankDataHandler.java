/*
 * Shows a loaded week's rankings in the weekly fragment with a startDate~endDate label from the
 * meta at weekIndex. Prev is enabled for weekIndex > 0 and next below the last index; for example,
 * with 5 weeks and index 0, only next is enabled.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.RankMetaWeekly;
import com.privalia.tara.data.WeekRankData;

final class WeekRankDataHandler implements Callback {
  final RankingActivity activity;

  WeekRankDataHandler(RankingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object listData) {
    WeekRankData rd = (WeekRankData) listData;
    activity.weeklyType.showRankings(rd.getMyRankMember(), rd.getRankMembers(),
        ((RankMetaWeekly) activity.weeklyMetas.get(activity.weekIndex)).getStartDate() + "~"
            + ((RankMetaWeekly) activity.weeklyMetas.get(activity.weekIndex)).getEndDate(), activity.weekIndex > 0,
        activity.weekIndex < activity.weeklyMetas.size() - 1);
  }
}
