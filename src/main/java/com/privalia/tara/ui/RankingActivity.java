/*
 * Runs the ranking screen: a pager with weekly, monthly and daily RankingFragment pages, turned by
 * buttons rather than by swiping. It is also the listener for those fragments, and turns their
 * period and paging requests into RankApi calls. Week and month steps move weekIndex or monthIndex
 * through the meta lists and always ask for page 1 of the new period. Paging requests reuse the
 * current index. Each result goes to a handler object built with this activity. The first load is
 * posted to the pager so that it runs after layout.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.api.HostMemberApi;
import com.privalia.tara.api.RankApi;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.RankMetaMonthly;
import com.privalia.tara.data.RankMetaWeekly;
import com.privalia.tara.profile.RankingFragment;
import com.privalia.tara.profile.RankingFragmentListener;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.HoneyViewPager;

import java.util.ArrayList;

public class RankingActivity extends BaseToolbarActivity implements RankingFragmentListener{
	Member currentMember;

	private HostMemberApi memberPresenter;
	RankApi rankingPresenter;

	HoneyViewPager pager;

	RankingFragment weeklyType;
	RankingFragment monthlyType;
	RankingFragment dailyType;

	Button weeklyButton;
	Button monthlyButton;
	Button dailyButton;

	/**
	 * Every week or month method reads its list at the current index, so the list must hold an
	 * entry there before any of them runs.
	 */
	ArrayList<RankMetaWeekly> weeklyMetas;
	ArrayList<RankMetaMonthly> monthlyMetas;

	/**
	 * Nothing here checks bounds, so callers must not step past either end; a get with -1 or size
	 * throws IndexOutOfBoundsException.
	 */
	int weekIndex;
	int monthIndex;

	final View.OnClickListener tabClickListener = new TabClickListener(this);

	@Override
	public void onCreate(Bundle bundle){
		super.onCreate(bundle);

		setContentView(R.layout.activity_ranking);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();

		if (toolbar != null) {
			((TextView)toolbar.findViewById(R.id.txtTitle)).setText(getString(R.string.ranking));
			((RelativeLayout)toolbar.findViewById(R.id.layoutHome)).setOnClickListener(new CloseClickListener(this));
		}

		currentMember = AppPreferences.getLoginMember(this);
		memberPresenter = new HostMemberApi(this, this);
		rankingPresenter = new RankApi(this, this);

		weeklyType = RankingFragment.newInstance("weekly");
		monthlyType = RankingFragment.newInstance("monthly");
		dailyType = RankingFragment.newInstance("daily");

		RankPagerAdapter adapter = new RankPagerAdapter(this, getSupportFragmentManager());

		weeklyButton = (Button) findViewById(R.id.btnWeeklyRanking);
		monthlyButton = (Button) findViewById(R.id.btnMonthlyRanking);
		dailyButton = (Button) findViewById(R.id.btnDailyRanking);

		pager = (HoneyViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
		// With swiping turned off, only code that sets the pager's item can change the visible
		// page.
		pager.setEnabledSwipe(false);

		// A limit of 3 keeps all three ranking pages alive; the host variant shows two pages and
		// lowers the limit to match.
		pager.setOffscreenPageLimit(3);
		// the host ranking has no daily tab
		if(AppConfig.rankingType == "params_ranking_type_host"){
			dailyButton.setVisibility(View.GONE);
			pager.setOffscreenPageLimit(2);
		}
		// Posting queues the first load on the UI thread behind the pager's pending layout pass
		// instead of running it inside onCreate.
		pager.post(new RankingLoadRunnable(this));
	}

	@Override
	public final void goPrevWeek() {
		weekIndex--;
		// Stepping back asks for page 1 of the earlier week; the reply goes to a different handler
		// than stepping forward uses.
		rankingPresenter.loadWeeklyRank(weeklyMetas.get(weekIndex).getYearWeek(), 1, new WeekRankDataHandler(this));
	}

	@Override
	public final void goNextWeek() {
		weekIndex++;
		rankingPresenter.loadWeeklyRank(weeklyMetas.get(weekIndex).getYearWeek(), 1, new WeekRankReloadHandler(this));
	}

	@Override
	public final void loadWeeklyRanking(int page) {
		// Later pages of the week already shown, using the unchanged weekIndex.
		rankingPresenter.loadWeeklyRank(weeklyMetas.get(weekIndex).getYearWeek(), page, new WeekRankListHandler(this));
	}

	@Override
	public final void goPrevMonth() {
		monthIndex--;
		rankingPresenter.loadMonthlyRank(monthlyMetas.get(monthIndex).getYearMonth(), 1, new MonthRankDataHandler(this));
	}

	@Override
	public final void goNextMonth() {
		monthIndex++;
		rankingPresenter.loadMonthlyRank(monthlyMetas.get(monthIndex).getYearMonth(), 1, new MonthRankReloadHandler(this));
	}

	@Override
	public final void loadMonthlyRanking(int page) {
		rankingPresenter.loadMonthlyRank(monthlyMetas.get(monthIndex).getYearMonth(), page, new MonthRankListHandler(this));
	}

	@Override
	public final void loadDailyRanking(int page) {
		rankingPresenter.loadDailyRank(page, new DailyRankListHandler(this));
	}

	@Override
	public final void showProfile(Member member) {
		// Only the member's seq is sent; the full member arrives in MemberClickListener.
		memberPresenter.fetchMember(member.getMemberSeq(), new MemberClickListener(this));
	}
}
