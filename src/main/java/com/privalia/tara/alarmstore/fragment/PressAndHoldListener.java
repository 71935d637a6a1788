/*
 * Touch handler that adjusts a time value on the pager: a held press repeats through a Timer, and
 * the flags here decide whether release adds one more step.
 */
package com.privalia.tara.alarmstore.fragment;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

// Holding the view repeats the selection every 100 ms after a 500 ms delay; a short tap selects once on release.
final class PressAndHoldListener implements android.view.View.OnTouchListener
{
  PressAndHoldListener(final AlarmPagerAdapter owner)
  {
    this.owner = owner;
    pressedView = null;
    longPressed = false;
  }

  @Override
  public final boolean onTouch(final View view, final MotionEvent event)
  {
    boolean flag = false;
    switch (MotionEventCompat.getActionMasked(event))
    {
    case MotionEvent.ACTION_DOWN:
      view.setPressed(true);
      // A second down event while a timer runs only shows the pressed state, so one hold never
      // runs two timers.
      if (timer != null)
      {
        flag = true;
        break;
      }
      timer = new Timer();
      pressedView = view;
      longPressed = false;
      timer.schedule(new LongPressTimerTask(this, view), 500L, 100L);
      flag = true;
      break;
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
    case MotionEvent.ACTION_OUTSIDE:
      view.setPressed(false);
      if (view != pressedView)
      {
        flag = true;
        break;
      }
      if (timer != null)
      {
        timer.cancel();
        timer = null;
      }
      // A tap released before the 500 ms delay ends here with exactly one adjustment; a hold has
      // already adjusted on each tick.
      if (!longPressed)
      {
        AlarmPagerAdapter.adjustTime(owner, view);
      }
      flag = true;
      break;
    default:
      break;
    }
    return flag;
  }

  private Timer timer;
  private View pressedView;
  boolean longPressed;
  final AlarmPagerAdapter owner;
}
