/*
 * Hosts FanSettingFragment, which reports the chosen host through onHostSelected and drives the
 * toolbar and loading views through the ToolbarHost methods. inputType, read once in onCreate,
 * picks the path. The two join types open the next join screen, carrying every extra of this
 * intent plus the host number. Any other type saves the host through HostMemberApi, whose answer
 * reaches onMainHostSaved.
 */
package com.privalia.tara.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.api.HostMemberApi;
import com.privalia.tara.data.Member;
import com.privalia.tara.profile.FanHostListener;
import com.privalia.tara.profile.FanSettingFragment;
import com.privalia.tara.profile.ToolbarHost;
import com.privalia.tara.util.AppPreferences;

/**
 * The choice of the member's best (main) host, with FanSettingFragment's host list. What follows
 * the choice depends on "fan_setting_input_type": a join goes on to its next step with the host,
 * a member's change is saved on the server.
 */
public class FanSettingActivity extends BaseToolbarActivity implements FanHostListener, ToolbarHost {

	String inputType;
	HostMemberApi hostApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fan_setting);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		setTitle2(getString(R.string.please_select_your_best_host));
		toolbar.findViewById(R.id.layoutHome).setOnClickListener(new FanSettingCloseListener(this));

		inputType = getIntent().getStringExtra("fan_setting_input_type");
		hostApi = new HostMemberApi(this, this);
		Member member = AppPreferences.getLoginMember(this);
		// The fragment is added only on a fresh start, because after recreation the
		// FragmentManager restores it. A member who is not signed in gives the fragment no current
		// main host.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer,
					FanSettingFragment.newInstance(member == null ? null : member.getMainHostMember(), inputType)).commit();
		}
	}

	@Override
	public void onHostSelected(long hostSeq) {
		// A negative number means no host was chosen; the dialog asks for one and nothing else
		// happens.
		if (hostSeq < 0) {
			new AlertDialog.Builder(this).setMessage(R.string.please_select_your_best_host)
					.setPositiveButton(R.string.confirm, new DialogDismissListener(this)).show();
			return;
		}
		if (inputType.equalsIgnoreCase("fan_setting_join_to_email")) {
			// putExtras copies every extra of the opening intent, so earlier join data travels on
			// together with the host.
			startActivity(new Intent(this, MemberJoinProfileActivity.class).putExtras(getIntent())
					.putExtra("main_host_member_seq", hostSeq));
		} else if (inputType.equalsIgnoreCase("fan_setting_join_to_sns")) {
			startActivity(new Intent(this, FollowSettingActivity.class).putExtras(getIntent())
					.putExtra("main_host_member_seq", hostSeq));
		} else {
			hostApi.fetchMainHost(hostSeq, new MainHostSavedCallback(this));
		}
	}

	/** Keeps the member that the server answers with its new main host, then moves on. */
	void onMainHostSaved(Member member) {
		AppPreferences.saveLoginMember(this, member);
		// After a deleted host the main screen opens; otherwise the updated member goes back to
		// the caller under "member".
		if (inputType.equalsIgnoreCase("fan_setting_deleted_host")) {
			startActivity(new Intent(this, SlideMainActivity.class));
		} else {
			setResult(RESULT_OK, new Intent().putExtra("member", member));
		}
		finish();
	}

	@Override
	public Toolbar getToolbar() {
		return toolbar;
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		// Passes the title on to setTitle2 as well, with null turned into an empty string.
		setTitle2(title == null ? "" : title.toString());
	}

	@Override
	public void setListLoading(boolean loading) {
		setLoading(loading);
	}

	@Override
	public void showProgress(boolean show) {
		// showProgress uses showLoading and hideLoading, which are separate from the indeterminate
		// progress bar that setLoading and setListLoading toggle.
		if (show)
			showLoading();
		else
			hideLoading();
	}

	@Override
	public void setLoading(boolean loading) {
		findViewById(R.id.indetermined_progressBar).setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onMemberSelected(long memberSeq) {
	}
}
