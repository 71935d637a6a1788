/*
 * Supplies the two pages of the alarm screen's pager. Page 0 is the alarm list when the fragment
 * has alarms, or a help page otherwise. Page 1 is a sleep help page when the member lacks the
 * sleep feature, or otherwise the sleep timer with hour and minute steppers. The sleep page's time
 * views are kept in fields so adjustTime and updateTimeText can rewrite them, and every listener
 * created here reaches the fragment through this adapter.
 */
package com.privalia.tara.alarmstore.fragment;

import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;

final class AlarmPagerAdapter extends PagerAdapter {

  private LayoutInflater inflater;
  /**
   * Set only when the sleep page is built, so that page must exist before updateTimeText is
   * called.
   */
  private TextView hourView;
  private TextView minuteView;
  private AlarmListAdapter listAdapter;
  /**
   * One instance shared by all four stepper buttons.
   */
  private View.OnTouchListener touchListener;

  final AlarmMainFragment fragment;

  public AlarmPagerAdapter(final AlarmMainFragment fragment, final LayoutInflater inflater) {
    this.fragment = fragment;
    this.touchListener = new PressAndHoldListener(this);
    this.inflater = inflater;
  }

  /**
   * The hour is shown unpadded and the minutes padded to two digits, so 1 hour 5 minutes reads 1
   * and 05.
   */
  final void updateTimeText() {
    hourView.setText("" + fragment.sleepItem.getHour());
    minuteView.setText(String.format("%02d", Integer.valueOf(fragment.sleepItem.getMinutes())));
  }

  // Sleep hours wrap within 0..3; minutes wrap within 0..59 without carrying into the hour.
  static void adjustTime(final AlarmPagerAdapter pagerAdapter, final View view) {
    int id = view.getId();
    int hour = pagerAdapter.fragment.sleepItem.getHour();
    int minutes = pagerAdapter.fragment.sleepItem.getMinutes();
    if (id == R.id.btn_plus_hour) {
      hour++;
    } else if (id == R.id.btn_minus_hour) {
      hour--;
    } else if (id == R.id.btn_plus_min) {
      minutes++;
    } else if (id == R.id.btn_minus_min) {
      minutes--;
    }
    if (hour >= 4) {
      hour = 0;
    } else if (hour < 0) {
      hour = 3;
    }
    // Out-of-range minutes reset rather than carry into the hour: 60 becomes 0 and -1 becomes 59.
    // Hour 2 with minutes 15 then stores 2*60+15 = 135.
    int time = (minutes < 60 ? minutes < 0 ? 59 : minutes : 0) + hour * 60;
    pagerAdapter.fragment.sleepItem.setTime(time);
    pagerAdapter.updateTimeText();
  }

  @Override
  public final void destroyItem(final ViewGroup container, final int position,
      final Object object) {
    container.removeView((View) object);
  }

  @Override
  public final int getCount() {
    return 2;
  }

  @Override
  public final int getItemPosition(final Object object) {
    // -2 is PagerAdapter.POSITION_NONE, so every page is dropped and rebuilt on
    // notifyDataSetChanged, which lets a page switch between its list, help and sleep layouts.
    return -2;
  }

  @Override
  public final Object instantiateItem(final ViewGroup container, final int position) {
    ViewGroup page;
    if (position == 0) {
      RelativeLayout layout;
      // Both layouts must contain btn_alarm_add, because its click listener is attached after
      // either one is inflated.
      if (fragment.alarms != null && fragment.alarms.size() > 0) {
        layout = (RelativeLayout) inflater.inflate(R.layout.alarm_main_alarm, null);
        ListView listView = (ListView) layout.findViewById(R.id.alarm_list);
        // The footer is added before setAdapter, which older ListView versions require.
        listView.addFooterView(inflater.inflate(R.layout.timeline_list_footer_view, null, false));
        listAdapter = new AlarmListAdapter(fragment, fragment.getActivity(), fragment.alarms);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AlarmItemClickListener(this));
        ImageButton addButton = (ImageButton) layout.findViewById(R.id.btn_alarm_add);
        listView.setOnScrollListener(new AddButtonScrollListener(this, addButton));
      } else {
        layout = (RelativeLayout) inflater.inflate(R.layout.alarm_main_help, null);
        TextView helpView = (TextView) layout.findViewById(R.id.textViewClockHelp);
        int alarmPoint = fragment.member.getAlarmPoint();
        // A non-positive alarm point falls back to 1200 in the help text.
        int point = alarmPoint <= 0 ? 1200 : alarmPoint;
        helpView.setText(String.format(fragment.getString(R.string.alarm_help_alarm_function),
            Integer.valueOf(point)));
      }
      ((ImageButton) layout.findViewById(R.id.btn_alarm_add))
          .setOnClickListener(new AddAlarmClickListener(this));
      // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so each page fills the pager in both
      // directions.
      container.addView(layout, -1, -1);
      page = layout;
    } else if (!fragment.member.isSleepEnabled()) {
      RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.alarm_main_sleep_help, null);
      page = layout;
      container.addView(page, -1, -1);
      ((ImageButton) layout.findViewById(R.id.btn_sleep_add))
          .setOnClickListener(new AddSleepClickListener(this));
    } else {
      LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alarm_main_sleep, null);
      page = layout;
      hourView = (TextView) layout.findViewById(R.id.textViewHour);
      minuteView = (TextView) layout.findViewById(R.id.textViewMin);
      // The typeface needs the activity's assets, so a detached fragment keeps the default font.
      if (fragment.getActivity() != null) {
        Typeface typeface = Typeface.createFromAsset(fragment.getActivity().getAssets(),
            "HelveticaNeue-UltraLight.otf");
        minuteView.setTypeface(typeface);
        hourView.setTypeface(typeface);
      }
      ImageButton plusHourButton = (ImageButton) layout.findViewById(R.id.btn_plus_hour);
      ImageButton minusHourButton = (ImageButton) layout.findViewById(R.id.btn_minus_hour);
      ImageButton plusMinButton = (ImageButton) layout.findViewById(R.id.btn_plus_min);
      ImageButton minusMinButton = (ImageButton) layout.findViewById(R.id.btn_minus_min);
      ImageButton addImageButton = (ImageButton) layout.findViewById(R.id.btn_add_img);
      ImageButton addSoundButton = (ImageButton) layout.findViewById(R.id.btn_add_sound);
      Button startButton = (Button) layout.findViewById(R.id.buttonStart);
      // The four steppers share touchListener, while the start, image and sound buttons get click
      // listeners.
      plusHourButton.setOnTouchListener(touchListener);
      minusHourButton.setOnTouchListener(touchListener);
      plusMinButton.setOnTouchListener(touchListener);
      minusMinButton.setOnTouchListener(touchListener);
      startButton.setOnClickListener(new SleepStartClickListener(this));
      addImageButton.setOnClickListener(new PhotoTabClickListener(this));
      addSoundButton.setOnClickListener(new SoundTabClickListener(this));
      // Fills the newly found time views from the fragment's sleepItem before the page is added.
      updateTimeText();
      container.addView(page, -1, -1);
    }
    return page;
  }

  @Override
  public final boolean isViewFromObject(final View view, final Object object) {
    return view == object;
  }
}
