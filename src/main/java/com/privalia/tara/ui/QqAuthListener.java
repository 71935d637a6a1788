/*
 * Relays results of the Tencent tauth flow to the activity's loginListener, logging an error
 * instead when no listener is set; the success path first saves three values from the activity's
 * tencent object into preferences.
 */
package com.privalia.tara.ui;

import android.util.Log;

import com.privalia.tara.util.AppPreferences;

final class QqAuthListener implements com.tencent.tauth.b_2 {
    private final SnsBaseActivity activity;

    private QqAuthListener(SnsBaseActivity activity) {
        this.activity = activity;
    }

    QqAuthListener(SnsBaseActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void a() {
        if (activity.loginListener != null) {
            activity.loginListener.onError();
        } else {
            Log.e("BaseSNSFragmentActivity", "qqListener is not setted");
        }
    }

    @Override
    public final void a(Object o) {
        // Values are stored before the listener hears of success, so a listener reading these keys
        // sees them; the expiry is saved as its decimal string.
        AppPreferences.putStringPreference(activity, "key.qq_open_id", activity.tencent.b());
        AppPreferences.putStringPreference(activity, "key.qq_access_token", activity.tencent.a.b.b);
        AppPreferences.putStringPreference(activity, "key.qq_expire_in", String.valueOf(activity.tencent.a.b.d));
        if (activity.loginListener != null) {
            // The id passed on is the same value stored under key.qq_open_id.
            activity.loginListener.onSuccess(activity.tencent.b());
        } else {
            Log.e("BaseSNSFragmentActivity", "qqListener is not setted");
        }
    }

    /**
     * The error argument is not read; this path reports onStart.
     */
    @Override
    public final void a(com.tencent.tauth.d error) {
        if (activity.loginListener != null) {
            activity.loginListener.onStart();
        } else {
            Log.e("BaseSNSFragmentActivity", "qqListener is not setted");
        }
    }
}
