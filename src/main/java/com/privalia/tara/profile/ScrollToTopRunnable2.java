/*
 * Posted by RankingFragment.scrollToTop with a 50 ms delay; it moves the ranking list to its first
 * row.
 */
package com.privalia.tara.profile;

final class ScrollToTopRunnable2 implements Runnable {

    private final RankingFragment fragment;

    ScrollToTopRunnable2(RankingFragment rankingfragment) {
        super();
        fragment = rankingfragment;
    }

    @Override
    public final void run() {
        fragment.listView.setSelection(0);
    }
}
