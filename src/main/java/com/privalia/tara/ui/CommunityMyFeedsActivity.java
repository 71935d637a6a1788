/*
 * Hosts the member's own feed list inside a toolbar screen and passes activity results on to that
 * fragment. The fragment is created once and is looked up by its container after that.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.profile.CommunityFragment;

/**
 * The feeds that the member wrote, in a CommunityFragment of its own; the community list reloads
 * when this screen closes.
 */
public class CommunityMyFeedsActivity extends BaseToolbarActivity {
	/**
	 * Null until onCreate finds or adds the fragment; onActivityResult checks for that before
	 * forwarding.
	 */
	private CommunityFragment fragment;

	/** Results of the screens that the fragment opens through this activity go on to it. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (fragment != null) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_my_feeds);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		((TextView) findViewById(R.id.txtTitle)).setText(getString(R.string.view_community_my_list));
		findViewById(R.id.layoutHome).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Looks for an existing fragment first, because the FragmentManager puts the old one back
		// after the activity is recreated; adding another would stack a second list in the
		// container.
		fragment = (CommunityFragment) getSupportFragmentManager().findFragmentById(R.id.community_my_feeds_container);
		if (fragment == null) {
			fragment = CommunityFragment.newMyFeedsInstance();
			getSupportFragmentManager().beginTransaction().add(R.id.community_my_feeds_container, fragment).commit();
		}
	}
}
