/*
 * Scrolls the notice list back to its first row; it is posted 50 ms after a non-empty page 1
 * loads.
 */
package com.privalia.tara.profile;

final class ScrollToTopRunnable implements Runnable {

    final NoticeListCallback callback;

    ScrollToTopRunnable(NoticeListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.recyclerView.scrollToPosition(0);
    }

}
