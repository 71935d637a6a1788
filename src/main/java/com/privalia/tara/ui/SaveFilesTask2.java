/*
 * Background task for the picture screen that decodes, rotates and saves each given image path,
 * shows loading around the work, and reports the first path back when done.
 */
package com.privalia.tara.ui;

import android.os.AsyncTask;

import com.privalia.tara.util.BitmapUtils;

import java.io.File;

final class SaveFilesTask2 extends
        AsyncTask
{
    private String filePath;
    final BasePictureActivity owner;

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        String as[] = (String[])aobj;
        int j = as.length;
        // At least one path is required; an empty array throws here, and only this first path
        // reaches onImagePicked.
        filePath = as[0];
        String as1[] = as;
        int i = as1.length;
        for(int k = 0; k < i;)
        {
            String s = as1[k];
            File file = new File(s);
            BitmapUtils.decodeRotateAndSave(file, s, owner.isCropRequired());
            k++;
        }

        // The result is the count of input paths, for example 3 when three files were passed.
        return Integer.valueOf(j);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        Integer integer = (Integer)obj;
        owner.hideLoading();
        owner.onImagePicked(filePath);
        super.onPostExecute(integer);
    }

    @Override
    protected final void onPreExecute()
    {
        owner.showLoading();
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Object aobj[])
    {
    }

    private SaveFilesTask2(BasePictureActivity basepictureactivity)
    {
        owner = basepictureactivity;
    }

    SaveFilesTask2(BasePictureActivity basepictureactivity, byte byte0)
    {
        this(basepictureactivity);
    }
}
