/*
 * Timer-thread tick of a held time button; it carries the touch listener and the pressed view and
 * posts LongPressRunnable to the settings activity's UI thread, where the view work runs.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.View;

import java.util.TimerTask;

final class LongPressTimerTask extends TimerTask
{

    final LongPressTouchListener touchListener;
    final View view;

    LongPressTimerTask(LongPressTouchListener longpresstouchlistener, View view1)
    {
        super();
        touchListener = longpresstouchlistener;
        view = view1;
    }

    public final void run()
    {
        touchListener.activity.runOnUiThread(new LongPressRunnable(this));
    }
}
