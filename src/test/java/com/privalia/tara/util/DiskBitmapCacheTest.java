package com.privalia.tara.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiskBitmapCacheTest {

	@Test
	public void givesBackWhatItStoredUnderAUrlAndNothingForAnUnknownUrl() {
		DiskBitmapCache cache = new DiskBitmapCache(RuntimeEnvironment.getApplication(), "test",
				Bitmap.CompressFormat.PNG);
		Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);

		cache.putBitmap("http://images.example/a/photo_1.jpg", bitmap);
		Bitmap stored = cache.getBitmap("http://images.example/a/photo_1.jpg");

		assertNotNull(stored);
		assertEquals(30, stored.getWidth());
		assertEquals(20, stored.getHeight());
		assertEquals(Color.RED, stored.getPixel(5, 5));
		assertNull(cache.getBitmap("http://images.example/a/photo_2.jpg"));
	}
}
