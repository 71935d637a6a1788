/*
 * Receives the downloaded social profile picture for the privacy step. It saves the picture to a
 * file, uploads it to the image server, deletes the local copy, and registers the member with the
 * returned URL. On a load error it resets the submit state and shows a toast, and registers
 * nothing.
 */
package com.privalia.tara.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.privalia.honeyside.R;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.util.BitmapFileUtil;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

final class FacebookProfileListener implements com.android.volley.toolbox.ImageLoader.ImageListener {

    final MemberConfirmPrivacyActivity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        // The submit state is reset here, and no registration call follows on this path.
        activity.resetSubmitState();
        Log.e("MemberConfirmPrivacyActivity", "error = " + error.getMessage());
        Toast.makeText(activity, activity.getString(R.string.facebook_server_error),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer response, boolean isImmediate) {
        // When the response holds no bitmap, this response registers nothing.
        if (response.getBitmap() != null) {
            Bitmap image = response.getBitmap();

            try {
                activity.snsUrl = BitmapFileUtil.save(image);
            } catch (IOException e) {
                e.printStackTrace();
                // A failed save leaves snsUrl null, which skips the upload and registers with an
                // empty image URL.
                activity.snsUrl = null;
            }
            String imageUrl = "";
            if (null != activity.snsUrl && activity.snsUrl.length() > 0) {
                String url = ServerUrls.imageBaseUrl + "profile/add.json";
                String postResponse = MemberConfirmPrivacyActivity.postFile(url, activity.snsUrl);

                // The temporary file is removed whether or not the upload reply parses.
                File f = new File(activity.snsUrl);
                if (f.exists()) {
                    f.delete();
                }
                try {
                    JSONObject resData = new JSONObject(postResponse);
                    JSONObject data = resData.getJSONObject("data");
                    // The reply is read as {"data": {"url": ...}}; any parse failure leaves
                    // imageUrl empty, and registration still goes ahead with it.
                    imageUrl = data.getString("url");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            activity.registerSnsMember(imageUrl);
        }
    }

    FacebookProfileListener(MemberConfirmPrivacyActivity activity) {
        this.activity = activity;
    }
}
