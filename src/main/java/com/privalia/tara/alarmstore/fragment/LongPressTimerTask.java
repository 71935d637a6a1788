package com.privalia.tara.alarmstore.fragment;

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
    // Fails if the fragment has lost its activity before the timer is cancelled.
    touchListener.owner.fragment.getActivity().runOnUiThread(new LongPressRunnable(this));
  }

  final View view;
  final PressAndHoldListener touchListener;
}
