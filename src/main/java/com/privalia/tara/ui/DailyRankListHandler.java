/*
 * Receives a further page of daily rank members and appends it to the daily ranking fragment; the
 * weekly and monthly tabs are not touched.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.RankMember;

import java.util.ArrayList;

final class DailyRankListHandler implements ListCallback<RankMember> {

  final RankingActivity activity;

  DailyRankListHandler(RankingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLoaded(ArrayList<RankMember> dailyData) {
    activity.dailyType.appendRankings(dailyData);
  }
}
