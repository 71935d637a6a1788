/*
 * Handles a successful sign-up response. It hides progress, logs a completed-registration app
 * event with method EMAIL, opens the join-complete screen with the entered email and password, and
 * finishes the join screen.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

final class JoinSuccessListener implements com.android.volley.Response.Listener {
    final MemberJoinProfileActivity activity;

    JoinSuccessListener(MemberJoinProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        // The response body is never read, so any successful response leads to the complete
        // screen.
        activity.hideProgress();

        //페이스북 회원가입완료 이벤트 전송
        Bundle params = new Bundle();
        params.putString("fb_registration_method", "EMAIL");
        AppEventsLogger logger = AppEventsLogger.newLogger(activity);
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);


        Intent intent = new Intent(activity, MemberJoinCompleteActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing complete screen and removes the screens
        // above it, instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("email", activity.email);
        intent.putExtra("passwd", activity.password);
        activity.startActivity(intent);
        activity.finish();		
	}
}
