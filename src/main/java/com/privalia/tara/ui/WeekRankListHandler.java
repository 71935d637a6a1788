/*
 * Appends a further page of weekly rank members to the weekly fragment without changing the own
 * rank, label or navigation.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.WeekRankData;

final class WeekRankListHandler implements Callback {
  final RankingActivity activity;

  WeekRankListHandler(RankingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object listData) {
    WeekRankData rd = (WeekRankData) listData;
    activity.weeklyType.appendRankings(rd.getRankMembers());
  }
}
