/*
 * Handles a fired alarm by waking the device and turning on the screen. It clears the snooze time
 * of the alarm whose identifier came in the broadcast and hands that alarm to AlarmService to
 * show. A shared static wake lock is held across the handoff. This receiver only acquires it;
 * releaseWakeLock is public so the lock can be freed from elsewhere. Both lock methods synchronize
 * on the class, so concurrent calls see one lock.
 */
package com.privalia.tara;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.privalia.tara.data.AlarmItemData;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.util.AlarmStore;

import java.util.List;

public class HolicAlarmBroadcastReceiver extends BroadcastReceiver {

    /**
     * Shared by all instances; null means no lock exists yet.
     */
    private static PowerManager.WakeLock wakeLock = null;
    
    public static synchronized void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            
            // Cleared so the next acquire builds a fresh lock.
            wakeLock = null;
        }
    }
    
    private static synchronized void acquireWakeLock(Context c) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) c.getSystemService(Context.POWER_SERVICE);
            
            // ACQUIRE_CAUSES_WAKEUP makes acquiring turn the screen on rather than only keeping it
            // on.
            wakeLock = pm
                .newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                             "com.privalia");
            // Not reference counted, so a single release frees the lock however often it was acquired.
            wakeLock.setReferenceCounted(false);
        }
        
        wakeLock.acquire();
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        acquireWakeLock(context);
        
        // Bundle.getLong returns 0 when the key is missing, so in that case only an alarm with
        // identifier 0 would match.
        long id = intent.getExtras().getLong("alarm.identifier");

        AlarmStore manager = AppContext.getHolicAlarmManager();        
        List<AlarmItemData> dataList = manager.loadAlarms();

        if (dataList != null) {
            for (AlarmItemData data : dataList) {
                if (data.getIdentifier() == id) {
                    // -1 clears the pending snooze, and the whole list is saved back so the change
                    // persists.
                    data.setNextSoonzeFireDate(-1);
                    break;
                }
            }

            manager.saveAlarms(dataList);
        }
        
        // The list is reloaded so alarmItem reflects the saved state. It stays null when the list
        // is null or no identifier matches, and is passed on as is.
        final List<AlarmItemData> alarms = AppContext.getHolicAlarmManager().loadAlarms();
        
        AlarmItemData alarmItem = null;
        
        if (alarms != null) {
            for (AlarmItemData item : alarms) {
                if (item.getIdentifier() == id) {
                    alarmItem = item;
                    break;
                }
            }
        }
        
        AlarmService.startAlarm(context, alarmItem);
        
        Intent i = new Intent();
        // Announces that an alarm is ringing to any receiver listening for this action.
        i.setAction("com.privalia.ALARM_RINGING");
        
        context.sendBroadcast(i);
    }
    
    
}
