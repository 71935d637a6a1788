/*
 * Opens AlarmSettingActivity for the tapped alarm row, passing that alarm as the "alarm" extra.
 */
package com.privalia.tara.alarmstore.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.privalia.tara.alarmstore.activity.AlarmSettingActivity;
import com.privalia.tara.data.AlarmItemData;

final class AlarmItemClickListener implements AdapterView.OnItemClickListener {

  final AlarmPagerAdapter pagerAdapter;

  AlarmItemClickListener(final AlarmPagerAdapter pagerAdapter) {
    this.pagerAdapter = pagerAdapter;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, final int itemPosition, long id) {

    // The list has a footer view after the last alarm, so the footer's position equals
    // alarms.size() and fails the last check. With 3 alarms the footer sits at 3 and is ignored. A
    // detached fragment or an empty list is skipped as well.
    if (pagerAdapter.fragment.getActivity() != null
        && pagerAdapter.fragment.alarms != null
        && pagerAdapter.fragment.alarms.size() > 0
        && itemPosition < pagerAdapter.fragment.alarms.size()) {

      AlarmItemData alarm = (AlarmItemData) pagerAdapter.fragment.alarms.get(itemPosition);
      Intent intent = new Intent(pagerAdapter.fragment.getActivity(), AlarmSettingActivity.class);
      intent.putExtra("alarm", alarm);
      pagerAdapter.fragment.startActivity(intent);

    }
  }
}
