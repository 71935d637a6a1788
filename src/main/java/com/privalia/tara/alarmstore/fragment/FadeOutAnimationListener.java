/*
 * Hides the list's add button once its fade-out animation ends, so AddButtonScrollListener sees it
 * as GONE and can fade it back in on a later scroll.
 */
package com.privalia.tara.alarmstore.fragment;

import android.view.View;
import android.view.animation.Animation;

final class FadeOutAnimationListener implements Animation.AnimationListener {

  final AddButtonScrollListener scrollListener;

  @Override
  public final void onAnimationEnd(Animation animation) {
    this.scrollListener.addButton.setVisibility(View.GONE);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  @Override
  public final void onAnimationStart(Animation animation) {
  }

  FadeOutAnimationListener(final AddButtonScrollListener addButtonScrollListener) {
    this.scrollListener = addButtonScrollListener;
  }
}
