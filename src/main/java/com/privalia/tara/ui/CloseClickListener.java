/*
 * Leaves the ranking screen by finishing RankingActivity when its close view is tapped.
 */
package com.privalia.tara.ui;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
  final RankingActivity activity;

  CloseClickListener(RankingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
