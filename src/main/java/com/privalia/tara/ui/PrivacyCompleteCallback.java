/*
 * Callback that ignores the result it receives and continues the social flow by logging in with
 * the activity's stored SNS user id.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

final class PrivacyCompleteCallback implements Callback {

    final MemberConfirmPrivacyActivity activity;

    PrivacyCompleteCallback(MemberConfirmPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        MemberConfirmPrivacyActivity.loginWithSns(activity, activity.snsUserId);
    }
}
