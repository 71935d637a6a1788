/*
 * Holds a two-level bitmap cache keyed by string. Each instance has an access-ordered map of at
 * most 10 bitmaps. Entries evicted from that map move into a static map of SoftReferences that all
 * instances share, so the garbage collector may reclaim them under memory pressure. The instance
 * also keeps a Handler, a CacheClearTask built with this instance, the context and a Mode that
 * defaults to CORRECT.
 */
package com.privalia.tara.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageDownloader
{
	// Soft Cache for bitmaps kicked out of hard cache
    final static ConcurrentHashMap<String, SoftReference<Bitmap>> softCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(5);

    private final static int HARD_CACHE_CAPACITY = 10;
    private Mode mode = Mode.CORRECT;

	/**
	 * Hard cache, with a fixed maximum capacity
	 */
	final HashMap<String, Bitmap> memoryCache = new LinkedHashMap<String, Bitmap>(HARD_CACHE_CAPACITY / 2, 0.75f, true)
	{
		@Override
		protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest)
		{
			// With access order enabled, the eldest entry is the least recently read or written.
			// The put that makes the size 11 moves that entry into softCache and drops it here.
			if (size() > HARD_CACHE_CAPACITY)
			{
				softCache.put(eldest.getKey(), new SoftReference<Bitmap>(eldest.getValue()));
				return true;
			} else
				return false;
		}
	};
	
    private final Handler handler = new Handler();
    private final Runnable loadTask = new CacheClearTask(this);
    private Context context;
    
    
    public ImageDownloader(final Context context)
	{
    	this.context = context;
	}
    
    public enum Mode
    {
        NO_ASYNC_TASK,
        NO_DOWNLOADED_DRAWABLE,
        CORRECT
    }
}
