/*
 * Switches an alarm row on or off when its toggle button is tapped, using the AlarmItemData that
 * AlarmListAdapter stored as the button's tag.
 */
package com.privalia.tara.alarmstore.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.data.AlarmItemData;
import com.privalia.tara.data.AppContext;

final class AlarmToggleListener implements View.OnClickListener {

  final AlarmListAdapter adapter;

  AlarmToggleListener(final AlarmListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {

    AlarmItemData data = (AlarmItemData) view.getTag();

    if (data != null) {

      // Only turning an alarm on is checked for conflicts. A conflict shows a confirm dialog and
      // leaves the alarm off.
      if (!data.isEnabled() && AppContext.getHolicAlarmManager().conflictsWithExisting(data)) {

        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.fragment.getActivity());
        builder.setMessage(adapter.fragment.getString(R.string.alarm_duplicated)).setCancelable(false)
            .setPositiveButton(R.string.confirm, new DialogCancelListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();

      } else {

        data.setEnabled(!data.isEnabled());
        view.setSelected(data.isEnabled());
        // Rebinding the rows updates the dim overlay; the alarm manager then saves the new state.
        adapter.notifyDataSetChanged();
        AppContext.getHolicAlarmManager().updateAlarm(data, adapter.fragment.getActivity());

      }
    }
  }
}
