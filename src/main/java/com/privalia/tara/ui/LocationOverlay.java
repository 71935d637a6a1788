/*
 * Invisible osmdroid overlay on the position screen that draws nothing and only watches touches:
 * when the finger lifts after the map has moved off the user's position, the location button is
 * reset to its normal image.
 */
package com.privalia.tara.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.privalia.honeyside.R;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

final class LocationOverlay extends Overlay 
{

    final WhisperDetailPositionActivity activity;

    LocationOverlay(WhisperDetailPositionActivity whisperdetailpositionactivity, Context context)
    {
        super(context);
        activity = whisperdetailpositionactivity;
    }

    @Override
    protected final void draw(Canvas canvas, MapView mapview, boolean flag)
    {
    }

    public final boolean a(MotionEvent motionevent)
    {
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionevent, MapView mapview)
    {
        // On release, switch back to the normal location button if the map was moved away from the user's position
        if(motionevent.getAction() == 1)
        {
            // Without a known own position or map centre there is nothing to compare, so the event
            // goes straight to the base class.
            if(activity.myLocationOverlay == null || activity.myLocationOverlay.getMyLocation() == null || mapview == null || mapview.getMapCenter() == null)
                return super.onTouchEvent(motionevent, mapview);
            // Both positions are floored at four decimals before comparing, so 41.38791 and
            // 41.38799 both become 413879 and count as unchanged.
            if(Math.floor(mapview.getMapCenter().getLatitude() * 10000D) == Math.floor(activity.myLocationOverlay.getMyLocation().getLatitude() * 10000D)
                    && Math.floor(mapview.getMapCenter().getLongitude() * 10000D) == Math.floor(activity.myLocationOverlay.getMyLocation().getLongitude() * 10000D))
                return super.onTouchEvent(motionevent, mapview);
            activity.myLocationButton.setImageResource(R.drawable.btn_map_location_normal);
        }
        // Every path returns the base class's result, so this overlay itself does not consume the
        // touch.
        return super.onTouchEvent(motionevent, mapview);
    }
}
