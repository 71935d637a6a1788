/*
 * Serves Volley's image cache from a DiskLruCache in the app cache directory, capped at 10 MB,
 * with one value per entry and an app version of 1. URLs become cache keys through hashKey.
 * Bitmaps are re-encoded with the format chosen at construction and read back either whole or
 * downsampled when both required dimensions are positive. If the cache fails to open, the error is
 * only printed, and the format and quality keep their defaults.
 */
package com.privalia.tara.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.toolbox.ImageLoader;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DiskBitmapCache implements ImageLoader.ImageCache {
    private static int IO_BUFFER_SIZE = 8 * 1024;
    private static final long DISK_CACHE_SIZE = 10 * 1024 * 1024;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    /**
     * Both constructors set this to 100 once the cache opens, so 70 remains only when opening
     * throws.
     */
    private int quality = 70;
    private DiskLruCache diskCache;

    /**
     * A value of -1 means no target size, so getBitmap decodes at full size.
     */
    private int reqWidth = -1;
    private int reqHeight = -1;

    public DiskBitmapCache(Context context, String uniqueName, Bitmap.CompressFormat compressFormat) {
        super();
        try {
            // Format and quality are assigned only after open succeeds, because an exception skips
            // the rest of the block.
            diskCache = DiskLruCache.open(getCacheFile(context, uniqueName), 1, 1, DISK_CACHE_SIZE);
            this.compressFormat = compressFormat;
            this.quality = 100;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public DiskBitmapCache(Context context, String uniqueName, Bitmap.CompressFormat compressFormat, int reqWidth, int reqHeight) {
        super();
        try {
            diskCache = DiskLruCache.open(getCacheFile(context, uniqueName), 1, 1, DISK_CACHE_SIZE);
            this.compressFormat = compressFormat;
            this.quality = 100;
            this.reqHeight = reqHeight;
            this.reqWidth = reqWidth;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static File getCacheFile(Context context, String uniqueName) {
        final String cachePath = context.getCacheDir().getPath();
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * Writes the bitmap into value 0 of the entry through an 8 KB buffer and returns whether
     * compress succeeded. Closing in finally flushes the buffer before the caller commits.
     */
    private boolean writeBitmap(Bitmap bitmap, DiskLruCache.Editor editor)
            throws IOException {
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(editor.newOutputStream(0), IO_BUFFER_SIZE);
            return bitmap.compress(compressFormat, quality, os);
        } finally {
            if (os != null) {
                os.close();
            }
        }
    }

    /**
     * Turns a URL into a short key of digits and possible minus signs by hashing each half
     * separately. For "abcd", the halves "ab" and "cd" hash to 3105 and 3169, giving "31053169".
     * Odd lengths put the extra character in the second half.
     */
    private static String hashKey(String key) {
        int mid = key.length() / 2;
        return String.valueOf(key.substring(0, mid).hashCode()) + String.valueOf(key.substring(mid).hashCode());
    }

    @Override
    public Bitmap getBitmap(String url) {
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = diskCache.get(hashKey(url));
            if (snapshot == null) {
                return null;
            }
            final InputStream in = snapshot.getInputStream(0);
            if (in != null) {
                final BufferedInputStream buffIn = new BufferedInputStream(in, IO_BUFFER_SIZE);
                Bitmap bitmap;
                if (this.reqWidth > 0 && this.reqHeight  > 0) {
                    // Decoding finishes here, before the finally block closes the snapshot and
                    // with it this stream.
                    bitmap = AppPreferences.decodeSampledStream(buffIn, this.reqWidth, this.reqHeight);
                } else {
                    bitmap = BitmapFactory.decodeStream(buffIn);
                }
                return bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }

        return null;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        DiskLruCache.Editor editor = null;
        try {
            editor = diskCache.edit(hashKey(url));
            // DiskLruCache returns no editor while another edit of the same entry is still open,
            // so the write is skipped.
            if (editor == null) {
                return;
            }

            if (writeBitmap(bitmap, editor)) {
                diskCache.flush();
                // commit the edit, dropping the entry if the write had errors
                editor.commit();
            } else {
                editor.abort();
            }
        } catch (IOException e) {
            // Aborting releases the entry so later edits of the same key are not blocked.
            try {
                if (editor != null) {
                    editor.abort();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
