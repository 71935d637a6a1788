/*
 * Shows a birthday picker without a title, together with a formatted label and a confirm button.
 * It records today's year, month and day as the latest allowed date before moving its calendar to
 * a fixed default selection. The package-private fields are read and written by
 * BirthdayDateChangedListener, which validates each change and updates the calendar. Confirm
 * passes that calendar to the listener and closes the dialog.
 */
package com.privalia.tara.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.privalia.honeyside.R;

import java.util.Calendar;

public final class BirthdayPickerDialog extends Dialog implements View.OnClickListener {
    Context context;
    /**
     * Holds three %d slots for year, one-based month and day, each followed by its localized unit
     * word.
     */
    String dateFormat;

    TextView dateText;
    /**
     * Holds the date that confirm will report; the change listener updates it only when a date is
     * accepted.
     */
    Calendar calendar;

    int selectedDay;
    int selectedMonth;
    int selectedYear;

    int maxYear;
    int maxMonth;
    int maxDay;

    private DatePicker datePicker;
    private Button confirmButton;

    /**
     * Must be set before the user confirms, because a null listener makes the confirm button do
     * nothing.
     */
    public DateSelectionListener listener;

    public BirthdayPickerDialog(Context paramContext) {
        super(paramContext);
        this.context = paramContext;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.honey_datepicker);

        dateFormat = "%d" + this.context.getResources().getString(R.string.year) +
                "%d" + this.context.getResources().getString(R.string.month) + "%d" +
                this.context.getResources().getString(R.string.day);
        calendar = Calendar.getInstance();

        // Read before the calendar is moved to the default, so these three fields keep today's
        // date as the upper bound.
        maxYear = calendar.get(Calendar.YEAR);
        maxMonth = calendar.get(Calendar.MONTH);
        maxDay = calendar.get(Calendar.DAY_OF_MONTH);

        selectedYear = 1980;
        selectedMonth = 0;
        selectedDay = 1;

        calendar.set(selectedYear, selectedMonth, selectedDay);

        dateText = (TextView) findViewById(R.id.honey_datepicker_text);
        datePicker = (DatePicker) findViewById(R.id.honey_datepicker_picker);
        confirmButton = (Button) findViewById(R.id.honey_datepicker_btn);

        dateText.setText(String.format(dateFormat, selectedYear, (selectedMonth + 1), selectedDay));
        // Passing the listener to init makes every picker change go through birthday validation.
        datePicker.init(selectedYear, selectedMonth, selectedDay, new BirthdayDateChangedListener(this));

        confirmButton.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.equals(confirmButton) && listener != null) {
            listener.onDateSelected(calendar);
            dismiss();
        }
    }
}
