/*
 * Feeds the ranking ViewPager three pages. Position 1 is the monthly fragment and 2 the daily one,
 * while any other position, including 0, gives the weekly one. The pages are the activity's own
 * fragment fields, the same objects the rank handlers update.
 */
package com.privalia.tara.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class RankPagerAdapter extends FragmentPagerAdapter {
  final RankingActivity activity;

  public RankPagerAdapter(RankingActivity activity, FragmentManager fragmentManager) {
    super(fragmentManager);
    this.activity = activity;
  }

  @Override
  public final Fragment getItem(int position) {
    Fragment rankingFragment;
    switch (position) {
      default:
        rankingFragment = activity.weeklyType;
        break;
      case 1:
        rankingFragment = activity.monthlyType;
        break;
      case 2:
        rankingFragment = activity.dailyType;
    }
    return rankingFragment;
  }

  @Override
  public final int getCount() {
    // Matches TabClickListener, which selects pages 0, 1 and 2.
    return 3;
  }
}
