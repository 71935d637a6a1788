package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.Member;

/**
 * The timeline of one member ("member"), under a toolbar with the member's name.
 */
public class MemberTimelineActivity extends BaseToolbarActivity {
	Member member;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_timeline);
		member = getIntent().getParcelableExtra("member");

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		if (toolbar != null) {
			((TextView) toolbar.findViewById(R.id.txtTitle)).setText(member == null ? "" : member.getName());
			((RelativeLayout) toolbar.findViewById(R.id.layoutHome)).setOnClickListener(new TimelineCloseListener(this));
		}
	}
}
