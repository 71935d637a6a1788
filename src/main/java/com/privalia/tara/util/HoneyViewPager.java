/*
 * A ViewPager whose paging can be switched off and which feeds touch and hover events through a
 * GestureDetector so it can ask its parent to stop intercepting touches. Each event updates
 * disallowIntercept from the detector's result, clears it on ACTION_UP and forwards it to the
 * parent through requestDisallowInterceptTouchEvent. When swiping is disabled, both touch paths
 * return false without passing the event to ViewPager. Interception also ignores
 * IllegalArgumentException and ArrayIndexOutOfBoundsException thrown by the superclass.
 */
package com.privalia.tara.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class HoneyViewPager
    extends ViewPager
{

    private GestureDetector gestureDetector;
    private boolean swipeEnabled;

    /**
     * Once true, the detector is skipped until an ACTION_UP resets the flag. The flag is shared by
     * the hover and touch paths.
     */
    private boolean disallowIntercept = false;

    public HoneyViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        swipeEnabled = true;
        gestureDetector = new GestureDetector(context,
                new PagerSwipeListener());
    }

    class PagerSwipeListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2,
                float velocityX, float velocityY)
        {
            // Claims only leftward flings that are more horizontal than vertical. For example,
            // velocityX -200 and velocityY 80 returns true. velocityX -30 fails the -50 threshold,
            // and any rightward fling returns false.
            if (java.lang.Math.abs(velocityX) < java.lang.Math.abs(velocityY)
                    || velocityX > -50)
            {
                return false;
            }

            return true;
        }

        @Override
        public boolean onDown(MotionEvent motionEvent)
        {
            // Leave the down event unclaimed; the detector still tracks the gesture
            return false;
        }
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent ev)
    {
        if (!disallowIntercept)
        {
            disallowIntercept = gestureDetector.onTouchEvent(ev);
        }

        if (ev.getAction() == MotionEvent.ACTION_UP)
        {
            disallowIntercept = false;
        }

        getParent().requestDisallowInterceptTouchEvent(disallowIntercept);

        return super.onInterceptHoverEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        boolean result = false;
        try
        {
            // Returning false leaves every touch to the child views, so the pager never starts a
            // drag.
            if (!swipeEnabled)
            {
                return false;
            } else
            {
                result = super.onInterceptTouchEvent(ev);
            }
        } catch (IllegalArgumentException e)
        {

        } catch (ArrayIndexOutOfBoundsException e)
        {

        }

        // If the superclass throws one of the caught exceptions, result stays false and the event
        // goes on to the children.
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if (!swipeEnabled)
        {
            return false;
        } else
        {
            // Same detector update, reset and parent request as the hover path, applied only while
            // swiping is enabled.
            if (!disallowIntercept)
            {
                disallowIntercept = gestureDetector.onTouchEvent(ev);
            }

            if (ev.getAction() == MotionEvent.ACTION_UP)
            {
                disallowIntercept = false;
            }

            getParent().requestDisallowInterceptTouchEvent(disallowIntercept);

            return super.onTouchEvent(ev);
        }
    }

    public void setEnabledSwipe(boolean enabled)
    {
        this.swipeEnabled = enabled;
    }
}
