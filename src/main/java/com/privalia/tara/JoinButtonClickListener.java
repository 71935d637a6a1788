/*
 * Handles the join button. When AppConfig.skipTermsScreen is set, IntroActivity.moveWithAnimation
 * is called with "normal"; otherwise a sound plays and MemberConfirmTermsActivity opens with
 * move_type "normal" and the intro enter and exit animations.
 */
package com.privalia.tara;

import android.content.Intent;
import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.config.SoundPlayer;
import com.privalia.tara.ui.MemberConfirmTermsActivity;

final class JoinButtonClickListener implements View.OnClickListener {
	final IntroActivity introActivity;

	JoinButtonClickListener(IntroActivity paramIntroActivity) {
		introActivity = paramIntroActivity;
	}

	@Override
	public final void onClick(View paramView) {
		boolean bool = AppConfig.skipTermsScreen;
		if (bool) {
			IntroActivity.moveWithAnimation(introActivity, "normal");
		} else {
			int i = R.raw.honey_join;
			SoundPlayer.play(introActivity.getApplicationContext(), i);
			Intent localIntent = new Intent(introActivity,
					MemberConfirmTermsActivity.class);
			localIntent.putExtra("move_type", "normal");
			// FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
			localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			introActivity.startActivity(localIntent);
			IntroActivity localIntroActivity3 = introActivity;
			int j = R.anim.intro_start_enter;
			int k = R.anim.intro_start_exit;
			// overridePendingTransition has to follow startActivity to apply the custom transition
			// to this launch.
			localIntroActivity3.overridePendingTransition(j, k);
		}
	}
}
