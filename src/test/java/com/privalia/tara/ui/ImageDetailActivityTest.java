/*
 * Opens the photo viewer with a single url extra and no backend. It checks that the pager's
 * adapter holds exactly one page. The pager is then laid out at 480 by 800 and a global layout
 * pass is dispatched, after which the adapter's animate flag must be false.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailActivityTest {

	@Test
	public void aCommentPhotoOpensAloneAndFitsOnceLaidOut() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity.class).putExtra("url", "http://127.0.0.1:9/comment.png");
		ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
		assertEquals(1, detail.photoAdapter.getCount());
		detail.photoPager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		detail.photoPager.layout(0, 0, 480, 800);
		// Measuring and laying out alone does not run view tree global layout listeners here, so
		// the pass is dispatched by hand before animate is read.
		detail.photoPager.getViewTreeObserver().dispatchOnGlobalLayout();
		assertEquals(false, detail.photoAdapter.animate);
	}
}
