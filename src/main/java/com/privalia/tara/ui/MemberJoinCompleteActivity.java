/*
 * Final join screen: shows a congratulation message with the app name in bold and color, and
 * registers the email member through a token login. Back, the done item and the home item all
 * start that registration. The toolbar's home arrow is hidden and unclickable, so the toolbar
 * offers no way to leave the screen.
 */
package com.privalia.tara.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.api.MemberApi;
import com.privalia.tara.data.Member;

/**
 * 회원가입을 완료한다.
 *
 */
public class MemberJoinCompleteActivity extends BaseToolbarActivity {

	private String email;
	private String password;

	MemberApi joinApi;

	/**
	 * Same object as this, held as a Context.
	 */
	final Context context = this;
	
	/**
	 * Needs joinApi, which onCreate sets last; sends the token and the member's name, gender,
	 * image URL and birth parts.
	 */
	static void updateMemberInfo(MemberJoinCompleteActivity activity, String token, Member member) {
		activity.joinApi.updateMember(token, member.getName(), member.getGender(), member.getProfileImageUrl(),
				member.getBirthYear(), member.getBirthMonth(), member.getBirthDay(),
				new JoinCompleteResultCallback(activity));
	}
	
	/**
	 * Shows loading first, then asks for a token with type "email"; the callback is also given the
	 * email and password.
	 */
	private void registerEmailMember(final String email, String password) {
		
		showLoading();
		this.joinApi.loginForToken("email", email, password,
				new LoginTokenCompleteCallback(this, email, password));
	}

	/**
	 * super is not called, so back never finishes the activity directly; it starts registration
	 * instead.
	 */
	@Override
	public void onBackPressed() {
		// 회원등록을 호출한다.
		this.registerEmailMember(this.email, this.password);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_join_complete);
		
		TextView congratulation = (TextView)findViewById(R.id.txtCongratulation);
		String congratulationStr = String.format(getString(R.string.congratulation_join), getString(R.string.holic_name));
		String target = getString(R.string.holic_name);
		// indexOf finds the first occurrence of the app name; e.g. "Welcome to Foo" with target
		// "Foo" gives start 11, and both spans cover 11 to 14.
		int start = congratulationStr.indexOf(target);
		Spannable spannable = new SpannableString(congratulationStr);
		// color 적용
		spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.typo_body_14_2)), start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// bold 적용
		spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		congratulation.setText(spannable);
		
		Intent intent = getIntent();
		this.email = intent.getStringExtra("email");
		this.password = intent.getStringExtra("passwd");
		
		toolbar = (Toolbar)findViewById(R.id.toolbar);
		setupActionBar();
		
		if(toolbar != null) {
			
			((TextView) toolbar.findViewById(R.id.txtTitle)).setText(getString(R.string.complete_join));
			
			RelativeLayout layoutHome = (RelativeLayout) toolbar.findViewById(R.id.layoutHome);
			ImageView imgHomeAsUp = (ImageView) toolbar.findViewById(R.id.imgHomeAsUp);
			// Hiding the arrow and removing the click listener leaves no toolbar way out of this
			// screen.
			imgHomeAsUp.setVisibility(View.INVISIBLE);
			layoutHome.setOnClickListener(null);
		}
		
		
		// Create the API class.
		this.joinApi = new MemberApi(this.getApplicationContext(), this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.actionbar_menu_done, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if (item.getItemId() == R.id.btn_done) {
			// 회원등록을 호출한다.
			this.registerEmailMember(this.email, this.password);
		} else if (item.getItemId() == android.R.id.home) {
			// 회원등록을 호출한다.
			this.registerEmailMember(this.email, this.password);
		}
		
		return super.onOptionsItemSelected(item);
	}
}
