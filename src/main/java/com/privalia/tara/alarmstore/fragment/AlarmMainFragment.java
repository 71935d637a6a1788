/*
 * Hosts the alarm screen around a ViewPager, where page 0 is shown as the alarm tab and any other
 * page as the sleep tab. When its activity is created, it builds the store API, loads the
 * logged-in member and restores the saved sleep settings. Each resume reloads alarms and builds or
 * refreshes the pager adapter. Purchase requests, photo and sound picks, and member refreshes run
 * through small callback classes that read and write its package-visible fields.
 */
package com.privalia.tara.alarmstore.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.activity.AlarmMyItemActivity;
import com.privalia.tara.alarmstore.activity.AlarmStoreActivity;
import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.alarmstore.model.SleepSound;
import com.privalia.tara.api.AlarmStoreApi;
import com.privalia.tara.profile.BaseFanFragment;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.AlarmItemData;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.SleepItemData;
import com.privalia.tara.util.AlarmStore;
import com.privalia.tara.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public final class AlarmMainFragment extends BaseFanFragment implements UrlFormats
{
  /**
   * Created with the fragment, so onActivityCreated can build its dialog before handing it to the
   * API.
   */
  private final ProgressDialogHelper helper = new ProgressDialogHelper(this);
  AlarmPagerAdapter adapter;
  List<AlarmItemData> alarms;
  private ImageButton alarmButton;
  AlarmStoreApi api;
  /**
   * Replaced by the member-select callbacks after a purchase, which also rebuild the menu.
   */
  Member member;
  ViewPager pager;
  private ImageButton sleepButton;
  /**
   * Shared sleep settings: the photo and sound pickers write their results into it, and their
   * callbacks read its current picks.
   */
  SleepItemData sleepItem;

  /**
   * Page 0 lights the alarm button and any other page lights the sleep button. Called on resume
   * and whenever a page swipe settles.
   */
  final void updateTabButtons()
  {
    if (this.pager.getCurrentItem() == 0)
    {
      this.alarmButton.setBackgroundResource(R.drawable.btn_alarm_active);
      this.sleepButton.setBackgroundResource(R.drawable.btn_sleep_inactive);
      return;
    }
    this.alarmButton.setBackgroundResource(R.drawable.btn_alarm_inactive);
    this.sleepButton.setBackgroundResource(R.drawable.btn_sleep_active);
  }

  /**
   * Asks the server for the alarm points for this member and language, and PurchaseAlarmCallback
   * then shows the confirmation dialog. Needs member and api, which are set in onActivityCreated.
   */
  static void requestAlarmPurchase(AlarmMainFragment fragment)
  {
    Bundle bundle = new Bundle();
    bundle.putLong("member_seq", fragment.member.getMemberSeq());
    bundle.putString("lang", AppPreferences.getLocaleLanguage());
    fragment.api.getAlarmPoints(bundle, new PurchaseAlarmCallback(fragment));
  }

  /**
   * Sleep counterpart of requestAlarmPurchase, answered by PurchaseSleepCallback.
   */
  static void requestSleepPurchase(AlarmMainFragment fragment)
  {
    Bundle bundle = new Bundle();
    bundle.putLong("member_seq", fragment.member.getMemberSeq());
    bundle.putString("lang", AppPreferences.getLocaleLanguage());
    fragment.api.getSleepPoints(bundle, new PurchaseSleepCallback(fragment));
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    setHasOptionsMenu(true);
    this.helper.createDialog();
    this.api = new AlarmStoreApi(getActivity(), this.helper);
    this.member = AppPreferences.getLoginMember((Context)getActivity());
    getActivity().supportInvalidateOptionsMenu();
    AlarmStore holicAlarmManager = AppContext.getHolicAlarmManager();
    FragmentActivity localActivity = getActivity();
    // Restores sleepItem from the JSON stored under key.sleep; a null or empty value builds a
    // default SleepItemData instead.
    String str = AppPreferences.getStringPreference(holicAlarmManager.context, "key.sleep");
    this.sleepItem = (str != null && str.length() > 0)
        ? holicAlarmManager.gson.fromJson(str, SleepItemData.class)
        : new SleepItemData(true, localActivity);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK; request 11 returns to the alarm page without animation.
    if ((requestCode == 11) && (resultCode == -1))
    {
      this.pager.setCurrentItem(0, false);
    }
    // Request 1 comes from PhotoSelectCallback and request 2 from SoundSelectCallback; the chosen
    // lists replace those in sleepItem.
    if ((requestCode == 1) && (resultCode == -1))
    {
      if (data != null)
      {
        ArrayList<AlarmPhoto> photos = data.getParcelableArrayListExtra("photos");
        this.sleepItem.setPhotos(photos);
      }
    }
    else if ((requestCode == 2) && (resultCode == -1))
    {
      ArrayList<SleepSound> sounds = data.getParcelableArrayListExtra("sounds");
      this.sleepItem.setSounds(sounds);
    }
    return;
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    menu.clear();
    // The menu is shown only for a logged-in member with alarm or sleep enabled; the member-select
    // callbacks toggle setHasOptionsMenu to rebuild it.
    if ((this.member != null) && ((this.member.isAlarmEnabled()) || (this.member.isSleepEnabled()))) {
      inflater.inflate(R.menu.actionbar_alarm_main, menu);
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    if (this.listener != null) {
      this.listener.setTitle(getString(R.string.menu_alarm));
    }
    View view = inflater.inflate(R.layout.alarm_main, null);
    this.pager = ((ViewPager)view.findViewById(R.id.pager));
    this.alarmButton = ((ImageButton)view.findViewById(R.id.btn_alarm));
    this.sleepButton = ((ImageButton)view.findViewById(R.id.btn_sleep));
    this.alarmButton.setOnClickListener(new AlarmTabClickListener(this));
    this.sleepButton.setOnClickListener(new SleepTabClickListener(this));
    this.pager.setOnPageChangeListener(new PageChangeListener(this));
    return view;
  }

  @Override
  public final void onDestroy()
  {
    super.onDestroy();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item)
  {
    // Without an activity no screen can be started, so the item goes straight to the superclass.
    if (getActivity() == null) {
      return super.onOptionsItemSelected(item);
    }
    switch (item.getItemId())
    {
    default:
      break;
    case R.id.btn_alarm:
      startActivity(new Intent(getActivity(), AlarmStoreActivity.class));
      break;
    case R.id.btn_myitem:
      startActivity(new Intent(getActivity(), AlarmMyItemActivity.class));
      break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onResume()
  {
    super.onResume();
    // When startNextPreview returns true, this resume skips reloading alarms and updating the
    // tabs.
    if ((getActivity() != null) && (!AppContext.getHolicAlarmManager().startNextPreview(getActivity())))
    {
      this.alarms = AppContext.getHolicAlarmManager().loadAlarms();
      // The adapter is built on the first resume that gets this far and is only refreshed
      // afterwards.
      if (this.adapter == null)
      {
        this.adapter = new AlarmPagerAdapter(this, getActivity().getLayoutInflater());
        this.pager.setAdapter(this.adapter);
      }
      else
      {
        this.adapter.notifyDataSetChanged();
      }
      updateTabButtons();
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
  }
}
