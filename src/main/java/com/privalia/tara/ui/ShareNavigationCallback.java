/*
 * Handles the reply to addTimeline sent by TimelineUploadTask: it always flags the timeline for
 * refresh in preferences, then acts on the activity's moveType.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.util.AppPreferences;

final class ShareNavigationCallback implements Callback {
    final TimelineUploadTask owner;
    final String timelineType;

    ShareNavigationCallback(TimelineUploadTask owner, String timelineType) {
        this.owner = owner;
        this.timelineType = timelineType;
    }

    @Override
    public final void onResult(Object result) {
        // The result is the new post's sequence number as a Long, passed on to the share screen.
        Long timelineSeq = (Long)result;
        AppPreferences.putBooleanPreference(this.owner.activity, "key.refresh_timeline", true);
        // For "move_timeline" the screen returns RESULT_OK (-1), finishes and opens
        // ShareSNSActivity with the images, message text, sequence, type and type "timeline"; a
        // moveType other than the two checked leaves the screen open.
        if(this.owner.activity.moveType.equals("move_timeline")) {
            this.owner.activity.saveLastLocation();
            this.owner.activity.setResult(-1, new Intent());
            // finish only schedules the close, so the editor read below still holds the message
            // text.
            this.owner.activity.finish();
            Intent intent = new Intent(this.owner.activity.getApplicationContext(), ShareSNSActivity.class);
            intent.putParcelableArrayListExtra("image_list", this.owner.activity.imageList);
            intent.putExtra("feed_messages", this.owner.activity.messageEditText.getText().toString());
            intent.putExtra("timeline_seq", timelineSeq);
            intent.putExtra("timeline_type", this.timelineType);
            intent.putExtra("type", "timeline");
            this.owner.activity.startActivity(intent);
        } else {
            // Edited posts save the last location only when one is attached.
            if(this.owner.activity.moveType.equals("move_edit_contents")) {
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
