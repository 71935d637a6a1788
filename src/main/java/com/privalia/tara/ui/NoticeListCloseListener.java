/*
 * Click handler that closes the notice list by finishing its activity.
 */
package com.privalia.tara.ui;

import android.view.View;

final class NoticeListCloseListener implements View.OnClickListener {
    final NoticeListActivity activity;

    NoticeListCloseListener(NoticeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
