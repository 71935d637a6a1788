/*
 * Maps the tapped entry of the post image share menu back to an action by its label. Save
 * downloads the image. Facebook opens a link share to the post's timeline page with a message
 * built from the logged-in member and the post text. Weibo and Twitter share when a stored token
 * is non-empty, and otherwise register a login callback and start login. Instagram shares the
 * first media URL with the post text.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.privalia.honeyside.R;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.MediaData;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.PRData;
import com.privalia.tara.util.AppPreferences;
import com.share.sns.SnsShareUtils;

final class ShareOptionClickListener implements DialogInterface.OnClickListener {

    final String[] options;
    final PRDetailImageActivity activity;

    ShareOptionClickListener(PRDetailImageActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes the same array the dialog was built from.
        final String selected = options[which];

        if (activity.getString(R.string.save_photo).equals(selected)) {
            activity.downloadImage();
        } else if (activity.getString(R.string.share_to_facebook).equals(selected)) {
            PRData data = activity.contentData;
            // the link is shared under the www host
            String url = (ServerUrls.webBaseUrl + "timeline/" + data.getTimelineSeq() + "/facebook.cat")
                    .replace("was", "www");
            // The logged-in member's admin flag and the post contents feed the share message.
            Member member = AppPreferences.getLoginMember(activity);
            String description = SnsShareUtils.buildShareMessage(activity.getApplicationContext(), member.isAdmin(), "I", data.getContents());
            // When the Facebook dialog cannot show link content, only a debug line is logged and
            // nothing is shared.
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentTitle(activity.getString(R.string.application_name)).setContentDescription(description)
                        .setContentUrl(Uri.parse(url)).build();
                activity.shareDialog.show(content);
            } else {
                Log.d("BaseSNSFragmentActivity", "ShareDialog can not show");
            }
        } else if (activity.getString(R.string.share_to_weibo).equals(selected)) {
            // A non-empty token means a stored login. Otherwise the callback is registered before
            // login starts, so it is in place when login completes.
            if (AppPreferences.getWeiboAccessToken(activity.getApplicationContext()).length() > 0) {
                PRDetailImageActivity.shareCurrentImage(activity);
            } else {
                activity.registerWeiboLoginCallback();
                activity.loginWeibo();
            }
        } else if (activity.getString(R.string.share_to_twitter).equals(selected)) {
            if (AppPreferences.getTwitterAccessToken(activity.getApplicationContext()).length() > 0) {
                // Twitter uses shareCurrentImages, while Weibo uses shareCurrentImage.
                PRDetailImageActivity.shareCurrentImages(activity);
            } else {
                activity.registerTwitterLoginCallback();
                activity.loginTwitter();
            }
        } else if (activity.getString(R.string.share_to_instagram).equals(selected)) {
            // Takes the first media entry, so the post must have at least one media item here.
            activity.shareToInstagram(((MediaData) activity.contentData.getMedias().get(0)).url, activity.contentData.getContents());
        }
    }
}
