/*
 * Unbound service that loads the queued intro image list from preferences on each start and runs
 * an ImageDownloadTask over it. The task reads and shrinks the shared introImages list and uses
 * the same gson to save it back.
 */
package com.privalia.tara;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privalia.tara.data.IntroImgMediaData;
import com.privalia.tara.util.AppPreferences;

import java.util.ArrayList;

public class IntroImgDownloadService extends Service {

    Gson gson;
    ArrayList<IntroImgMediaData> introImages;
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public void onCreate() {
        
        super.onCreate();
        
        // Snake-case naming maps a field such as fooBar to the JSON key foo_bar, and the same
        // instance both reads and writes the list.
        gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reloaded on every start, replacing any list from an earlier run.
        introImages = gson.fromJson(
            AppPreferences.getStringPreference(getApplicationContext(), "introImgDatas"),
            new IntroImageListType(this).getType()
        );
        
        new ImageDownloadTask(this, (byte) 0).execute(new String[0]);
        
        return START_NOT_STICKY;
    }
}
