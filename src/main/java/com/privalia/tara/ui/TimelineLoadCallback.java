/*
 * Fills the writing screen from a stored post: it keeps the loaded TimeLineData as draftTimeline,
 * starts MediaLoadTask to rebuild the image list and restores the message text. In fullEditMode or
 * extendedEditMode it also copies location and audio onto the activity's timeline and updates the
 * map, location and audio views.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.data.MediaData;
import com.privalia.tara.data.TimeLineData;

final class TimelineLoadCallback implements Callback {
    final TimelineExportMessageActivity activity;

    TimelineLoadCallback(TimelineExportMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        TimeLineData data = (TimeLineData)result;
        this.activity.draftTimeline = data;
        // Only type "I" posts pass their media list; any other type runs the task with an empty
        // array, which still resets imageList to a new empty list and refreshes the adapter.
        if(data.getTimelineType().equals("I")) {
            MediaData[] mediaItems = new MediaData[data.getMediaUrl().size()];
            mediaItems = (MediaData[])data.getMediaUrl().toArray(mediaItems);
            MediaLoadTask task = new MediaLoadTask(this.activity);
            task.execute(mediaItems);
        } else {
            (new MediaLoadTask(this.activity)).execute(new MediaData[0]);
            // hideLoading runs here at once and again in the task's onPostExecute.
            this.activity.hideLoading();
        }

        if(AppConfig.fullEditMode || AppConfig.extendedEditMode) {
            // Type "P" posts, compared ignoring case, start with empty text.
            if(this.activity.draftTimeline.getTimelineType().equalsIgnoreCase("P")) {
                this.activity.draftTimeline.setContents("");
            }

            this.activity.messageEditText.setText(this.activity.draftTimeline.getContents());
            // A location counts only if both coordinates are numbers and neither is 0.0; e.g. x
            // 41.4 with y 0.0 is treated as missing, so the current position is requested instead.
            if(!Double.isNaN(this.activity.draftTimeline.getXpos()) && !Double.isNaN(this.activity.draftTimeline.getYpos()) && this.activity.draftTimeline.getXpos() != 0.0D && this.activity.draftTimeline.getYpos() != 0.0D) {
                this.activity.timeline.setXpos(this.activity.draftTimeline.getXpos());
                this.activity.timeline.setYpos(this.activity.draftTimeline.getYpos());
                this.activity.timeline.setAddress(this.activity.draftTimeline.getAddress());
                this.activity.showLocationOnMap(this.activity.draftTimeline.getXpos(), this.activity.draftTimeline.getYpos());
                this.activity.hasLocation = true;
                this.activity.updateLocationViews(true);
            } else {
                this.activity.hasLocation = false;
                this.activity.updateLocationViews(false);
                this.activity.requestCurrentLocation();
            }

            this.activity.timeline.setAudioUrl(this.activity.draftTimeline.getAudioUrl());
            // Integer division: a stored duration of 65400 becomes 65.
            this.activity.timeline.setAudioDuration(this.activity.draftTimeline.getAudioDuration() / 1000L);
            this.activity.timeline.setAudioThumbUrl(this.activity.draftTimeline.getAudioThumbUrl());
            // The audio views refresh only for a non-empty audio URL in the loaded data; the
            // timeline fields above are copied even when it is empty.
            if(data.getAudioUrl() != null && data.getAudioUrl().length() > 0) {
                String audioUrl = this.activity.draftTimeline.getAudioUrl();
                this.activity.updateAudioView(audioUrl);
                String audioThumbUrl = this.activity.draftTimeline.getAudioThumbUrl();
                this.activity.setAudioViewByServer(audioThumbUrl, this.activity.draftTimeline.getAudioDuration());
            }
        } else {
            // Outside those modes only the text is restored; location and audio are left
            // untouched.
            this.activity.messageEditText.setText(this.activity.draftTimeline.getContents());
        }

    }
}
