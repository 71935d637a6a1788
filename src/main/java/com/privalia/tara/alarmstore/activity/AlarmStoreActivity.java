/*
 * Runs the alarm store, which loads every list in one getAllAlarms call that
 * ContentResponseListener receives. After that, each list pages on its own through the loadMore
 * helpers, and the mark helpers record its end. Purchases go through callback objects that hold
 * the bought item. memberParams and pageParams build the request bundles that the other screens in
 * this package use as well.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.alarmstore.model.SleepSound;
import com.privalia.tara.alarmstore.ui.AlarmStorePagerAdapter;
import com.privalia.tara.alarmstore.ui.AlarmStoreListener;
import com.privalia.tara.api.AlarmStoreApi;
import com.privalia.tara.data.Member;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

import java.util.ArrayList;

/**
 * The alarm store: photos on the first page, alarm and sleep sounds on the second. Items are
 * bought with candies and then downloaded; each list loads more at its end.
 */
public class AlarmStoreActivity extends BaseActivity {

	ArrayList<AlarmPhoto> photos;
	ArrayList<AlarmSound> sounds;
	ArrayList<SleepSound> sleepSounds;
	AlarmStorePagerAdapter pagerAdapter;
	final AlarmStoreListener storeListener = new StoreActivityListener(this);
	ViewPager viewPager;
	AlarmStoreApi api;
	boolean loading;
	boolean photosEnded;
	boolean soundsEnded;
	boolean sleepSoundsEnded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_store);
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setOnPageChangeListener(new StorePageChangeListener(this));
		findViewById(R.id.btnClose).setOnClickListener(new StoreFinishClickListener(this));
		api = new AlarmStoreApi(this, this, new StoreLoadingListener(this));
		// The first load fetches every list at once, and StoreLoadingListener is handed to the API
		// here.
		api.getAllAlarms(memberParams(this), null, new ContentResponseListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (pagerAdapter != null) {
			pagerAdapter.notifyDataSetChanged();
		}
	}

	/** The member and language that every store call sends. */
	static Bundle memberParams(Context context) {
		Bundle params = new Bundle();
		Member member = AppPreferences.getLoginMember(context);
		// Without a logged-in member, 0 is sent as member_seq.
		params.putLong("member_seq", member == null ? 0L : member.getMemberSeq());
		params.putString("lang", AppPreferences.getLocaleLanguage());
		return params;
	}

	/** The next page of a list that already holds offset items. */
	static Bundle pageParams(Context context, int offset) {
		Bundle params = memberParams(context);
		// The offset is the number of items already held. The pickers subtract their built-in
		// items before calling this, while the store passes its full list sizes, so 20 photos held
		// here asks for offset 20.
		params.putInt("offset", offset);
		return params;
	}

	/**
	 * These flags are set once a list's last page has arrived, and this class never clears them.
	 */
	static void markPhotosEnded(AlarmStoreActivity activity) {
		activity.photosEnded = true;
	}

	static void markAlarmSoundsEnded(AlarmStoreActivity activity) {
		activity.soundsEnded = true;
	}

	static void markSleepSoundsEnded(AlarmStoreActivity activity) {
		activity.sleepSoundsEnded = true;
	}

	static void loadMorePhotos(AlarmStoreActivity activity) {
		activity.api.getAlarmPhotos(1, pageParams(activity, activity.photos.size()), null, new PhotoListCallback3(activity));
	}

	static void loadMoreAlarmSounds(AlarmStoreActivity activity) {
		activity.api.getAlarmSoundList(pageParams(activity, activity.sounds.size()), null, new SoundListCallback2(activity));
	}

	static void loadMoreSleepSounds(AlarmStoreActivity activity) {
		activity.api.getSleepSoundList(pageParams(activity, activity.sleepSounds.size()), null, new SleepSoundListCallback2(activity));
	}

	static void purchaseAlarmSound(AlarmStoreActivity activity, AlarmSound sound) {
		activity.api.purchaseAlarmSound(sound.getAlarmSoundSeq(), memberParams(activity), new StoreSoundPurchaseCallback(activity, sound));
	}

	static void purchaseSleepSound(AlarmStoreActivity activity, SleepSound sound) {
		activity.api.purchaseSleepSound(sound.getSleepSoundSeq(), memberParams(activity), new SleepPurchaseCallback(activity, sound));
	}
}
