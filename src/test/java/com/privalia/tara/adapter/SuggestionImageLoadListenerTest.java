/*
 * Checks, under Robolectric, that the suggestion image listener fits a loaded bitmap to a row
 * height of 100. The holder is built around a row whose image view has the imgContents id. Each
 * onLoadingComplete call replaces what that holder's image shows, and shown reads the result back.
 */
package com.privalia.tara.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privalia.honeyside.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SuggestionImageLoadListenerTest {

	private static Bitmap shown(SuggestionImageViewHolder holder) {
		return ((BitmapDrawable) holder.image.getDrawable()).getBitmap();
	}

	@Test
	public void scalesATallerImageDownToTheRowHeightAndKeepsAShorterOneAsItIs() {
		FrameLayout row = new FrameLayout(RuntimeEnvironment.getApplication());
		ImageView image = new ImageView(RuntimeEnvironment.getApplication());
		image.setId(R.id.imgContents);
		row.addView(image);
		SuggestionImageViewHolder holder = new SuggestionImageViewHolder(row);
		SuggestionImageLoadListener listener = new SuggestionImageLoadListener(null, 100, holder);

		listener.onLoadingComplete("http://images.example/tall.jpg", image,
				Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
		// 300x200 is taller than 100, so it is scaled by 100/200 to 150x100, which keeps its
		// aspect ratio.
		assertEquals(100, shown(holder).getHeight());
		assertEquals(150, shown(holder).getWidth());

		// A height of 80 is already under the 100 limit.
		Bitmap shorter = Bitmap.createBitmap(300, 80, Bitmap.Config.ARGB_8888);
		listener.onLoadingComplete("http://images.example/short.jpg", image, shorter);
		// assertSame proves the very same bitmap object is shown, not a resized copy.
		assertSame(shorter, shown(holder));
	}
}
