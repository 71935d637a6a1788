/*
 * Downloads queued intro images in the background for IntroImgDownloadService, at most two per
 * run. It broadcasts each saved file name, then writes the remaining queue back to preferences.
 * The task works directly on the service's introImages list and gson, and stops the service once
 * the queue is empty.
 */
package com.privalia.tara;

import android.content.Intent;
import android.os.AsyncTask;

import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.FileUtils;
import com.privalia.tara.util.IntroImagePaths;

final class ImageDownloadTask extends AsyncTask<Object, Object, Object> {
    final IntroImgDownloadService service;
    
    private ImageDownloadTask(final IntroImgDownloadService service) {
        this.service = service;
    }

    ImageDownloadTask(final IntroImgDownloadService service, final byte marker) {
        this(service);
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        // Caps each run at two images; for example, a queue of five handles indices 1 and 0 and
        // leaves three.
        int len = Math.min(2, service.introImages.size());

        // Going from the highest index down means remove(i) never shifts an item not yet visited.
        for (int i = len - 1 ; i >= 0; --i) {
            // The timestamp suffix gives a new name each time the same media sequence is
            // downloaded.
            String imgName = service.introImages.get(i).getIntroImageMediaSeq() + "_" + System.currentTimeMillis();
            
            if (FileUtils.downloadFile(
                    service,
                    service.introImages.get(i).getUrl(),
                    IntroImagePaths.introImagePath,
                    imgName
            )) {
                Intent i1 = new Intent();
                i1.setAction("android.intent.action.INTRO_DOWNLOAD_COMPLETE");
                i1.putExtra("image_name",  imgName + ".jpg");
                service.sendBroadcast(i1);
            }
            
            // Removed whether or not the download succeeded, so failed images are not retried.
            service.introImages.remove(i);
        }
        
        return null;
    }

    @Override
    protected final void onPostExecute(final Object result) {
        // Persisting what is left lets the next service start resume with the remaining images.
        String responseString = service.gson.toJson(service.introImages);
        AppPreferences.putStringPreference(service.getApplicationContext(), "introImgDatas", responseString);
        
        if (service.introImages == null || service.introImages.size() == 0) {
        	service.stopSelf();
        }
    }
}
