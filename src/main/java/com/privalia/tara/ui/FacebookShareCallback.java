/*
 * Reports Facebook share outcomes to the user. Success and cancel are ignored, while an error
 * shows its message in a long toast over the given activity.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

final class FacebookShareCallback implements FacebookCallback {
    final SnsBaseActivity activity;

    FacebookShareCallback(SnsBaseActivity activity) {
        this.activity = activity;
    }

    public final void onSuccess(Object result) {
    }

    public final void onCancel() {
    }

    public final void onError(FacebookException error) {
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
