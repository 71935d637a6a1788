/*
 * Click handler that closes the notification list screen by finishing its activity.
 */
package com.privalia.tara.ui;

import android.view.View;

final class NotificationListCloseListener implements View.OnClickListener {
    final NotificationListActivity activity;

    NotificationListCloseListener(NotificationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
