/*
 * Holds one alarm's settings and carries them between components as a Parcelable: time of day in
 * minutes since midnight, a weekday mask, photos, sounds, a snooze interval, a message and a
 * pending snooze timestamp. The parcel constructor reads fields in exactly the order writeToParcel
 * writes them, so the two must change together. getNextFireInCalender turns the stored minutes and
 * the DaysOfWeek mask into the next concrete Calendar, and getNextFireTime and getSleepDisplay
 * build on it. getNextSnoozeFireTime instead counts the repeat interval from the moment of the
 * call, and items sort by time of day but compare equal by identifier alone.
 */
package com.privalia.tara.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.util.AlarmStore;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class AlarmItemData implements Parcelable, Comparable {
    public static final String PARAMS_ALARM_IDENTIFIER = "alarm.identifier";

    /**
     * Snooze intervals in minutes; getRepeatIntervalInMillis multiplies by 60000, so REPEAT_5
     * yields 300000 ms.
     */
    public static int REPEAT_0 = 0;
    public static int REPEAT_5 = 5;
    public static int REPEAT_10 = 10;
    public static int REPEAT_15 = 15;


    public static final int MAX_SNOOZE_COUNT = 3;
    private long identifier;
    private boolean enabled = true;
    private DaysOfWeek daysOfWeek = new DaysOfWeek(0);
    /**
     * Minutes since midnight, e.g. 450 means 07:30, because getHour gives 450 / 60 = 7 and
     * getMinutes gives 450 % 60 = 30.
     */
    private int time;
    private ArrayList<AlarmPhoto> photos;
    private ArrayList<AlarmSound> sounds;
    private int repeatInterval = REPEAT_0; // 반복 기본은 0분
    private String message;
    /**
     * -1 means no snooze is pending; toString prints the value only when it is greater than -1.
     */
    private long nextSoonzeFireDate = -1L;
    /**
     * Android looks this field up by name to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new AlarmItemDataCreator();

    /**
     * Reads fields in the order writeToParcel wrote them, where an int of 1 becomes enabled and
     * the int mask is wrapped in a new DaysOfWeek.
     */
    public AlarmItemData(final Parcel parcel) {
        this.identifier = parcel.readLong();
        this.time = parcel.readInt();
        this.enabled = parcel.readInt() == 1;
        this.daysOfWeek = new DaysOfWeek(parcel.readInt());
        this.repeatInterval = parcel.readInt();
        this.message = parcel.readString();
        this.nextSoonzeFireDate = parcel.readLong();

        final Parcelable[] parcelables =
                parcel.readParcelableArray(AlarmPhoto.class.getClassLoader());
        final AlarmPhoto[] photoList =
                parcelables != null ? Arrays.copyOf(parcelables, parcelables.length,
                        AlarmPhoto[].class) : null;
        // Arrays.copyOf with AlarmPhoto[].class is needed because readParcelableArray returns a
        // Parcelable[], which cannot be cast straight to AlarmPhoto[].
        this.photos = new ArrayList<AlarmPhoto>(Arrays.asList(photoList));

        final Parcelable[] takerInfoArray =
                parcel.readParcelableArray(AlarmSound.class.getClassLoader());
        final AlarmSound[] takerDetailsList =
                parcelables != null ? Arrays.copyOf(takerInfoArray, takerInfoArray.length,
                        AlarmSound[].class) : null;
        this.sounds = new ArrayList<AlarmSound>(Arrays.asList(takerDetailsList));
    }

    /**
     * Leaves photos and sounds null and time 0; both lists must be set before writeToParcel, which
     * calls size() on each.
     */
    public AlarmItemData() {
    }

    /**
     * With isDefault, time is preset to the current hour and minute, and one default photo and one
     * default sound are added. An identifier is drawn from AlarmStore's shared counter only once
     * the application's AlarmStore exists; otherwise it stays 0.
     */
    public AlarmItemData(boolean isDefault, Context context) {
        this();

        if (isDefault) {
            Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            time = hour * 60 + cal.get(Calendar.MINUTE);

            AlarmPhoto defaultPhoto = new AlarmPhoto(true);
            photos = new ArrayList<AlarmPhoto>();
            photos.add(defaultPhoto);

            sounds = new ArrayList<AlarmSound>();
            AlarmSound alarmSound = new AlarmSound(true, context);
            sounds.add(alarmSound);

            if (AppContext.getHolicAlarmManager() != null) {
                identifier = AlarmStore.nextIdentifier.getAndIncrement();
            }
        }
    }

    /**
     * Orders by time of day only, ascending: this = 420 against item = 450 returns -1, and two
     * alarms set to the same minute return 0 whatever their days.
     */
    public int compareTo(Object alarmItemData) {
        AlarmItemData item = (AlarmItemData) alarmItemData;

        if (item.getTime() > this.getTime()) {
            return -1;

        } else if (item.getTime() < this.getTime()) {
            return 1;
        }

        return 0;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Equality rests on identifier alone, so two items with different settings but the same
     * identifier are equal.
     */
    @Override
    public boolean equals(Object obj) {
        AlarmItemData item = (AlarmItemData) obj;
        return identifier == item.identifier;
    }

    public DaysOfWeek getDaysOfWeek() {
        return daysOfWeek;
    }

    public int getHour() {
        return time / 60;
    }

    public long getIdentifier() {
        return identifier;
    }

    public String getMessage() {
        return message;
    }

    public int getMinutes() {
        return time % 60;
    }

    /**
     * Example: at 08:00 an alarm stored as 450 is first set to today 07:30, which is before now,
     * so it moves to tomorrow. At 07:30:20 the same alarm also moves to tomorrow, because seconds
     * are zeroed to 07:30:00.
     */
    public Calendar getNextFireInCalender() {
        Calendar now = Calendar.getInstance();
        Calendar next = Calendar.getInstance();

        next.set(Calendar.HOUR_OF_DAY, getHour());
        next.set(Calendar.MINUTE, getMinutes());
        next.set(Calendar.SECOND, 0);

        if (next.getTimeInMillis() < now.getTimeInMillis()) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }

        // The day count comes from the weekday mask and is added only when positive, so 0 keeps
        // the date chosen above.
        int addDays = daysOfWeek.calculateDaysToNextAlarm(next);
        if (addDays > 0) {
            next.add(Calendar.DAY_OF_WEEK, addDays);
        }

        return next;
    }

    public long getNextFireTime() {
        return getNextFireInCalender().getTimeInMillis();
    }

    /**
     * Counts from the moment of the call, not from the scheduled fire: an interval of 5 gives now
     * + 300000 ms, and REPEAT_0 gives now.
     */
    public long getNextSnoozeFireTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MILLISECOND, getRepeatIntervalInMillis());

        return calendar.getTimeInMillis();
    }

    public long getNextSoonzeFireDate() {
        return nextSoonzeFireDate;
    }

    public ArrayList<AlarmPhoto> getPhotos() {
        return photos;
    }

    public int getRepeatInterval() {
        return repeatInterval;
    }

    public int getRepeatIntervalInMillis() {
        return repeatInterval * 1000 * 60;
    }

    /**
     * Formats the next fire date in the device locale's long style and upper-cases it. The date,
     * hour and minute then fill the sleep_next_alarm_format string resource.
     */
    public String getSleepDisplay(Context context) {
        Calendar cal = getNextFireInCalender();
        DateFormat format = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
        String dateString = format.format(cal.getTime()).toUpperCase();

        return String.format(context.getString(R.string.sleep_next_alarm_format), dateString,
                cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
    }

    public ArrayList<AlarmSound> getSounds() {
        return sounds;
    }

    public int getTime() {
        return time;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDaysOfWeek(DaysOfWeek daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNextSoonzeFireDate(long nextSoonzeFireDate) {
        this.nextSoonzeFireDate = nextSoonzeFireDate;
    }

    public void setPhotos(ArrayList<AlarmPhoto> photos) {
        this.photos = photos;
    }

    public void setRepeatInterval(int repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    public void setSounds(ArrayList<AlarmSound> sounds) {
        this.sounds = sounds;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public String toString() {
        if (getNextSoonzeFireDate() > -1) {
            return "[AlarmItemData-" + identifier + "] " + "time = " + time + ", nextSnooze = "
                    + getNextSoonzeFireDate();
        } else {
            return "[AlarmItemData-" + identifier + "] " + "time = " + time;
        }
    }

    /**
     * Write order must match the parcel constructor; the lists are copied into typed arrays so
     * they can be written with writeParcelableArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(identifier);
        parcel.writeInt(time);
        parcel.writeInt(enabled ? 1 : 0);
        parcel.writeInt(daysOfWeek.getBitSet());

        parcel.writeInt(repeatInterval);
        parcel.writeString(message);
        parcel.writeLong(nextSoonzeFireDate);

        AlarmPhoto[] photoList = new AlarmPhoto[photos.size()];
        parcel.writeParcelableArray(photos.toArray(photoList), 0);

        AlarmSound[] takerDetailsList = new AlarmSound[sounds.size()];
        parcel.writeParcelableArray(sounds.toArray(takerDetailsList), 0);
    }
}
