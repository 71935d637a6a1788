/*
 * Reads the "member" parcelable from the intent and sets up the toolbar. On first creation only,
 * it places a TimelineFragment for that member in the container, keyed by the all-timeline menu
 * integer. As the ToolbarHost it exposes the toolbar and title and maps showProgress onto the base
 * loading indicator, while the list-loading, loading and member-selection hooks do nothing.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.Member;
import com.privalia.tara.profile.TimelineFragment;
import com.privalia.tara.profile.ToolbarHost;

/**
 * The timeline of one member ("member"), under a toolbar with the member's name; it hosts the
 * timeline list for that member.
 */
public class MemberTimelineActivity extends BaseToolbarActivity implements ToolbarHost {
	Member member;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_timeline);
		member = getIntent().getParcelableExtra("member");

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		// The close listener is attached only when the layout has a toolbar, although setTitle2
		// and getToolbar use it without this check.
		if (toolbar != null) {
			((RelativeLayout) toolbar.findViewById(R.id.layoutHome)).setOnClickListener(new TimelineCloseListener(this));
		}
		// Only on a fresh start: after recreation the fragment manager restores the fragment
		// itself, and a second replace would swap in a new one.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.member_timeline_container,
					TimelineFragment.newInstance(getResources().getInteger(R.integer.menu_key_timeline_all), member)).commit();
		}
	}

	@Override
	public Toolbar getToolbar() {
		return toolbar;
	}

	@Override
	public void setTitle2(String title) {
		((TextView) toolbar.findViewById(R.id.txtTitle)).setText(title);
	}

	@Override
	public void setListLoading(boolean loading) {
	}

	@Override
	public void showProgress(boolean show) {
		if (show)
			showLoading();
		else
			hideLoading();
	}

	@Override
	public void setLoading(boolean loading) {
	}

	/** A member picked in this member's timeline is this member. */
	@Override
	public void onMemberSelected(long memberSeq) {
	}
}
