/*
 * Appends a further page of monthly rank members to the monthly fragment; the own rank, label and
 * navigation are not touched.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.WeekRankData;

final class MonthRankListHandler implements Callback {
  final RankingActivity activity;

  MonthRankListHandler(RankingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object theData) {
    WeekRankData rd = (WeekRankData) theData;
    activity.monthlyType.appendRankings(rd.getRankMembers());
  }
}
