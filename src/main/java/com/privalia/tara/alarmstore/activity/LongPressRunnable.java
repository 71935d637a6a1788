/*
 * UI-thread step of a held time button: marks the touch as a long press so release won't adjust
 * again, then adjusts the time once.
 */
package com.privalia.tara.alarmstore.activity;

final class LongPressRunnable
    implements Runnable
{

    final LongPressTimerTask timerTask; 

    LongPressRunnable(LongPressTimerTask longpresstimertask)
    {
        timerTask = longpresstimertask;
    }

    public final void run()
    {
        timerTask.touchListener.longPressed = true;
        timerTask.touchListener.activity.adjustTime(timerTask.view);
    }
}
