/*
 * Handles the login token response by storing the token and checking that the member and token
 * look valid. If they do, it saves the member and sends its profile to the server, with
 * activity.loginCallback receiving the result.
 */
package com.privalia.tara;

import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.LoginTokenData;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

final class LoginTokenResultHandler implements Callback {
    final IntroActivity activity;
    
    LoginTokenResultHandler(final IntroActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onResult(final Object result) {
        // The result must be a LoginTokenData, or the cast throws ClassCastException.
        final LoginTokenData data = (LoginTokenData) result;
        final Member member = data.getMember();
        final String token = data.getToken();
        
        // Stored before validation, so a null or empty token is saved too.
        AppPreferences.setLoginToken(activity.getApplicationContext(), token);
        
        // A member is valid only with a sequence of 1 or more; for example, a sequence of 0 shows
        // server_error and skips the update.
        if (member == null || member.getMemberSeq() < 1 ||
            token == null || token.length() <= 0) {
            Toast.makeText(activity.getApplicationContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
        } else {
            AppPreferences.saveLoginMember(activity, member);
            
            activity.memberApi.updateMember(token, member.getName(), member.getGender(),
                                            member.getProfileImageUrl(), member.getBirthYear(), 
                                            member.getBirthMonth(), member.getBirthDay(), activity.loginCallback);
            }
        }    
    }
