/*
 * Handles the reply from posting a photo to a social network. It hides the loading indicator and
 * shows a success or an error toast. For admin members with a non-empty result, it also sends that
 * result to the service against the post.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

final class PhotoShareCallback implements Callback {
    final PRDetailImageActivity activity;

    PhotoShareCallback(PRDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        String result = (String) data;
        activity.hideLoading();
        // A null or empty string counts as a failure.
        if (result != null && result.length() > 0) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sns_post_success), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.twitter_server_error), Toast.LENGTH_LONG).show();
        }
        // The result fills the first id slot of updateSnsId and the second is null; the Weibo
        // success path fills the second slot instead.
        if (activity.member.isAdmin() && result != null && result.length() > 0) {
            activity.loveUService.updateSnsId(activity.contentData.getTimelineSeq(), result, null, new PhotoShareFollowupCallback(this));
        }
    }
}
