/*
 * Packs seven weekday flags into one int, read out with getBitSet and rebuilt with the
 * constructor. Every day argument uses Calendar's 1-to-7 numbering, shifted down by one to pick a
 * bit.
 */
package com.privalia.tara.data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The weekdays an alarm repeats on, one bit a day: Calendar.SUNDAY (1) is bit 0 and
 * Calendar.SATURDAY (7) is bit 6. No bit set means the alarm does not repeat.
 */
public final class DaysOfWeek {

	private int bits;

	public DaysOfWeek(int bits) {
		this.bits = bits;
	}

	public int getBitSet() {
		return bits;
	}

	public boolean isRepeating() {
		return bits != 0;
	}

	/** Whether the alarm rings on this Calendar day of the week. */
	public boolean isDaySet(int day) {
		// Monday is Calendar value 2, so it tests mask 1 << 1 = 2; day must be 1 to 7 or some
		// other bit is tested.
		return (bits & (1 << (day - 1))) != 0;
	}

	public void setDaysOfWeek(boolean set, int day) {
		if (set) {
			bits |= 1 << (day - 1);
		} else {
			bits &= ~(1 << (day - 1));
		}
	}

	/** The Calendar days of the week that are set, from Sunday on. */
	public List<Integer> getSetDays() {
		List<Integer> days = new ArrayList<Integer>();
		for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
			if (isDaySet(day)) {
				days.add(day);
			}
		}
		return days;
	}

	/**
	 * Days from the date of next to the first set day on or after it; 0 when that day is set or
	 * the alarm does not repeat. For example, Friday with only Monday set gives 3.
	 */
	public int calculateDaysToNextAlarm(Calendar next) {
		if (!isRepeating()) {
			return 0;
		}
		int today = next.get(Calendar.DAY_OF_WEEK);
		for (int ahead = 0; ahead < 7; ahead++) {
			// Wraps past Saturday: today Saturday (7) with ahead 1 gives (6 + 1) % 7 + 1 = 1,
			// which is Sunday.
			if (isDaySet((today - 1 + ahead) % 7 + 1)) {
				return ahead;
			}
		}
		return 0;
	}
}
