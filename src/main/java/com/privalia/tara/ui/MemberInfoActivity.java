/*
 * Shows one member's profile. It reads the Parcelable "member" extra, titles the toolbar with the
 * member's name and adds a ProfileFragment for that member to the container. Without a member only
 * the empty layout is shown.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.api.HostMemberApi;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.Member;
import com.privalia.tara.profile.ProfileFragment;

/**
 * 회원 상세정보를 출력한다.
 *
 */
public class MemberInfoActivity extends BaseToolbarActivity implements UrlFormats {

	// for account api
	HostMemberApi accountApi;

	Member member;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_activity_fragment);

		this.accountApi = new HostMemberApi(this, this);

		// getExtras() returns null when the intent has no extras, so this screen must be started
		// with them.
		Bundle args = getIntent().getExtras();
		member = args.getParcelable("member");

		if (member != null) {
			
			toolbar = (Toolbar)findViewById(R.id.toolbar);
			setupActionBar();
			
			if(toolbar != null) {
				((TextView) toolbar.findViewById(R.id.txtTitle)).setText(member.getName());
				
				((RelativeLayout) toolbar.findViewById(R.id.layoutHome)).setOnClickListener(new InfoCloseListener(this));
			}
			
			
			ProfileFragment profileFragment = new ProfileFragment();
	
			// The factory result replaces the instance created on the line above.
			profileFragment = profileFragment.newInstance(false, member);
	
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.container, profileFragment)
					.commit();
		}
	}
}
