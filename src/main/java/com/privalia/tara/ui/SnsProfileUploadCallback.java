/*
 * Continues an SNS sign-up after the member is created by logging in with the SNS user id that the
 * upload task stored on the activity.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

final class SnsProfileUploadCallback implements Callback {

    final SnsProfileUploadTask task;

    SnsProfileUploadCallback(SnsProfileUploadTask task) {
        this.task = task;
    }

    @Override
    public void onResult(Object object) {
        MemberConfirmPrivacyActivity.loginWithSns(task.activity, task.activity.snsUserId);
    }
}
