/*
 * Load-more callback for the ranking list. It picks the weekly, monthly or daily loader on
 * listener4 from the fragment's title, compared without regard to case, and passes the fragment's
 * current page, which showRankings and appendRankings advance after each non-empty result. Any
 * other title loads nothing.
 */
package com.privalia.tara.profile;

import com.privalia.tara.view.LoadMoreCallback;

final class LoadMoreHandler2 implements LoadMoreCallback {

    private final RankingFragment fragment;

    LoadMoreHandler2(RankingFragment rankingfragment) {
        super();
        fragment = rankingfragment;
    }

    @Override
    public final void onLoadMore() {
        if (fragment.title.equalsIgnoreCase("weekly")) {
            fragment.listener4.loadWeeklyRanking(fragment.page);
        } else if (fragment.title.equalsIgnoreCase("monthly")) {
            fragment.listener4.loadMonthlyRanking(fragment.page);
        } else if (fragment.title.equalsIgnoreCase("daily")) {
            fragment.listener4.loadDailyRanking(fragment.page);
        }
    }
}
