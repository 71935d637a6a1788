/*
 * Copies the comment flag and comment count from a returned timeline record into the current
 * post's choose data, then redraws the interaction views.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.TimeLineData;

final class PhotoCommentResultCallback implements Callback {
    final PRDetailImageActivity activity;

    PhotoCommentResultCallback(PRDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        // The result has to be a TimeLineData; any other type throws ClassCastException.
        TimeLineData result = (TimeLineData) data;
        activity.contentData.getChoose().setCommentChoose(result.isCommentChoose());
        activity.contentData.getChoose().setCommentCount(result.getCommentCount());
        activity.updateInteractionViews();
    }
}
