/*
 * A gesture listener that claims a fling or scroll as handled only when its horizontal component
 * is strictly larger than its vertical one. Gestures that are mostly vertical or exactly diagonal
 * are reported as not consumed.
 */
package com.privalia.tara.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class PagerSwipeListener extends GestureDetector.SimpleOnGestureListener {

  final HoneyViewPager viewPager;

  private PagerSwipeListener(HoneyViewPager viewPager) {

    this.viewPager = viewPager;
  }

  /**
   * The byte argument is ignored, and this constructor only delegates to the private one.
   */
  PagerSwipeListener(HoneyViewPager viewPager, byte paramByte) {

    this(viewPager);
  }

  @Override
  public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

    // For example, velocityX 300 and velocityY -500 give false, so the fling is left to other
    // handlers.
    return Math.abs(velocityX) > Math.abs(velocityY);
  }

  @Override
  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

    return Math.abs(distanceX) > Math.abs(distanceY);
  }
}
