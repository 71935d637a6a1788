/*
 * A GLSurfaceView that registers itself with a GPUImage instance, which draws the current image
 * through the current filter. Images are passed straight to GPUImage, and a filter change also
 * asks for a redraw. An optional width-to-height ratio overrides measuring so the view keeps that
 * shape inside the space it is offered. The filtered picture can be read back as a Bitmap.
 */
package com.privalia.tara.filter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageView extends GLSurfaceView {

  private GPUImage gpuImage;
  private GPUImageFilter filter;
  /**
   * Width divided by height; 0 means no constraint, and measuring falls back to the default
   * behaviour.
   */
  private float ratio = 0f;

  public GPUImageView(Context context) {
    super(context);
    init();
  }

  public GPUImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }
  private void init() {
    gpuImage = new GPUImage(getContext());
    gpuImage.setGLSurfaceView(this);
    // switch to CENTER_INSIDE scaling and drop the current image
    gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
  }
  public GPUImageFilter getFilter() {
    return filter;
  }
  public void setFilter(GPUImageFilter filter) {
    this.filter = filter;
    gpuImage.setFilter(this.filter);
    requestRender();
  }
  public void setImage(final Bitmap bitmap) {
    gpuImage.setImage(bitmap);
  }
  public void setImage(final Uri uri) {
    gpuImage.setImage(uri);
  }
  public void setImage(final File file) {
    gpuImage.setImage(file);
  }
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    if (ratio == 0f) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      int height = MeasureSpec.getSize(heightMeasureSpec);
      float ratioW = width / ratio;
      float ratioH = height * ratio;

      // Fits the largest box of the ratio inside the offered size. With 1000x1000 and ratio 2,
      // ratioW is 500, which is below 1000, so the height becomes 500. With 1000x300, ratioW 500
      // is not below 300, so the width becomes round(300*2) = 600.
      if ((ratioW < height)) {
        height = Math.round(ratioW);
      } else {
        width =  Math.round(ratioH);
      }
      super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
  }
  /**
   * A ratio change needs a new layout pass to re-run onMeasure, and a render so the picture
   * follows the new size.
   */
  public void setRatio(float ratio) {
    this.ratio = ratio;
    requestLayout();
    gpuImage.requestRender();
  }
  public Bitmap getCurrentBitmap() {
    return gpuImage == null
        ? null
        : gpuImage.getBitmapWithFilterApplied();
  }
}
