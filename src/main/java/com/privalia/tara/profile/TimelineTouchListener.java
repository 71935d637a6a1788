/*
 * Inspects touches before the RecyclerView handles them and switches the swipe refresh layout on
 * or off. It never consumes an event, because it always returns false. It finds the topmost child
 * under the touch, taking translation into account, and applies its rules only in the
 * staggered-grid layout on the all-timelines menu.
 */
package com.privalia.tara.profile;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.config.AppConfig;

/**
 * 첫 번째 아이템 위에서 가로로 움직이면 당겨서 새로고침을 막는다  
 */
final class TimelineTouchListener extends RecyclerView.SimpleOnItemTouchListener {
	/**
	 * Divisor for the vertical movement; a larger value lets a smaller horizontal move block
	 * refresh.
	 */
	final int slopRatio;
	final TimelineFragment fragment;
	TimelineTouchListener(TimelineFragment fragment, int paramInt) {
		super();
		this.fragment = fragment;
		slopRatio = paramInt;
	}
	@Override
	public final boolean onInterceptTouchEvent(RecyclerView paramRecyclerView, MotionEvent event) {

		float f1 = event.getX();
		float f2 = event.getY();
		// 터치 위치 아래의 자식 뷰를 찾는다
		int index = paramRecyclerView.getChildCount() - 1;
		View retView;
		// Children are scanned from last to first, so the child drawn on top wins where views
		// overlap.
		for (;;) {
			if (index < 0) {
				retView = null;
				break;
			}
			retView = paramRecyclerView.getChildAt(index);
			float f3 = android.support.v4.view.ViewCompat.getTranslationX(retView);
			float f4 = android.support.v4.view.ViewCompat.getTranslationY(retView);
			// Bounds are shifted by the view's translation so moved or animated rows are
			// hit-tested where they appear.
			if ((f1 >= retView.getLeft() + f3) && (f1 <= f3 + retView.getRight())
					&& (f2 >= retView.getTop() + f4) && (f2 <= retView.getBottom()
					+ f4)) {
				break;
			}
			index -= 1;
		}

		if (AppConfig.timelineListType == "params_timeline_list_type_staggred_grid") {
			if (fragment.menuType == fragment.getResources().getInteger(
					R.integer.menu_key_timeline_all)) {
				if (retView != null) {
					if ((paramRecyclerView.getChildAdapterPosition(retView) == 0)
							&& (fragment.registeredMember == null)) {
						// Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; 1 and 3 below are
						// ACTION_UP and ACTION_CANCEL.
						if ((event.getAction() == 0)
								|| (event.getAction() == 2)) {
							if (event.getHistorySize() > 1) {
								int secondLastHistory = event.getHistorySize() - 2;
								int lastHistory = event.getHistorySize() - 1;
								float xDiff = Math.abs(event
										.getHistoricalX(secondLastHistory)
										- event.getHistoricalX(lastHistory));
								float yDiff = Math.abs(event
										.getHistoricalY(secondLastHistory)
										- event.getHistoricalY(lastHistory));
								// Example with slopRatio 2: xDiff 5 and yDiff 8 give 5 > 4, so
								// refresh is disabled.
								if (xDiff > yDiff / slopRatio) {
									fragment.refreshLayout.setEnabled(false);
								} else {
									fragment.refreshLayout.setEnabled(true);
								}
							} else {
								// With fewer than two history samples the direction is unknown, so
								// refresh stays off until the gesture ends.
								fragment.refreshLayout.setEnabled(false);
							}
						} else if ((event.getAction() == 1)
								|| (event.getAction() == 3)) {
							fragment.refreshLayout.setEnabled(true);
						}
					} else if ((event.getAction() == 1)
							|| (event.getAction() == 3)) {
						fragment.refreshLayout.setEnabled(true);
					}
				}
			}
		}

		return false;
	}
}
