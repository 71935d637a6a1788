/*
 * Hosts SuggestionFragment under a toolbar whose title depends on the "is_content_my_feed" extra,
 * and passes activity results back to the fragment.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.profile.SuggestionFragment;

/**
 * Hosts the suggestions, everyone's or, with the "is_content_my_feed" extra, the member's own.
 */
public class SuggestionActivity extends BaseActivity {

	SuggestionFragment suggestionFragment;

	/** Results are passed on to the fragment, which started the screens for them from here. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// null only if the fragment has not been set yet; results are then dropped.
		if (suggestionFragment != null) {
			suggestionFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_activity_fragment);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		// Missing extra means false: everyone's suggestions, under the plain suggestion title.
		boolean myFeeds = getIntent().getBooleanExtra("is_content_my_feed", false);
		((TextView) findViewById(R.id.txtTitle)).setText(myFeeds ? R.string.view_community_my_list : R.string.suggestion);
		findViewById(R.id.layoutHome).setOnClickListener(new SuggestionCloseClickListener(this));
		// On first creation a new fragment is added. After recreation, the fragment manager has
		// already restored it, so it is looked up instead; adding again would stack two fragments.
		if (savedInstanceState == null) {
			suggestionFragment = SuggestionFragment.newInstance(myFeeds);
			getSupportFragmentManager().beginTransaction().add(R.id.container, suggestionFragment).commit();
		} else {
			// The cast assumes the container holds a SuggestionFragment, which only this method
			// puts there.
			suggestionFragment = (SuggestionFragment) getSupportFragmentManager().findFragmentById(R.id.container);
		}
	}
}
