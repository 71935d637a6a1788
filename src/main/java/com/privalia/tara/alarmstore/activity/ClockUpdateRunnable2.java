/*
 * Runs on the UI thread and writes the current local hour and minute into the activity's two clock
 * labels.
 */
package com.privalia.tara.alarmstore.activity;

import java.util.Calendar;

final class ClockUpdateRunnable2 implements Runnable {
    final ClockTimerTask task;

    ClockUpdateRunnable2(ClockTimerTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY runs 0 to 23 and %02d pads to two digits, so 7:05 shows as 07 and 05.
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        this.task.activity.hourText.setText(String.format("%02d", hours));
        this.task.activity.minuteText.setText(String.format("%02d", minutes));
    }
}
