/*
 * Relays a fired alarm into the preview screen. startAlarm packs the alarm item into a START_ALARM
 * intent and starts this service; onStartCommand unpacks it and launches AlarmPreviewActivity in
 * non-preview mode. The service cannot be bound.
 */
package com.privalia.tara;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;

import com.privalia.tara.alarmstore.activity.AlarmPreviewActivity;
import com.privalia.tara.data.AlarmItemData;

public class AlarmService extends Service {

    public static void startAlarm(Context context, AlarmItemData item) {
        Intent i = new Intent();
        
        i.setClass(context, AlarmService.class);
        i.setAction("START_ALARM");
        i.putExtra("alarm", item);
        
        context.startService(i);
    }
    
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if ("START_ALARM".equalsIgnoreCase(intent.getAction()) ==  true) {
            Intent i = new Intent(this, AlarmPreviewActivity.class);
            // The cast picks the Parcelable overload of putExtra for the generic
            // getParcelableExtra result.
            i.putExtra("alarm", (Parcelable) intent.getParcelableExtra("alarm"));
            i.putExtra("is_preview", false);
            // NEW_TASK is required to start an activity from a service context.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            
            startActivity(i);
        }
        
        // Not sticky: if the process is killed, the service is not recreated until it is started
        // again.
        return START_NOT_STICKY;
    }

    
}
