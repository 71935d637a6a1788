/*
 * Copies a date chosen in a picker into the birth-date step: the activity's two-digit month and
 * day fields, plus its year, month and day edit boxes.
 */
package com.privalia.tara.ui;

import com.privalia.tara.util.DateSelectionListener;

import java.util.Calendar;

final class BirthDatePickCallback implements DateSelectionListener {

    final MemberJoinBirthActivity activity;

    BirthDatePickCallback(MemberJoinBirthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so March comes back as 2, becomes 3 here, and is then
        // written as "03".
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        activity.birthMonth = String.format("%02d", month);
        activity.birthDay = String.format("%02d", day);

        activity.yearEdit.setText(Integer.toString(year));
        activity.monthEdit.setText(activity.birthMonth);
        activity.dayEdit.setText(activity.birthDay);
    }
}
