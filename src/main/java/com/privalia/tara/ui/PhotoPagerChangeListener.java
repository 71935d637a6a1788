/*
 * Keeps the activity's stored photo position and the page counter text in step with the pager.
 */
package com.privalia.tara.ui;

final class PhotoPagerChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
    final PRDetailImageActivity activity;

    PhotoPagerChangeListener(PRDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.imagePosition = position;
        // position + 1 is added as numbers before the text is joined, so position 0 with 5 media
        // shows 1 / 5.
        activity.textViewCount.setText(position + 1 + " / " + activity.mediaCount);
    }

    @Override
    public void onPageScrollStateChanged(int value) {
        // nothing to do
    }
}
