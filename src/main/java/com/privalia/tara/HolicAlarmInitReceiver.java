/*
 * Re-applies each stored alarm by cancelling it and then rescheduling it only when enabled. A
 * partial wake lock keeps the CPU running for the duration of onReceive.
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

public class HolicAlarmInitReceiver extends BroadcastReceiver {

    /**
     * Created once and reused; it is not reset to null after release.
     */
    private static PowerManager.WakeLock wakeLock = null;
    
    private static synchronized void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
        }
    }
    
    private static synchronized void acquireWakeLock(Context c) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) c.getSystemService(Context.POWER_SERVICE);
            
            wakeLock = pm
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.privalia");
            // Reference counted, so each acquire must be matched by one release before the lock is
            // actually freed; onReceive pairs them.
            wakeLock.setReferenceCounted(true);
        }
        
        wakeLock.acquire();
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        acquireWakeLock(context);
        
        List<AlarmItemData> dataList = AppContext.getHolicAlarmManager().loadAlarms();
        
        if (dataList != null) {
            for (AlarmItemData data : dataList) {
                // Cancelling first leaves disabled alarms unscheduled and gives enabled ones a new
                // schedule from their current data.
                AlarmStore.cancelAlarm(data, context);
                
                if (data.isEnabled() == true) {
                    AlarmStore.scheduleAlarm(data, context);
                }
            }
        }
        
        releaseWakeLock();
    }
    
    
}
