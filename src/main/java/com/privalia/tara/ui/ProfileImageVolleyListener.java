/*
 * Volley image callback for the profile photo. When a bitmap arrives, it hides the loading
 * indicator and shows the image. On an error, it logs, hides the indicator and shows the error
 * message in a short toast.
 */
package com.privalia.tara.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

final class ProfileImageVolleyListener implements ImageListener {
    final ProfilePhotoActivity activity;

    ProfileImageVolleyListener(ProfilePhotoActivity theValue) {
        this.activity = theValue;
    }

    @Override
    public void onResponse(ImageContainer response, boolean isImmediate) {
        Bitmap bitmap = response.getBitmap();
        // Volley's ImageLoader can call onResponse with a null bitmap while the request is still
        // running. The indicator stays up until a real bitmap arrives or an error is reported.
        if (bitmap != null) {
            activity.hideLoading();
            activity.photoView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("ProfilePhotoActivity", error.getStackTrace() + "");
        activity.hideLoading();
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
