/*
 * Rejects any birthday after the dialog's upper bound of today. On rejection it shows a warning
 * toast, resets the label and moves the picker back to the dialog's selected fields. Otherwise it
 * stores the date in the dialog's calendar and shows it.
 */
package com.privalia.tara.util;

import android.widget.DatePicker;
import android.widget.Toast;

import com.privalia.honeyside.R;

final class BirthdayDateChangedListener implements DatePicker.OnDateChangedListener {
    final BirthdayPickerDialog dialog;

    BirthdayDateChangedListener(BirthdayPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        boolean invalidDate = false;
        // Compares year, then month, then day. With a bound of year Y, month 4, day 10, the date
        // Y/4/11 is rejected, while Y/3/30 is accepted because its month is already lower.
        if (year > dialog.maxYear) {
            invalidDate = true;
        } else if (year == dialog.maxYear) {
            if (monthOfYear > dialog.maxMonth) {
                invalidDate = true;
            } else if (monthOfYear == dialog.maxMonth) {
                if (dayOfMonth > dialog.maxDay) {
                    invalidDate = true;
                }
            }
        }

        if (invalidDate) {
            Toast.makeText(dialog.context, dialog.context.getResources().getString
                    (R.string.warning_birthday), Toast.LENGTH_LONG).show();
            dialog.dateText.setText(String.format(dialog.dateFormat, dialog.selectedYear,
                    (dialog.selectedMonth + 1), dialog.selectedDay));
            view.updateDate(dialog.selectedYear, dialog.selectedMonth, dialog.selectedDay);
        } else {
            dialog.calendar.set(year, monthOfYear, dayOfMonth);
            // DatePicker months start at 0, so the label adds 1.
            dialog.dateText.setText(String.format(dialog.dateFormat, year, (monthOfYear + 1), dayOfMonth));
        }
    }
}
