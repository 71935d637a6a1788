/*
 * Click handler that finishes the item activity it was built with, closing that screen.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final AlarmMyItemActivity activity;

    CloseClickListener(AlarmMyItemActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
