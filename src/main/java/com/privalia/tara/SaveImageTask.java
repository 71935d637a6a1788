/*
 * Copies the intro image currently shown in the pager to a save folder. A loading indicator is
 * shown during the copy and a toast after it. onPreExecute picks the source path on the main
 * thread before the copy runs in the background.
 */
package com.privalia.tara;

import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.util.FileUtils;

import java.io.File;

final class SaveImageTask extends AsyncTask<Object, Object, Object> {

    final IntroActivity activity;
    
    /**
     * Set in onPreExecute and read by saveImage on the background thread.
     */
    String sourcePath;

    private SaveImageTask(final IntroActivity activity) {
        this.activity = activity;
    }

    SaveImageTask(final IntroActivity activity, final byte marker) {
        this(activity);
    }

    private Void saveImage() {
        String rootPath;
        // External storage is used when available, otherwise the app's private files directory.
        if (FileUtils.isExternalStorageAvailable()) {
            rootPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
        } else {
            rootPath = activity.getFilesDir().getAbsolutePath();
        }
        File rootFile = new File(rootPath);
        if (!rootFile.isDirectory()) {
            rootFile.mkdirs();
        }

        File sourceFile = new File(sourcePath);

        // savePath is joined to rootPath and to the file name with no separator added, so the
        // resource itself must supply them.
        String savePath = activity.getString(R.string.save_path);
        File saveFolder = new File(rootPath + savePath);
        if (!saveFolder.isDirectory()) {
            saveFolder.mkdirs();
        }

        String result = rootPath + savePath + activity.getTimeStamp() + ".jpeg";
        File targetFile = new File(result);

        // A failed copy is only printed; onPostExecute still runs and shows the check_save toast.
        try {
            IntroActivity.copyFile(activity, sourceFile, targetFile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        activity.showLoading();

        int currentItem = activity.introPager.getCurrentItem();
        IntroPagerAdapter pages = activity.introPages;
        // The modulo keeps the index within the page count; for example, item 7 with 3 pages reads
        // index 1.
        sourcePath = pages.imagePaths.get(currentItem
                % pages.getCount());
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return saveImage();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // toast message
        activity.hideLoading();
        Toast.makeText(activity.getApplicationContext(),
                activity.getString(R.string.check_save), Toast.LENGTH_LONG).show();
    }
}
