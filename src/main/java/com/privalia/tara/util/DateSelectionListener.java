/*
 * Callback receiving the calendar that holds the birthday the user confirmed.
 */
package com.privalia.tara.util;

import java.util.Calendar;

public interface DateSelectionListener {
    void onDateSelected(final Calendar calendar);
}
