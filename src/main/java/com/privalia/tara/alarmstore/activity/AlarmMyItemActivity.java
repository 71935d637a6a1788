/*
 * Shows the member's purchased store items in the same paged layout the store uses. onCreate shows
 * the loading indicator and asks the API for every purchased list in one call, and
 * ItemsLoadListener receives the result. Further pages of each list come through loadMore, which
 * the loading flag guards; resetLoadingState clears that flag, and the three ended flags record
 * when a list has no more pages. The download overloads send the item through its purchase call,
 * with a callback object that holds the item.
 */
package com.privalia.tara.alarmstore.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.alarmstore.model.SleepSound;
import com.privalia.tara.alarmstore.ui.AlarmStoreListener;
import com.privalia.tara.alarmstore.ui.AlarmStorePagerAdapter;
import com.privalia.tara.api.AlarmStoreApi;
import com.privalia.tara.ui.BaseActivity;

import java.util.ArrayList;

/**
 * The member's bought photos, alarm sounds and sleep sounds, after the built-in ones, in the
 * store's pages. A bought item not on the device yet is downloaded again from here.
 */
public class AlarmMyItemActivity extends BaseActivity {

	/**
	 * These are the lists behind the pager. Each one begins with built-in items, so the paging
	 * offsets in loadMore subtract them.
	 */
	ArrayList<AlarmPhoto> photos;
	ArrayList<AlarmSound> sounds;
	ArrayList<SleepSound> sleepSounds;
	AlarmStorePagerAdapter pagerAdapter;
	final AlarmStoreListener listener = new MyItemStoreListener(this);
	ViewPager viewPager;
	AlarmStoreApi api;
	/**
	 * This is true while a page request is out, and loadMore returns early while it is set. Only
	 * resetLoadingState clears it, so every response path has to call that method.
	 */
	boolean loading;
	/**
	 * Each of these flags is set once its list's last page has arrived, and nothing in this class
	 * clears them.
	 */
	boolean photosEnded;
	boolean soundsEnded;
	boolean sleepSoundsEnded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_store);
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		findViewById(R.id.btnClose).setOnClickListener(new CloseClickListener(this));
		api = new AlarmStoreApi(this, this, null);
		showLoading();
		api.getAllPurchasedAlarms(AlarmStoreActivity.memberParams(this), null, new ItemsLoadListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onCreate does not set pagerAdapter, so it may still be null on the first resume; if so,
		// there is nothing to redraw.
		if (pagerAdapter != null) {
			pagerAdapter.notifyDataSetChanged();
		}
	}

	final void resetLoadingState() {
		loading = false;
	}

	final void showNoMorePhotos() {
		photosEnded = true;
	}

	final void showNoMoreSounds() {
		soundsEnded = true;
	}

	final void showNoMoreSleepSounds() {
		sleepSoundsEnded = true;
	}

	/** The built-in item heads each list, so the server's offset is one less. */
	final void loadMore(int page) {
		if (loading) {
			return;
		}
		loading = true;
		showLoading();
		// The page picks the list: 0 is photos, 1 is alarm sounds, and any other value is sleep
		// sounds.
		if (page == 0) {
			api.getPurchasedPhotos(AlarmStoreActivity.pageParams(this, photos.size() - 1), null, new MorePhotosListener(this), new MoreItemsErrorListener(this));
		} else if (page == 1) {
			// Alarm sounds begin with all the preset sounds, not just one, so the whole preset
			// count is subtracted. For example, with 3 presets and 13 sounds held, the request
			// asks for offset 10.
			api.getPurchasedSounds(AlarmStoreActivity.pageParams(this, sounds.size() - AlarmSound.preAlarmSounds(this).size()), null, new MoreSoundsListener(this), new ItemsErrorListener(this));
		} else {
			// For example, 21 sleep sounds held means 20 came from the server, so the request asks
			// for offset 20.
			api.getPurchasedSleepSounds(AlarmStoreActivity.pageParams(this, sleepSounds.size() - 1), null, new AlarmMyItemSoundsListener(this), new VolleyErrorListener(this));
		}
	}

	/** Buying what is already bought hands back its file's address without charging again. */
	final void download(AlarmSound sound) {
		api.purchaseAlarmSound(sound.getAlarmSoundSeq(), AlarmStoreActivity.memberParams(this), new MyItemSoundPurchaseCallback(this, sound));
	}

	final void download(SleepSound sound) {
		api.purchaseSleepSound(sound.getSleepSoundSeq(), AlarmStoreActivity.memberParams(this), new PurchaseCallback(this, sound));
	}
}
