/*
 * Makes a time button repeat while held: a press starts a Timer that adjusts the time after 500 ms
 * and then every 100 ms through LongPressTimerTask, and release stops it. The longPressed flag,
 * set by LongPressRunnable, tells release whether any repeat fired; if none did, release adjusts
 * once so a short tap still counts.
 */
package com.privalia.tara.alarmstore.activity;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

final class LongPressTouchListener
    implements android.view.View.OnTouchListener
{

    final AlarmSettingActivity activity;
    /**
     * View that started the current timer; a release on any other view is not acted on.
     */
    private View touchedView;
    private Timer timer;
    boolean longPressed;

    LongPressTouchListener(AlarmSettingActivity alarmsettingactivity)
    {
        super();
        activity = alarmsettingactivity;
        touchedView = null;
        longPressed = false;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        switch(MotionEventCompat.getActionMasked(motionevent))
        {
        // ACTION_DOWN; if a timer is already running no new one starts, and the event is still
        // consumed.
        case 0:
            view.setPressed(true);
            if(timer == null)
            {
                // Holding the button repeats the action after 500 ms, then every 100 ms
                timer = new Timer();
                touchedView = view;
                longPressed = false;
                timer.schedule(new LongPressTimerTask(this, view), 500L, 100L);
                return true;
            }
            break;

        // ACTION_UP, ACTION_CANCEL and ACTION_OUTSIDE all end the press the same way.
        case 1:
        case 3:
        case 4:
            view.setPressed(false);
            if(view == touchedView)
            {
                if(timer != null)
                {
                    timer.cancel();
                    timer = null;
                }
                if(!longPressed)
                    activity.adjustTime(view);
                return true;
            }
            break;

        // ACTION_MOVE and every other action are left unconsumed.
        case 2:
        default:
            return false;
        }
        return true;
    }
}
