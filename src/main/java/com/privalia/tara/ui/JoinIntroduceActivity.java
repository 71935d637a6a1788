/*
 * Reads move_type, sns_type and sns_data from the launching intent into fields that the
 * next-button listener can pass on, builds one intro page per entry of join_introduce_pages, and
 * wires IntroPageChangeListener and IntroNextClickListener, which share currentPage and pageCount
 * with this activity.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.privalia.honeyside.R;

/**
 * Introduces the join in a few pages; the next button turns the pages, then opens the terms with
 * the sign-up context (email, or the SNS account) that the intro handed on.
 */
public class JoinIntroduceActivity extends BaseToolbarActivity {

	ViewPager viewPager;
	int currentPage;
	int pageCount;
	String moveType;
	String snsType;
	String snsData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.join_introduce);
		moveType = getIntent().getStringExtra("move_type");
		snsType = getIntent().getStringExtra("sns_type");
		snsData = getIntent().getStringExtra("sns_data");
		String[] pages = getResources().getStringArray(R.array.join_introduce_pages);
		// pageCount comes from the string array, so each entry added there adds a page.
		pageCount = pages.length;
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(new IntroPagerAdapter(this, pages));
		viewPager.addOnPageChangeListener(new IntroPageChangeListener(this));
		findViewById(R.id.button).setOnClickListener(new IntroNextClickListener(this));
	}
}
