/*
 * Handles the presenter's reply to an edited post: on success it stores the timeline's sequence
 * under "key.refresh_timeline_seq" and closes the screen according to moveType; a false result
 * changes nothing.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.util.AppPreferences;

final class UploadSuccessCallback implements Callback {
    final TimelineUploadTask owner;

    UploadSuccessCallback(TimelineUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        Boolean success = (Boolean)result;
        if(success.booleanValue()) {
            AppPreferences.putLongPreference(this.owner.activity, "key.refresh_timeline_seq", this.owner.activity.timeline.getTimelineSeq());
            // "move_timeline" finishes without setting a result, while "move_edit_contents"
            // returns RESULT_OK (-1) and saves the last location only when one is attached.
            if(this.owner.activity.moveType.equals("move_timeline")) {
                this.owner.activity.saveLastLocation();
                this.owner.activity.finish();
            } else if(this.owner.activity.moveType.equals("move_edit_contents")) {
                if(this.owner.activity.hasLocation) {
                    this.owner.activity.saveLastLocation();
                }

                Intent intent = new Intent();
                this.owner.activity.setResult(-1, intent);
                this.owner.activity.finish();
            }
        }

    }
}
