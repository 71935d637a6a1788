/*
 * Stores alarm photos, alarm sounds and sleep sounds as files named after each item's sequence
 * number, under a storage root. The root is the app's external files directory when it exists and
 * its internal files directory otherwise. The constructor creates the three content folders and
 * three matching folders under tmp, so later saves can open their files without first creating
 * parent folders. Getters resolve the same relative paths as the savers and return an absolute
 * path only when the file is on disk, while savers overwrite any existing file. clearAll removes
 * both trees, and hasEnoughSpace reports whether more than 10 MB are free.
 */
package com.privalia.tara.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.StatFs;

import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.alarmstore.model.AlarmSound;
import com.privalia.tara.alarmstore.model.SleepSound;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AlarmFileManager {
    final String logTag = "ContentManager";

    /**
     * Read on every call through getStorageDirectory, so it must stay usable for as long as the
     * manager is.
     */
    private Context context;

    /**
     * Builds the path shared by getPhotoPath and savePhoto, so reads and writes meet at one file;
     * sequence 42 gives /alarm/photo/42.png.
     */
    private static String photoRelativePath(AlarmPhoto alarmPhoto) {
        return "/alarm/photo/" + alarmPhoto.getAlarmPhotoSeq() + ".png";
    }

    /**
     * Sequence 7 gives /alarm/sound/7.mp3, used by both getSoundPath and saveSound.
     */
    private static String soundRelativePath(AlarmSound alarmSound) {
        return "/alarm/sound/" + alarmSound.getAlarmSoundSeq() + ".mp3";
    }

    /**
     * Sequence 3 gives /alarm/sleep_sound/3.mp3, used by both getSleepSoundPath and
     * saveSleepSound.
     */
    private static String sleepSoundRelativePath(SleepSound sleepSound) {
        return "/alarm/sleep_sound/" + sleepSound.getSleepSoundSeq() + ".mp3";
    }

    public AlarmFileManager(Context context) {
        // Must be set before the ensureDirectory calls, because each of them resolves the storage
        // root through this context.
        this.context = context;
        ensureDirectory("/alarm/photo/");
        ensureDirectory("/alarm/sound/");
        ensureDirectory("/alarm/sleep_sound/");
        ensureDirectory("/tmp/alarm/photo/");
        ensureDirectory("/tmp/alarm/sound/");
        ensureDirectory("/tmp/alarm/sleep_sound/");
    }

    public final String getPhotoPath(AlarmPhoto alarmPhoto) {
        String relPath = photoRelativePath(alarmPhoto);
        File file = new File(getStorageDirectory(), relPath);
        // Returns null rather than a path when the item has not been saved, so callers can tell
        // missing content apart from stored content.
        return file.exists() ? file.getAbsolutePath() : null;
    }

    public final String getSoundPath(AlarmSound alarmSound) {
        String relPath = soundRelativePath(alarmSound);
        File file = new File(getStorageDirectory(), relPath);
        return file.exists() ? file.getAbsolutePath() : null;
    }

    public final String getSleepSoundPath(SleepSound sleepSound) {
        String relPath = sleepSoundRelativePath(sleepSound);
        File file = new File(getStorageDirectory(), relPath);
        return file.exists() ? file.getAbsolutePath() : null;
    }

    /**
     * Empties each known directory of its files, then deletes the alarm and tmp alarm directories
     * recursively, taking every file and folder under them.
     */
    public final void clearAll() {
        clearDirectory("/alarm/photo/");
        clearDirectory("/alarm/sound/");
        clearDirectory("/alarm/sleep_sound/");
        clearDirectory("/tmp/alarm/photo/");
        clearDirectory("/tmp/alarm/sound/");
        clearDirectory("/tmp/alarm/sleep_sound/");
        // Runs after the flat clears and also removes any nested folders they skipped, plus the
        // folders themselves.
        deleteRecursively(new File(getStorageDirectory(), "/alarm/").toString());
        deleteRecursively(new File(getStorageDirectory(), "/tmp/alarm/").toString());
    }

    private void clearDirectory(String relPath) {
        File file = new File(getStorageDirectory(), relPath);
        // A missing path, or a path that is a plain file, leaves nothing to clear.
        if (!file.exists() || !file.isDirectory()) {
            return;
        }
        File[] children = file.listFiles();
        for (File child : children) {
            // Subfolders are left in place here; only plain files directly inside are removed.
            if (child.isDirectory()) {
                continue;
            }
            child.delete();
        }
    }

    public final void ensureDirectory(String relPath) {
        File directory = new File(getStorageDirectory(), relPath);
        if (!directory.exists()) {
            // mkdirs also creates any missing parents, so the first call for /tmp/alarm/photo/
            // creates tmp and tmp/alarm as well.
            directory.mkdirs();
        }
    }

    /**
     * Encodes the bitmap as JPEG at quality 85 over any existing photo file. Returns false when
     * the file cannot be opened, or when flushing or closing it fails.
     */
    public final boolean savePhoto(AlarmPhoto alarmPhoto, Bitmap bitmap) {
        String relPath = photoRelativePath(alarmPhoto);
        File fileToSave = new File(getStorageDirectory(), relPath);
        OutputStream os;
        try {
            os = new FileOutputStream(fileToSave);
        } catch (FileNotFoundException e) {
            return false;
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, os);
        boolean result;
        try {
            os.flush();
            os.close();
            result = true;
        } catch (IOException e) {
            result = false;
        }
        return result;
    }

    /**
     * Copies the stream into the sound file in 1 KB chunks. It returns false when the file cannot
     * be opened or a read or write error occurs, in which case the partial file is removed. The
     * input stream is never closed here.
     */
    public final boolean saveSound(AlarmSound alarmSound, InputStream is) {
        String relPath = soundRelativePath(alarmSound);
        boolean result = false;
        File fileToSave = new File(getStorageDirectory(), relPath);
        OutputStream os;
        try {
            os = new FileOutputStream(fileToSave);
            try {
                try {
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = is.read(buffer)) != -1) {
                        os.write(buffer, 0, bytesRead);
                    }
                    os.flush();
                } finally {
                    // Closing in finally releases the file before the outer handler deletes it on
                    // a copy error.
                    os.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                fileToSave.delete();
                return false;
            }
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies the stream into the sleep-sound file in the same way as saveSound: 1 KB chunks,
     * partial file deleted on a read or write error, false when the file cannot be opened, and the
     * input stream left open.
     */
    public final boolean saveSleepSound(SleepSound sleepSound, InputStream is) {
        String relPath = sleepSoundRelativePath(sleepSound);
        boolean result = false;
        File fileToSave = new File(getStorageDirectory(), relPath);
        OutputStream os;
        try {
            os = new FileOutputStream(fileToSave);
            try {
                try {
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = is.read(buffer)) != -1) {
                        os.write(buffer, 0, bytesRead);
                    }
                    os.flush();
                } finally {
                    os.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                fileToSave.delete();
                return false;
            }
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Converts the free space at the storage root to whole megabytes and requires more than 10.
     * For example, 3000 blocks of 4096 bytes is 12,288,000 bytes, which becomes 11 MB and returns
     * true; 2600 blocks is 10,649,600 bytes, which becomes 10 MB and returns false.
     */
    public final boolean hasEnoughSpace() {
        final int max_alloc_size = 10;

        StatFs stats = new StatFs(getStorageDirectory());
        // Widening to long before multiplying keeps the byte count from overflowing int on volumes
        // above 2 GB.
        long availableBlocks = (long) stats.getAvailableBlocks();
        long availableSpace = availableBlocks * stats.getBlockSize();
        availableSpace /= 1024 * 1024;
        return availableSpace > max_alloc_size;
    }

    /**
     * Deletes depth first, because File.delete refuses a directory that still has entries; the
     * directory itself goes last.
     */
    private void deleteRecursively(String dir) {
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            return;
        }

        File[] children = dirFile.listFiles();
        for (File child : children) {
            if (child.isDirectory()) {
                deleteRecursively(child.getAbsolutePath());
            } else {
                child.delete();
            }
        }
        dirFile.delete();
    }

    public final String getStorageDirectory() {
        // getExternalFilesDir returns null when shared storage is not available, and the internal
        // files directory is then used instead.
        File storageDirectory = context.getExternalFilesDir(null);
        String result;
        result = storageDirectory == null ? context.getFilesDir().getAbsolutePath() : storageDirectory.getAbsolutePath();
        return result;
    }

    public final boolean isExternalStorageAvailable() {
        File storageDirectory = context.getExternalFilesDir(null);
        // True means getStorageDirectory is currently resolving to external storage.
        return storageDirectory != null;
    }
}
