/*
 * Draws a Volley thumbnail download into the row image view captured when the request was made,
 * and falls back to the default thumbnail on error.
 */
package com.privalia.tara.alarmstore.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.privalia.honeyside.R;

final class PhotoLoadListener implements com.android.volley.toolbox.ImageLoader.ImageListener {

  final AlarmListAdapter adapter;
  final ImageView imageView;

  PhotoLoadListener(final AlarmListAdapter adapter, final ImageView imageView) {
    this.adapter = adapter;
    this.imageView = imageView;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    this.imageView.setImageResource(R.drawable.icon_thumbnail_big_default);
  }

  @Override
  public final void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer response, boolean isImmediate) {
    Bitmap bitmap = response.getBitmap();
    // Volley can answer at once with a null bitmap while the download is still pending. The row
    // then keeps its default image until a later call brings the bitmap.
    if (bitmap != null) {
      this.imageView.setImageBitmap(bitmap);
      this.imageView.setVisibility(View.VISIBLE);
    }
  }
}
