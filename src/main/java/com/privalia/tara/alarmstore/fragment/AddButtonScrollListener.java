/*
 * Shows or hides the list page's add button as the alarm list scrolls. The button fades in while
 * the list sits at its top or still has rows below the screen, and fades out once the last row is
 * fully in view. The fade-out only starts the animation; FadeOutAnimationListener sets the button
 * to GONE when it ends, and GONE is the state the fade-in branches check for.
 */
package com.privalia.tara.alarmstore.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageButton;

import com.privalia.honeyside.R;
import com.privalia.tara.util.AppPreferences;

final class AddButtonScrollListener implements AbsListView.OnScrollListener {

  final AlarmPagerAdapter pagerAdapter;
  final ImageButton addButton;

  AddButtonScrollListener(final AlarmPagerAdapter alarmPagerAdapter, final ImageButton button) {
    this.pagerAdapter = alarmPagerAdapter;
    this.addButton = button;
  }

  @Override
  public final void onScroll(final AbsListView listview, final int firstVisibleItem,
      final int visibleItemCount, final int totalItemCount) {
    // The flags are 0/1 ints: firstVisible 1 means the list is at its top, and lastVisible 1 means
    // its end is reached. With no visible children the block is skipped and the button is left as
    // it is.
    int firstVisible = 0;
    int lastVisible = 1;
    if (visibleItemCount > 0) {

      View firstChild = listview.getChildAt(0);
      View lastChild = listview.getChildAt(visibleItemCount - 1);
      int listHeight = listview.getHeight();
      if (firstVisibleItem <= 0 && (0 != firstVisibleItem
          || firstChild.getTop() >= AppPreferences.dpToPx(pagerAdapter.fragment.getActivity(), 6) - 1)) {
        firstVisible = 1;
      }
      if (0 == firstVisibleItem && firstChild.getTop() == 0) {
        firstVisible = 1;
      }
      // Example: 10 rows in total with the first visible at 3 and 5 visible gives 8, which is
      // below 10, so rows remain and lastVisible becomes 0. At exactly 10, the last child's bottom
      // is compared with the list height plus a 6 dp margin instead.
      int lastPosition = firstVisibleItem + visibleItemCount;
      if (lastPosition < totalItemCount || lastPosition == totalItemCount && listHeight + (
          AppPreferences.dpToPx(pagerAdapter.fragment.getActivity(), 6) - 1) < lastChild.getBottom()) {
        lastVisible = 0;
      }
      if (0 != firstVisible) {
        if (this.addButton.getVisibility() == View.GONE) {
          this.addButton.clearAnimation();
          this.addButton.setVisibility(View.VISIBLE);
          Animation animation = AnimationUtils
              .loadAnimation(pagerAdapter.fragment.getActivity(), R.anim.fade_in);
          this.addButton.startAnimation(animation);
        }
      } else {
        if (0 == lastVisible && this.addButton.getVisibility() == View.GONE) {
          this.addButton.clearAnimation();
          this.addButton.setVisibility(View.VISIBLE);
          Animation animation = AnimationUtils
              .loadAnimation(pagerAdapter.fragment.getActivity(), R.anim.fade_in);
          this.addButton.startAnimation(animation);
        }
        if (0 != lastVisible && this.addButton.getVisibility() == View.VISIBLE) {
          this.addButton.clearAnimation();
          Animation animation = AnimationUtils
              .loadAnimation(pagerAdapter.fragment.getActivity(), R.anim.fade_out);
          this.addButton.startAnimation(animation);
          animation.setAnimationListener(new FadeOutAnimationListener(this));
        }
      }

    }
  }

  @Override
  public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
  }


}
