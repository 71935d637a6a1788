/*
 * One click handler shared by several login buttons, dispatching on the clicked view's id. Social
 * buttons delegate to IntroActivity's login methods, with Facebook first marking SNS login as
 * handled and Weibo first hiding the login panel; the email button plays a sound and opens
 * MemberLoginActivity with sns_type "email" and the intro transition.
 */
package com.privalia.tara;

import android.content.Intent;
import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.config.SoundPlayer;
import com.privalia.tara.ui.MemberLoginActivity;

final class LoginButtonClickListener implements View.OnClickListener {
	final IntroActivity introActivity;

	LoginButtonClickListener(IntroActivity paramIntroActivity) {
		introActivity = paramIntroActivity;
	}

	@Override
	public final void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.login_btn_facebook:
			IntroActivity.markSnsLoginHandled(introActivity);
			introActivity.loginFacebook();
			break;
		case R.id.login_btn_twitter:
			introActivity.loginTwitter();
			break;
		case R.id.login_btn_qq:
			introActivity.loginQq();
			break;
		case R.id.login_btn_weibo:
			introActivity.hideLoginPanel();
			introActivity.loginWeibo();
			break;
		case R.id.btnEmailLogin: {
			int i = R.raw.honey_login;
			SoundPlayer.play(introActivity.getApplicationContext(), i);
			Intent localIntent1 = new Intent(introActivity,
					MemberLoginActivity.class);
			localIntent1.putExtra("sns_type", "email");
			introActivity.startActivity(localIntent1);
			IntroActivity localIntroActivity2 = introActivity;
			int j = R.anim.intro_start_enter;
			int k = R.anim.intro_start_exit;
			localIntroActivity2.overridePendingTransition(j, k);
			break;
		}
		// Views with any other id are ignored.
		default:
			break;
		}
	}
}
