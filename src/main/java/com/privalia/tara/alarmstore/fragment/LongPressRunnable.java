/*
 * UI-thread step of a held press: it marks the press as long, so release skips its own adjustment,
 * then adjusts once.
 */
package com.privalia.tara.alarmstore.fragment;

final class LongPressRunnable implements Runnable
{
  LongPressRunnable(final LongPressTimerTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    task.touchListener.longPressed = true;
    AlarmPagerAdapter.adjustTime(task.touchListener.owner, task.view);
  }

  private final LongPressTimerTask task;
}
