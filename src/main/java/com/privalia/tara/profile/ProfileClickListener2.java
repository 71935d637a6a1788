/*
 * Tap handler for the ranking header photo; it forwards the fragment's logged-in member to
 * listener4.showProfile.
 */
package com.privalia.tara.profile;

import android.view.View;

final class ProfileClickListener2 implements View.OnClickListener {

    private final RankingFragment fragment;

    ProfileClickListener2(RankingFragment rankingfragment) {
        super();
        fragment = rankingfragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.listener4.showProfile(fragment.member);
    }
}
