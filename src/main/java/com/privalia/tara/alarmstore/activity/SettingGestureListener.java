/*
 * Gesture callbacks for the alarm settings screen; only a single tap up acts, hiding the soft
 * keyboard and consuming the tap. Every other gesture is ignored and reported as not handled.
 */
package com.privalia.tara.alarmstore.activity;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

final class SettingGestureListener
    implements GestureDetector.OnGestureListener
{

    final AlarmSettingActivity activity;

    SettingGestureListener(AlarmSettingActivity alarmsettingactivity)
    {
        activity = alarmsettingactivity;
    }

    public final boolean onDown(MotionEvent motionevent)
    {
        return false;
    }

    @Override
	public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        return false;
    }

    public final void onLongPress(MotionEvent motionevent)
    {
    }

    @Override
	public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        return false;
    }

    public final void onShowPress(MotionEvent motionevent)
    {
    }

    @Override
	public final boolean onSingleTapUp(MotionEvent motionevent)
    {
        Log.d("AlarmSettingActivity", "onSingleTapUp");
        activity.hideKeyboard();
        // Returning true reports the tap as handled.
        return true;
    }
}
