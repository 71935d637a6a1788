/*
 * Keeps every alarm as one JSON list in preferences under key.alarm and arms or disarms matching
 * AlarmManager broadcasts. Each change loads the whole list, edits it and writes it back, so
 * nothing is cached between calls. Broadcasts use the alarm identifier, cast to int, as the
 * PendingIntent request code, so cancelling only matches when the same identifier is passed. The
 * static nextIdentifier is shared by all instances and is reseeded each time a store is
 * constructed.
 */
package com.privalia.tara.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privalia.tara.HolicAlarmBroadcastReceiver;
import com.privalia.tara.alarmstore.activity.AlarmPreviewActivity;
import com.privalia.tara.data.AlarmItemData;
import com.privalia.tara.data.SleepItemData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class AlarmStore {
  public Context context;
  public Gson gson;

  /**
   * Seeded by the constructor to one above the largest stored identifier, and replaced by every
   * new AlarmStore.
   */
  public static AtomicLong nextIdentifier;

  public AlarmStore(Context context) {
    this.context = context;
    // The field naming policy controls the JSON key names, so changing it would stop lists saved
    // earlier from loading.
    gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    List<AlarmItemData> alarmList = loadAlarms();
    long maxValue = 0L;
    if (alarmList != null) {
      for (AlarmItemData alarm : alarmList) {
        // For stored identifiers 3, 7 and 5, the maximum is 7 and nextIdentifier starts at 8; with
        // no stored list it starts at 1.
        maxValue = alarm.getIdentifier() > maxValue ? alarm.getIdentifier() : maxValue;
      }
    } else {
      maxValue = 0L;
    }
    nextIdentifier = new AtomicLong(maxValue + 1L);
  }

  /**
   * Returns the first list element that equals the given alarm under AlarmItemData.equals, or null
   * for a null list or when there is no match.
   */
  public static AlarmItemData findEquivalent(AlarmItemData alarmItemData, List<AlarmItemData> alarmList) {
    AlarmItemData match = null;
    if (alarmList == null) {
      match = null;
    } else {
      Iterator<AlarmItemData> iterator = alarmList.iterator();
      while (iterator.hasNext()) {
        AlarmItemData alarm = iterator.next();
        if (alarm.equals(alarmItemData)) {
          match = alarm;
          return match;
        }
      }
      match = null;
    }
    return match;
  }

  /**
   * Reports whether another alarm fires at the same time on the given day of week. The alarm
   * carrying id is skipped, so an edited alarm never clashes with its own stored copy.
   */
  private static boolean hasConflict(int time, int dayOfWeek, List<AlarmItemData> alarmList, long id) {
    Iterator<AlarmItemData> iterator = alarmList.iterator();

    boolean result;
    while (true) {
      if (!iterator.hasNext()) {
        result = false;
        break;
      }

      AlarmItemData alarm = iterator.next();
      if (alarm.getIdentifier() == id) {
        continue;
      }

      if (!alarm.getDaysOfWeek().isRepeating()) {
        // A one-shot alarm occupies only the weekday of its next firing, taken from its calendar.
        int fireDayOfWeek = alarm.getNextFireInCalender().get(Calendar.DAY_OF_WEEK);
        if (time != alarm.getTime() || dayOfWeek != fireDayOfWeek) {
          continue;
        }
        result = true;
        break;
      } else if (alarm.getTime() == time && alarm.getDaysOfWeek().isDaySet(dayOfWeek)) {
        result = true;
        break;
      }
    }
    return result;
  }

  public static Intent createAlarmIntent(AlarmItemData alarmItemData, Context context) {
    Intent intent = new Intent(context, HolicAlarmBroadcastReceiver.class);
    // The receiver gets only the identifier and has to look the alarm up from it.
    intent.putExtra("alarm.identifier", alarmItemData.getIdentifier());
    return intent;
  }

  public static void scheduleAlarm(AlarmItemData alarmItemData, Context context) {
    Intent alarmIntent = createAlarmIntent(alarmItemData, context);
    // Scheduling again with the same request code and intent replaces the earlier alarm instead of
    // adding a second one.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int)alarmItemData.getIdentifier(), alarmIntent, 0);
    ((AlarmManager)context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, alarmItemData.getNextFireTime(), pendingIntent);
  }

  public static void cancelAlarm(AlarmItemData alarmItemData, Context context) {
    Intent alarmIntent = createAlarmIntent(alarmItemData, context);
    // Builds a PendingIntent equal to the scheduled one (same component and request code) so that
    // AlarmManager can match and cancel it.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int)alarmItemData.getIdentifier(), alarmIntent, 0);
    ((AlarmManager)context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
  }

  /**
   * Returns null when nothing or an empty string is stored, otherwise a list sorted by
   * AlarmItemData's natural order.
   */
  public final List<AlarmItemData> loadAlarms() {
    List<AlarmItemData> alarmItemDataList = null;
    String jsonString =AppPreferences.getStringPreference(this.context, "key.alarm");
    if ((jsonString != null) && (jsonString.length() > 0)) {
      alarmItemDataList = this.gson.fromJson(jsonString, new AlarmListTypeToken(this).getType());
      Collections.sort(alarmItemDataList);
    }
    return alarmItemDataList;
  }

  public final void saveSleep(Context context, SleepItemData sleepItemData) {
    if (sleepItemData == null) {
      // A null item clears the stored sleep entry.
      AppPreferences.putStringPreference(context, "key.sleep", null);
    } else {
      AppPreferences.putStringPreference(this.context, "key.sleep", this.gson.toJson(sleepItemData));
    }
  }

  /**
   * Disarms the alarm and clears its snooze date to -1, then saves it. One-shot alarms are then
   * disabled and saved again, which cancels the broadcast that the first save re-armed. Repeating
   * alarms are armed for their next firing.
   */
  public final void resetAlarm(AlarmItemData alarmItemData, Context context) {
    cancelAlarm(alarmItemData, context);
    alarmItemData.setNextSoonzeFireDate(-1L);

    updateAlarm(alarmItemData, context);

    if (!alarmItemData.getDaysOfWeek().isRepeating()) {
      alarmItemData.setEnabled(false);
      updateAlarm(alarmItemData, context);
    } else {
      scheduleAlarm(alarmItemData, context);
    }
  }

  public final void saveAlarms(List<AlarmItemData> alarms) {
    // Overwrites the entire stored list, so callers must pass every alarm they want to keep.
    AppPreferences.putStringPreference(this.context, "key.alarm", this.gson.toJson(alarms));
  }

  /**
   * Opens the preview screen for the enabled alarm with the earliest snooze date, counting only
   * dates of 1 or more, since -1 marks no snooze. Returns true only when an activity was started.
   */
  public final boolean startNextPreview(Context context) {
    boolean defaultResult = false;
    List<AlarmItemData> alarmList = loadAlarms();
    boolean result;
    if (alarmList == null) {
      result = false;
      return result;
    } else {
      AlarmItemData nextPreview = null;

      for (AlarmItemData alarm : alarmList) {
        if (alarm.isEnabled()) {
          if (alarm.getNextSoonzeFireDate() >= 1L) {
            if (nextPreview == null) {
              nextPreview = alarm;
            } else {
              // Keeps the smaller snooze date, and on a tie the earlier alarm in the list. With
              // 500 then 300, the second comparison fails and 300 wins.
              if (nextPreview.getNextSoonzeFireDate() <= alarm.getNextSoonzeFireDate()) {
                alarm = nextPreview;
              }
              nextPreview = alarm;
            }
          }
        }
      }

      if (nextPreview == null) {
        result = defaultResult;
      } else {
        Intent intent = new Intent(context, AlarmPreviewActivity.class);
        intent.putExtra("alarm", nextPreview);
        intent.putExtra("is_preview", false);
        // NEW_TASK is needed because the context may not be an activity; SINGLE_TOP reuses a
        // preview already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        result = true;
      }
    }
    return result;
  }

  public final boolean conflictsWithExisting(AlarmItemData alarmItemData) {
    List<AlarmItemData> alarmList = loadAlarms();
    boolean defaultResult = false;
    boolean result;
    if (alarmList == null) {
      result = false;
    } else if (alarmItemData.getDaysOfWeek().isRepeating()) {
      Iterator<Integer> dayIt= alarmItemData.getDaysOfWeek().getSetDays().iterator();
      while(true){
        if(!dayIt.hasNext()){
          result = defaultResult;
          break;
        }
        int dayOfWeek = dayIt.next();
        if(!hasConflict(alarmItemData.getTime(),dayOfWeek,alarmList,alarmItemData.getIdentifier())){
          continue;
        }
        result = true;
        break;
      }
    } else {
      int dayOfWeek = alarmItemData.getNextFireInCalender().get(Calendar.DAY_OF_WEEK);
      result=hasConflict(alarmItemData.getTime(),dayOfWeek,alarmList,alarmItemData.getIdentifier());
    }
    return result;
  }

  /**
   * Returns the enabled alarm with the smallest next fire time, keeping the earlier list entry on
   * ties, or null when none is enabled or nothing is stored.
   */
  public final AlarmItemData nextEnabledAlarm() {
    AlarmItemData alarmItemData = null;
    List<AlarmItemData> alarmList = loadAlarms();
    if (alarmList == null) {
      alarmItemData = null;
    } else {
      for (AlarmItemData alarm : alarmList) {
        if (!alarm.isEnabled()) {
          continue;
        }

        if (alarmItemData == null) {
          alarmItemData = alarm;
          continue;
        }

        if (alarmItemData.getNextFireTime() <= alarm.getNextFireTime()) {
          alarm = alarmItemData;
        }

        alarmItemData = alarm;
      }
    }
    return alarmItemData;
  }

  /**
   * Disarms each stored alarm, then replaces the stored list with an empty one. When nothing is
   * stored, nothing is written.
   */
  public final void cancelAll(Context context) {
    List<AlarmItemData> alarmList = loadAlarms();
    if (alarmList != null) {
      Iterator<AlarmItemData> iterator = alarmList.iterator();
      while (true) {
        if (!iterator.hasNext()) {
          saveAlarms(new ArrayList<AlarmItemData>());
          break;
        }
        cancelAlarm(iterator.next(), context);
      }
    }
  }

  public final void removeAlarm(AlarmItemData alarmItemData, Context context) {
    List<AlarmItemData> alarmList = loadAlarms();
    AlarmItemData existingAlarm = findEquivalent(alarmItemData, alarmList);
    if (existingAlarm == null) {
      Log.e("AlarmManager", "there is no alarm matched to update");
    } else {
      // Removes the stored copy found by equality, not the passed object, then disarms the
      // broadcast using the passed alarm's identifier.
      alarmList.remove(existingAlarm);
      saveAlarms(alarmList);
      cancelAlarm(alarmItemData, context);
    }
  }

  /**
   * Replaces the stored copy in place so list order is kept, disarms the old broadcast, re-arms it
   * only if the alarm is enabled, and saves. A missing match only logs an error.
   */
  public final void updateAlarm(AlarmItemData alarmItemData, Context context) {
    List<AlarmItemData> alarmList = loadAlarms();
    AlarmItemData existingAlarm = findEquivalent(alarmItemData, alarmList);
    if (existingAlarm == null) {
      Log.e("AlarmManager", "there is no alarm matched to update");
    } else {
      int position = alarmList.indexOf(existingAlarm);
      alarmList.remove(existingAlarm);
      alarmList.add(position, alarmItemData);
      cancelAlarm(alarmItemData, context);
      if (alarmItemData.isEnabled()) {
        scheduleAlarm(alarmItemData, context);
      }
      saveAlarms(alarmList);
    }
  }
}
