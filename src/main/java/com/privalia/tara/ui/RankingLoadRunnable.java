/*
 * When run, asks the ranking activity's presenter to load the ranking, passing a RankDataHandler
 * bound to this runnable to receive the data.
 */
package com.privalia.tara.ui;

final class RankingLoadRunnable implements Runnable {

    final RankingActivity activity;

    RankingLoadRunnable(RankingActivity theValue) {
        this.activity = theValue;
    }

    @Override
    public void run() {
        activity.rankingPresenter.loadRank(new RankDataHandler(this));
    }
}
