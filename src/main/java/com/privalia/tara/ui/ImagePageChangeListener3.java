/*
 * Keeps the image pager's counter text in step with the selected page; the scroll callbacks are
 * left empty.
 */
package com.privalia.tara.ui;

import android.support.v4.view.ViewPager;

final class ImagePageChangeListener3
    implements ViewPager.OnPageChangeListener
{
    final WhisperDetailImageActivity activity;

    ImagePageChangeListener3(WhisperDetailImageActivity whisperdetailimageactivity)
    {
        activity = whisperdetailimageactivity;
    }

    @Override
    public final void onPageSelected(int i)
    {
        // Page indices start at zero, so selecting index 2 of 5 pages shows "3 / 5".
        activity.countView.setText((new StringBuilder()).append(i + 1).append(" / ").append(activity.pageCount).toString());
    }

    @Override
    public final void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public final void onPageScrolled(int i, float offset, int pixels)
    {
    }
}
