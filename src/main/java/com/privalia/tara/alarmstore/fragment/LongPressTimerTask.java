package com.privalia.tara.alarmstore.fragment;

import android.app.Activity;
import android.view.View;

import java.util.TimerTask;

/**
 * Runs on the timer thread, so the selection is posted to the UI thread.
 */
final class LongPressTimerTask extends TimerTask
{
  LongPressTimerTask(final PressAndHoldListener touchListener, final View view)
  {
    this.touchListener = touchListener;
    this.view = view;
  }

  @Override
  public final void run()
  {
    // Stops repeating if the fragment has lost its activity before the timer is cancelled.
    final Activity activity = touchListener.owner.fragment.getActivity();
    if (activity == null)
    {
      cancel();
      return;
    }
    activity.runOnUiThread(new LongPressRunnable(this));
  }

  final View view;
  final PressAndHoldListener touchListener;
}
