/*
 * Handles taps on the previous and next arrows of the ranking date header. It resets the
 * fragment's page to 1 and asks listener4 for the previous or next week or month, chosen by the
 * fragment's title.
 */
package com.privalia.tara.profile;

import android.view.View;

import com.privalia.honeyside.R;

final class DateNavClickListener implements View.OnClickListener {

    private final RankingFragment fragment;

    DateNavClickListener(RankingFragment rankingfragment) {
        super();
        fragment = rankingfragment;
    }

    @Override
    public final void onClick(View view) {
        // A new period starts its list again from the first page, and showRankings then moves page
        // on to 2.
        fragment.page = 1;

        // Only the two arrow ids do anything. With a daily or any other title, neither arrow calls
        // the listener, although page has already been reset.
        switch (view.getId()) {
            case R.id.imgLeft:
                if (fragment.title.equalsIgnoreCase("weekly")) {
                    fragment.listener4.goPrevWeek();
                } else if (fragment.title.equalsIgnoreCase("monthly")) {
                    fragment.listener4.goPrevMonth();
                }
                break;

            case R.id.imgRight:
                if (fragment.title.equalsIgnoreCase("weekly")) {
                    fragment.listener4.goNextWeek();
                } else if (fragment.title.equalsIgnoreCase("monthly")) {
                    fragment.listener4.goNextMonth();
                }
                break;

            default:
                return;
        }
    }
}
