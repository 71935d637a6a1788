/*
 * Drives an SNS sign-up: register builds the join parameters from the intent extras and
 * preferences and sends createSnsMember, and onLoggedIn then stores the token and member, creates
 * followApi and loads the host list. showHosts copies each loaded list into both hosts and the
 * adapter's filtered list. The follow actions go through followApi, and each answer reloads the
 * list via FollowHostsCallback. The done button sends the member's profile with the token through
 * updateMember. token, member and followApi stay null until onLoggedIn runs, so the follow
 * handlers and the done button rely on that order.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.FollowActionListener;
import com.privalia.tara.adapter.MemberListAdapter;
import com.privalia.tara.api.FollowApi;
import com.privalia.tara.api.HostMemberApi;
import com.privalia.tara.api.MemberApi;
import com.privalia.tara.data.Member;
import com.privalia.tara.util.AppPreferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SNS join's host step after the main host is chosen: the member is created with the SNS
 * account and logged in, then picks the hosts to follow from every host.
 */
public class FollowSettingActivity extends BaseToolbarActivity implements FollowActionListener, View.OnClickListener {

	String snsType;
	String snsId;
	String token;
	Member member;
	HostMemberApi hostApi;
	MemberApi memberApi;
	FollowApi followApi;
	MemberListAdapter adapter;
	ArrayList<Member> hosts = new ArrayList<Member>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.follow_setting);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		setTitle2(getString(R.string.please_select_your_best_host));
		hostApi = new HostMemberApi(this, this);
		memberApi = new MemberApi(getApplicationContext(), this);
		adapter = new MemberListAdapter(this, hosts);
		adapter.followListener = this;
		RecyclerView list = (RecyclerView) findViewById(R.id.recyclerView);
		list.setLayoutManager(new LinearLayoutManager(this));
		list.setAdapter(adapter);
		findViewById(R.id.button).setOnClickListener(this);
		register();
	}

	/** Creates the member from the SNS account that the intro's sign-in handed on. */
	void register() {
		snsType = getIntent().getStringExtra("sns_type");
		Bundle args = new Bundle();
		String snsData = getIntent().getStringExtra("sns_data");
		// QQ hands on no profile, only the id its sign-in kept
		snsId = AppPreferences.getStringPreference(this, "qq_user_id");
		if (snsData != null) {
			try {
				JSONObject data = new JSONObject(snsData);
				// A parseable sns_data replaces the stored QQ id with its "id"; if parsing throws,
				// snsId and any arguments already put stay as they are.
				snsId = data.getString("id");
				args.putString("name", data.optString("name"));
				// coded as registerSnsMember codes it: 1 male, 2 female, 0 when the profile has none
				int gender = 0;
				// Example: facebook "female" gives 2 and any other facebook value gives 1; weibo
				// "m" gives 1 and anything else gives 2; any other SNS type, or a profile without
				// gender, keeps 0.
				if (snsType.equals("facebook") && !data.isNull("gender"))
					gender = data.getString("gender").equals("female") ? 2 : 1;
				else if (snsType.equals("weibo") && !data.isNull("gender"))
					gender = data.getString("gender").equals("m") ? 1 : 2;
				args.putString("gender", Integer.toString(gender));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		args.putString("type", snsType);
		// The id key is built from the type, so type "weibo" puts the id under "weibo_id".
		args.putString(snsType + "_id", snsId);
		args.putString("lang", AppPreferences.getLocaleLanguage());
		args.putString("country_code", AppPreferences.getStringPreference(this, "key.country_code"));
		// -1 goes as the main host when the intent lacks main_host_member_seq.
		args.putString("main_host_member_seq", String.valueOf(getIntent().getLongExtra("main_host_member_seq", -1)));
		hostApi.createSnsMember(args, null, new SnsJoinedCallback(this));
	}

	void login() {
		memberApi.loginForToken("snsType", snsType, snsId, new LoginTokenCallback(this));
	}

	/** With the new member's token, lists every host with whether it is followed. */
	static void onLoggedIn(FollowSettingActivity activity, String token, Member member) {
		activity.token = token;
		activity.member = member;
		activity.followApi = new FollowApi(activity, activity);
		activity.followApi.loadFollowGroups(new FollowHostsCallback(activity), new FollowHostsCallback(activity));
	}

	void showHosts(ArrayList<Member> list) {
		// hosts and adapter.filteredMembers are refilled with the same entries, so the lookup in
		// onFollowMember matches what the list shows.
		hosts.clear();
		hosts.addAll(list);
		adapter.filteredMembers.clear();
		adapter.filteredMembers.addAll(list);
		// following ends true only if every host is followed; an empty list leaves it true.
		boolean following = true;
		for (Member host : list)
			following &= host.isFollowing();
		adapter.following = following;
		adapter.notifyDataSetChanged();
	}

	/** Done: the member's device fields go with the new token, then the main screen opens. */
	@Override
	public void onClick(View view) {
		// The button does nothing until onLoggedIn has set member, because updateMember needs that
		// member's profile and the token that comes with it.
		if (member == null)
			return;
		showLoading();
		memberApi.updateMember(token, member.getName(), member.getGender(), member.getProfileImageUrl(),
				member.getBirthYear(), member.getBirthMonth(), member.getBirthDay(), new RegistrationCallback(this));
	}

	@Override
	public void onFollowAll() {
		// Needs followApi, which exists only after onLoggedIn; the done callback then reloads the
		// groups.
		followApi.loadAllFollows(new FollowAllDoneCallback2(this));
	}

	@Override
	public void onFollowMember(long groupMemberSeq, long memberSeq) {
		// Finds the host by memberSeq and asks for the opposite of its current follow state, and
		// the answer reloads the list; a seq that is not in hosts sends nothing.
		for (Member host : hosts) {
			if (host.getMemberSeq() == memberSeq) {
				followApi.setFollow(memberSeq, !host.isFollowing(), new FollowHostsCallback(this));
				return;
			}
		}
	}

	@Override
	public void onUnfollowAll() {
		followApi.unfollowAll(new FollowHostsCallback(this));
	}
}
