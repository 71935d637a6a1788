/*
 * Sets up all three ranking tabs from one RankData answer. It reverses the week and month meta
 * lists, stores them on the activity and builds the user's own RankMember for each period from the
 * summary. Each tab then gets its list, period label and prev/next flags. A period with no members
 * gets null rows, an empty label and no navigation. Last, it attaches the tab listeners and marks
 * the weekly tab selected.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.RankData;
import com.privalia.tara.data.RankMember;
import com.privalia.tara.data.RankMetaMonthly;
import com.privalia.tara.data.RankMetaWeekly;
import com.privalia.tara.data.RankSummary;
import com.privalia.tara.profile.RankingFragment;

import java.util.ArrayList;
import java.util.Collections;

final class RankDataHandler implements Callback {
  final RankingLoadRunnable loader;

  RankDataHandler(RankingLoadRunnable runnable) {
    this.loader = runnable;
  }

  @Override
  public final void onResult(Object rankData) {
    RankData rd = (RankData) rankData;
    // Reversed in place before storing, so the activity and later handlers see the reversed order,
    // in which a lower index counts as previous.
    Collections.reverse(rd.getWeeks());
    Collections.reverse(rd.getMonths());
    loader.activity.weeklyMetas = rd.getWeeks();
    loader.activity.monthlyMetas = rd.getMonths();
    RankSummary summary = rd.getSummary();
    ArrayList<RankMember> weeklys = rd.getWeeklyRankMembers();
    ArrayList<RankMember> monthlys = rd.getMonthlyRankMembers();
    ArrayList<RankMember> dailys = rd.getDailyRankMembers();
    // Own entries are built here from the current member and the summary's rank, hasRank flag and
    // diff, not taken from the lists.
    RankMember myWeek = new RankMember();
    RankMember myMonth = new RankMember();
    RankMember myDaily = new RankMember();

    myWeek.setMember(loader.activity.currentMember);
    myWeek.setRank(summary.getWeeklyRank());
    myWeek.setHasRank(summary.isHasWeeklyRank());
    myWeek.setDiff(summary.getWeeklyDiff());

    myMonth.setMember(loader.activity.currentMember);
    myMonth.setRank(summary.getMonthlyRank());
    myMonth.setHasRank(summary.isHasMonthlyRank());
    myMonth.setDiff(summary.getMonthlyDiff());

    myDaily.setMember(loader.activity.currentMember);
    myDaily.setRank(summary.getDailyRank());
    myDaily.setHasRank(summary.isHasDailyRank());
    myDaily.setDiff(summary.getDailyDiff());

    boolean hasPrevWeek;
    boolean hasNextWeek;
    RankingFragment rankingFragment = loader.activity.weeklyType;
    String period;
    if (weeklys != null && weeklys.size() != 0) {
      // start at the most recent week
      loader.activity.weekIndex = loader.activity.weeklyMetas.size() - 1;
      period = ((RankMetaWeekly) loader.activity.weeklyMetas.get(loader.activity.weekIndex)).getStartDate() + "~"
          + ((RankMetaWeekly) loader.activity.weeklyMetas.get(loader.activity.weekIndex)).getEndDate();
      hasPrevWeek = loader.activity.weekIndex > 0;
      hasNextWeek = loader.activity.weekIndex < loader.activity.weeklyMetas.size() - 1;
    } else {
      // A null or empty weekly list clears the tab, own rank included, even if the summary holds a
      // weekly rank. weekIndex then keeps its earlier value.
      myWeek = null;
      weeklys = null;
      period = "";
      hasPrevWeek = false;
      hasNextWeek = false;
    }
    rankingFragment.showRankings(myWeek, weeklys, period, hasPrevWeek, hasNextWeek);

    boolean hasPrevMonth;
    boolean hasNextMonth;
    rankingFragment = loader.activity.monthlyType;
    if (monthlys != null && monthlys.size() != 0) {
      // Same rule for months: with 1 month monthIndex is 0, so both flags are false.
      loader.activity.monthIndex = loader.activity.monthlyMetas.size() - 1;
      period = ((RankMetaMonthly) loader.activity.monthlyMetas.get(loader.activity.monthIndex)).getRegDate();
      hasPrevMonth = loader.activity.monthIndex > 0;
      hasNextMonth = loader.activity.monthIndex < loader.activity.monthlyMetas.size() - 1;
    } else {
      myMonth = null;
      monthlys = null;
      period = "";
      hasPrevMonth = false;
      hasNextMonth = false;
    }
    rankingFragment.showRankings(myMonth, monthlys, period, hasPrevMonth, hasNextMonth);

    // Daily rankings have no period label or navigation in either case.
    if (dailys != null && dailys.size() != 0) {
      loader.activity.dailyType.showRankings(myDaily, dailys, "", false, false);
    } else {
      loader.activity.dailyType.showRankings(null, null, "", false, false);
    }

    // One shared tab listener is attached to all three buttons, after all three lists are shown.
    loader.activity.weeklyButton.setOnClickListener(loader.activity.tabClickListener);
    loader.activity.monthlyButton.setOnClickListener(loader.activity.tabClickListener);
    loader.activity.dailyButton.setOnClickListener(loader.activity.tabClickListener);

    // Weekly is marked selected here whatever page the pager currently shows.
    loader.activity.weeklyButton.setSelected(true);
    loader.activity.monthlyButton.setSelected(false);
    loader.activity.dailyButton.setSelected(false);
  }
}
