package com.privalia.tara.ui;

/**
 * Updates the "n / total" page counter as pages change.
 */
final class PhotoPagerChangeListener implements android.support.v4.view.cu {
    final PRDetailImageActivity activity;

    PhotoPagerChangeListener(PRDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        activity.imagePosition = position;
        // Position is 0-based, so the first page shows as "1 / mediaCount".
        activity.textViewCount.setText(position + 1 + " / " + activity.mediaCount);
    }

    @Override
    public void b(int value) {
        // nothing to do
    }
}
