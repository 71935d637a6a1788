/*
 * An ImageView that lets the user drag the image with one finger and pinch-zoom it with two by
 * editing an image Matrix. After every touch event the Matrix is clamped. The constructor reads a
 * fit-to-screen flag from the styled attributes, registers the view as its own touch listener and
 * selects MATRIX scaling. fitImage sets an initial scale and centers the image. It runs right
 * after each setImage call and once more on the first layout after it. clampMatrix keeps the image
 * inside the view and limits the zoom. It stores each result in baseMatrix, and that matrix is
 * what an over-zoom later reverts to.
 */
package com.privalia.tara.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.StyleableAttrs;

public class ImgViewTouch
	extends ImageView
	implements View.OnTouchListener
{
	/**
	 * Matrix currently applied to the image. Touch moves, fitImage and clampMatrix all rewrite it.
	 */
	private Matrix imageMatrix = new Matrix();
	/**
	 * Snapshot taken when a drag or zoom starts. Each MOVE rebuilds imageMatrix from it, so the
	 * offsets and ratios are measured from the start of the gesture and do not pile up.
	 */
	private Matrix savedMatrix = new Matrix();
	/**
	 * Last matrix produced by clampMatrix. Its scale and translation are restored whenever the
	 * zoom goes above 10.
	 */
	private Matrix baseMatrix = new Matrix();
	
	/**
	 * Gesture state: 0 is none, 1 is a one-finger drag and 2 is a two-finger zoom.
	 */
	private int touchMode = 0;

	private PointF startPoint = new PointF();
	private PointF midPoint = new PointF();

	/**
	 * Finger spacing when the zoom started. During a MOVE, the zoom factor is the current spacing
	 * divided by this value.
	 */
	private float oldDistance = 1f;
	/**
	 * False means a fit is still due at the next layout; onLayout sets it to true after fitting
	 * once.
	 */
	private boolean needsFit = false;
	private boolean fitToScreen = false;
	
	public ImgViewTouch(Context context)
	{
		this(context, null);
	}
	
	public ImgViewTouch(Context context, AttributeSet attributeSet)
	{
		this(context, attributeSet, 0);
	}
	
	public ImgViewTouch(Context context, AttributeSet attributeSet, int defaultStyle)
	{
		super(context, attributeSet, defaultStyle);
		
		TypedArray array = context
										.getTheme()
										.obtainStyledAttributes(attributeSet,
																						StyleableAttrs.ImgViewTouch,
																						0,
																						0);
		
		try
		{
			// Index 0 of the StyleableAttrs.ImgViewTouch attributes. It defaults to false when the
			// attribute is absent.
			fitToScreen = array.getBoolean(0, false);
		}
		finally
		{
			// Recycling happens in finally, so the TypedArray is released even if reading it
			// throws.
			array.recycle();
		}
		
		setOnTouchListener(this);
		// setImageMatrix only affects drawing when the scale type is MATRIX.
		setScaleType(ScaleType.MATRIX);
	}
	
	/*
	 * Determine the space between the first two fingers
	 */
	private static float getFingerSpacing(MotionEvent motionEvent)
	{
		// Reads pointers 0 and 1, so it must be called only while two fingers are down. For
		// example, points (0,0) and (30,40) give a spacing of 50.
		float x = motionEvent.getX(0) - motionEvent.getX(1);
		float y = motionEvent.getY(0) - motionEvent.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Clamps and applies the matrix, then recomputes the scale and centering from the view and
	 * drawable sizes. It does nothing further if there is no drawable.
	 */
	private void fitImage()
	{
		clampMatrix(imageMatrix, this);
		setImageMatrix(imageMatrix);
		
		if(fitToScreen)
		{
			float[] matrixValues = new float[9];
	    imageMatrix.getValues(matrixValues);
	    
	    // Image view width, height
	    int viewWidth = getWidth();
	    int viewHeight = getHeight();
	    
	    // Image width, height
	    Drawable drawable = getDrawable();
	    
	    if (null != drawable)
	    {
		    int imageWidth = drawable.getIntrinsicWidth();
		    int imageHeight = drawable.getIntrinsicHeight();
		    
		    // Initialize. Let's think that the left & top is always (0, 0) and supposed no skewing
		    matrixValues[Matrix.MTRANS_X] = 0;
		    matrixValues[Matrix.MTRANS_Y] = 0;
		    
		    // Example: a 1000x800 view and a 2000x1000 image. The image is not taller than wide,
		    // so the scale is 1000/2000 = 0.5, giving 1000x500. The centering below sets the y
		    // offset to 400 - 250 = 150.
		    if ((imageWidth > viewWidth)
		    		|| (imageHeight < viewHeight))
		    {
		    	// It doesn't fit on the screen
		    	// Resize & translate
		    	boolean isHorizontalImage = (imageWidth < imageHeight);
		    	// isHorizontalImage is true when the image is taller than it is wide. Such an
		    	// image is scaled to the view height; any other image is scaled to the view width.
		    	if (!isHorizontalImage)
		    	{
		    		matrixValues[Matrix.MSCALE_X] = (float) viewWidth / (float) imageWidth;
		    		matrixValues[Matrix.MSCALE_Y] = matrixValues[Matrix.MSCALE_X];
		    	}
		    	
		    	if (isHorizontalImage)
		    	{
		    		matrixValues[Matrix.MSCALE_X] = (float) viewHeight / (float) imageHeight;
		    		matrixValues[Matrix.MSCALE_Y] = matrixValues[Matrix.MSCALE_X];
		    	}
		    	
		    	// Look whether it fi.
		    	int scaledImageWidth = (int) ((float) imageWidth * (float) matrixValues[Matrix.MSCALE_X]);
		    	int scaledImageHeight = (int) ((float) imageHeight * (float) matrixValues[Matrix.MSCALE_Y]);
		    	// Both checks use sizes from the first scale. If both overflow, the height ratio
		    	// is set last and wins.
		    	if (scaledImageWidth > viewWidth)
		    	{
		    		matrixValues[Matrix.MSCALE_X] = (float) viewWidth / (float) imageWidth;
		    		matrixValues[Matrix.MSCALE_Y] = matrixValues[Matrix.MSCALE_X];
		    	}
		    	
		    	if (scaledImageHeight > viewHeight)
		    	{
		    		matrixValues[Matrix.MSCALE_X] = (float) viewHeight / (float) imageHeight;
		    		matrixValues[Matrix.MSCALE_Y] = matrixValues[Matrix.MSCALE_X];
		    	}
		    }
		    
		    // Recomputed with the final scale and truncated to whole pixels. Only an axis smaller
		    // than the view gets centered; a larger axis keeps its offset at 0.
		    int scaledImageWidth = (int) ((float) imageWidth * (float) matrixValues[Matrix.MSCALE_X]);
		    int scaledImageHeight = (int) ((float) imageHeight * (float) matrixValues[Matrix.MSCALE_Y]);
		    if (scaledImageWidth < viewWidth)
		    {
		      // center horizontal
		        matrixValues[Matrix.MTRANS_X] = (((float) viewWidth / 2) - ((float) scaledImageWidth / 2));
		    }
		    if (scaledImageHeight < viewHeight)
		    {
		      // center vertical
		        matrixValues[Matrix.MTRANS_Y] = (((float) viewHeight / 2) - ((float) scaledImageHeight / 2));
		    }
		    
		    imageMatrix.setValues(matrixValues);
		    
		    // Trying to fill up the screen
		    float scale = 1.0f;
		    // Fill-up step: grow the image until it covers the view on both axes. Only ratios
		    // above 1.0 are used. In the example, 1000 is not less than 1000, so only the height
		    // ratio of 800/500 = 1.6 applies.
		    if (scaledImageWidth < viewWidth)
		    {
		    	float widthScale = (float) viewWidth / (float) scaledImageWidth;
		    	if (widthScale > 1.0f)
		    	{
		    		scale = widthScale;
		    	}
		    }
		    if (scaledImageHeight < viewHeight)
		    {
		    	float heightScale = (float) viewHeight / (float) scaledImageHeight;
		    	// The larger ratio is kept, so the shorter axis reaches the view edge and the
		    	// other axis overflows and is cropped.
		    	if (heightScale > scale)
		    	{
		    		scale = heightScale;
		    	}
		    }
		    
		    // Scales around the center of the scaled image. In the example the pivot is (500,400),
		    // so the 1600x800 result sits at offset (-300,0).
		    imageMatrix.postScale(scale, scale, matrixValues[Matrix.MTRANS_X] + ((float) scaledImageWidth / 2), matrixValues[Matrix.MTRANS_Y] + ((float) scaledImageHeight / 2));
		    setImageMatrix(imageMatrix);
	    }
		}
		else
		{
			// Same scale and centering as the fitToScreen branch, but it stops before the fill-up
			// scaling. In the example the 1000x500 image stays whole and centered.
			float[] matrixValues = new float[9];
	    imageMatrix.getValues(matrixValues);
	    
	    // Image view width, height
	    int viewWidth = getWidth();
	    int viewHeight = getHeight();
	    
	    // Image width, height
	    Drawable drawable = getDrawable();
	    
	    if (null != drawable)
	    {
		    int imageWidth = drawable.getIntrinsicWidth();
		    int imageHeight = drawable.getIntrinsicHeight();
		    
		    // Initialize. Let's think that the left & top is always (0, 0) and supposed no skewing
		    matrixValues[Matrix.MTRANS_X] = 0;
		    matrixValues[Matrix.MTRANS_Y] = 0;
		    
		    if ((imageWidth > viewWidth)
		    		|| (imageHeight < viewHeight))
		    {
		    	// It doesn't fit on the screen
		    	// Resize & translate
		    	boolean isHorizontalImage = (imageWidth < imageHeight);
		    	if (!isHorizontalImage)
		    	{
		    		matrixValues[Matrix.MSCALE_X] = (float) viewWidth / (float) imageWidth;
		    		matrixValues[Matrix.MSCALE_Y] = matrixValues[Matrix.MSCALE_X];
		    	}
		    	
		    	if (isHorizontalImage)
		    	{
		    		matrixValues[Matrix.MSCALE_X] = (float) viewHeight / (float) imageHeight;
		    		matrixValues[Matrix.MSCALE_Y] = matrixValues[Matrix.MSCALE_X];
		    	}
		    	
		    	// Look whether it fi.
		    	int scaledImageWidth = (int) ((float) imageWidth * (float) matrixValues[Matrix.MSCALE_X]);
		    	int scaledImageHeight = (int) ((float) imageHeight * (float) matrixValues[Matrix.MSCALE_Y]);
		    	if (scaledImageWidth > viewWidth)
		    	{
		    		matrixValues[Matrix.MSCALE_X] = (float) viewWidth / (float) imageWidth;
		    		matrixValues[Matrix.MSCALE_Y] = matrixValues[Matrix.MSCALE_X];
		    	}
		    	
		    	if (scaledImageHeight > viewHeight)
		    	{
		    		matrixValues[Matrix.MSCALE_X] = (float) viewHeight / (float) imageHeight;
		    		matrixValues[Matrix.MSCALE_Y] = matrixValues[Matrix.MSCALE_X];
		    	}
		    }
		    
		    int scaledImageWidth = (int)((float) imageWidth * (float) matrixValues[Matrix.MSCALE_X]);
		    int scaledImageHeight = (int)((float) imageHeight * (float) matrixValues[Matrix.MSCALE_Y]);
		    if (scaledImageWidth < viewWidth)
		    {
		      // center horizontal
		        matrixValues[Matrix.MTRANS_X] = (((float) viewWidth / 2) - ((float) scaledImageWidth / 2));
		    }
		    if (scaledImageHeight < viewHeight)
		    {
		      // center vertical
		        matrixValues[Matrix.MTRANS_Y] = (((float) viewHeight / 2) - ((float) scaledImageHeight / 2));
		    }
		    
		    imageMatrix.setValues(matrixValues);
		    setImageMatrix(imageMatrix);
	    }
		}
	}
	
	/**
	 * Pulls the matrix back into bounds in place and records the result in baseMatrix. If the
	 * drawable is null, neither the matrix nor baseMatrix changes.
	 */
	private void clampMatrix(Matrix matrix, ImageView imageView)
	{
		// Let's fix the scale
		float[] matrixValues = new float[9];
		matrix.getValues(matrixValues);

		// Base matrix values
		float[] baseMatrixValues = new float[9];
		baseMatrix.getValues(baseMatrixValues);

		int viewWidth = imageView.getWidth();
		int viewHeight = imageView.getHeight();

		// Image width, height
		Drawable drawable = imageView.getDrawable();

		if (null != drawable)
		{
			int imageWidth = drawable.getIntrinsicWidth();
			int imageHeight = drawable.getIntrinsicHeight();

			// Image width, height after scaling
			int scaledImageWidth = (int) ((float) imageWidth * (float) matrixValues[Matrix.MSCALE_X]);
			int scaledImageHeight = (int) ((float) imageHeight * (float) matrixValues[Matrix.MSCALE_Y]);

			// Let's conserv the boudaries
			if (matrixValues[Matrix.MTRANS_X] < (float) (viewWidth - scaledImageWidth))
			{
				// Translation is held between viewWidth minus the scaled width and 0, and likewise
				// for height. For a 1000 view and a 1600 image, x stays between -600 and 0, so no
				// gap opens at either edge.
				matrixValues[Matrix.MTRANS_X] = (float) (viewWidth - scaledImageWidth);
			}

			if (matrixValues[Matrix.MTRANS_Y] < (float) (viewHeight - scaledImageHeight))
			{
				matrixValues[Matrix.MTRANS_Y] = (float) (viewHeight - scaledImageHeight);
			}

			// For an image narrower than the view, the lower bound is positive and this resets the
			// offset to 0. The centering at the end then gives the final offset.
			if (matrixValues[Matrix.MTRANS_X] > 0)
			{
				matrixValues[Matrix.MTRANS_X] = 0;
			}

			if (matrixValues[Matrix.MTRANS_Y] > 0)
			{
				matrixValues[Matrix.MTRANS_Y] = 0;
			}

			// Let's fix the scale
			if ((matrixValues[Matrix.MSCALE_X] > 10) || (matrixValues[Matrix.MSCALE_Y] > 10))
			{
				// A zoom above 10 snaps back to the last clamped scale and position instead of
				// being capped at 10.
				matrixValues[Matrix.MSCALE_X] = baseMatrixValues[Matrix.MSCALE_X];
				matrixValues[Matrix.MSCALE_Y] = baseMatrixValues[Matrix.MSCALE_Y];
				matrixValues[Matrix.MTRANS_X] = baseMatrixValues[Matrix.MTRANS_X];
				matrixValues[Matrix.MTRANS_Y] = baseMatrixValues[Matrix.MTRANS_Y];
			}

			// The minimum scale of 1 applies only when the image's natural width fits the view and
			// its natural height reaches the view height.
			if ((imageWidth <= viewWidth)
					&& (imageHeight >= viewHeight))
			{
				// The image fits: don't let it shrink below its natural size
				if (matrixValues[Matrix.MSCALE_X] < 1)
				{
					matrixValues[Matrix.MSCALE_X] = 1;
				}

				if (matrixValues[Matrix.MSCALE_Y] < 1)
				{
					matrixValues[Matrix.MSCALE_Y] = 1;
				}
			}
			else if ((scaledImageWidth < viewWidth)
					&& (scaledImageHeight < viewHeight))
			{
				// It doesn't fill the screen
				// Resize & translate
				boolean isHorizontalImage = (imageWidth < imageHeight);
				// Otherwise, when the scaled image is smaller than the view on both axes, it is
				// refitted with the same rules fitImage uses, so zooming out cannot shrink it
				// below that fit.
				if (!isHorizontalImage)
				{
					matrixValues[Matrix.MSCALE_X] = (float) viewWidth / (float) imageWidth;
					matrixValues[Matrix.MSCALE_Y] = matrixValues[Matrix.MSCALE_X];
				}

				if (isHorizontalImage)
				{
					matrixValues[Matrix.MSCALE_X] = (float) viewHeight / (float) imageHeight;
					matrixValues[Matrix.MSCALE_Y] = matrixValues[Matrix.MSCALE_X];
				}

				// Look whether it fi.
				scaledImageWidth = (int) ((float) imageWidth * (float) matrixValues[Matrix.MSCALE_X]);
				scaledImageHeight = (int) ((float) imageHeight * (float) matrixValues[Matrix.MSCALE_Y]);
				if (scaledImageWidth > viewWidth)
				{
					matrixValues[Matrix.MSCALE_X] = (float) viewWidth / (float) imageWidth;
					matrixValues[Matrix.MSCALE_Y] = matrixValues[Matrix.MSCALE_X];
				}

				if (scaledImageHeight > viewHeight)
				{
					matrixValues[Matrix.MSCALE_X] = (float) viewHeight / (float) imageHeight;
					matrixValues[Matrix.MSCALE_Y] = matrixValues[Matrix.MSCALE_X];
				}
			}

			// Sizes are recomputed after any scale change, so each axis narrower than the view is
			// centered at the final scale.
			scaledImageWidth = (int) ((float) imageWidth * (float) matrixValues[Matrix.MSCALE_X]);
			scaledImageHeight = (int) ((float) imageHeight * (float) matrixValues[Matrix.MSCALE_Y]);
			if (scaledImageWidth < viewWidth)
			{
				// center horizontal
				matrixValues[Matrix.MTRANS_X] = (((float) viewWidth / 2) - ((float) scaledImageWidth / 2));
			}

			if (scaledImageHeight < viewHeight)
			{
				// center vertical
				matrixValues[Matrix.MTRANS_Y] = (((float) viewHeight / 2) - ((float) scaledImageHeight / 2));
			}

			// baseMatrix receives this result, so the next zoom past 10 returns here.
			matrix.setValues(matrixValues);

			// Backup the matrix
			baseMatrix.set(matrix);
		}
	}

	@Override
	protected void onLayout(boolean changed,
			int left,
			int top,
			int right,
			int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		
		// Width and height are known here, so the image is fitted once per image with the real
		// view size. Later layouts keep the user's zoom and position.
		if (!needsFit)
		{
			// Let's fit the image
			fitImage();
			needsFit = true;
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		ImageView imageView = (ImageView) view;

		// ACTION_MASK strips the pointer index, so POINTER_DOWN and POINTER_UP match for any
		// finger.
		switch (motionEvent.getAction() & MotionEvent.ACTION_MASK)
		{
			case MotionEvent.ACTION_DOWN:
				savedMatrix.set(imageMatrix);
				startPoint.set(motionEvent.getX(), motionEvent.getY());
				touchMode = 1;
				break;

			case MotionEvent.ACTION_POINTER_DOWN:
				// A second finger closer than 10px does not start a zoom, so a tiny starting
				// spacing cannot produce an extreme ratio.
				oldDistance = getFingerSpacing(motionEvent);
				if (oldDistance > 10f)
				{
					savedMatrix.set(imageMatrix);
					// The pivot is fixed at the midpoint when the zoom starts and does not follow
					// the fingers.
					midPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2,
											(motionEvent.getY(0) + motionEvent.getY(1)) / 2);
					touchMode = 2;
				}
				break;

			case MotionEvent.ACTION_UP:
			// Lifting any finger ends the gesture. A remaining finger does not drag until a new
			// ACTION_DOWN.
			case MotionEvent.ACTION_POINTER_UP:
				touchMode = 0;
				break;

			case MotionEvent.ACTION_MOVE:
				if (touchMode == 1)
				{
					// Drag
					imageMatrix.set(savedMatrix);
					// The offset is measured from the touch-down point and applied to the saved
					// matrix, so each MOVE sets an absolute position.
					imageMatrix.postTranslate(motionEvent.getX() - startPoint.x,
										motionEvent.getY() - startPoint.y);
				}
				else if (touchMode == 2)
				{
					// Zoom
					float newDistance = getFingerSpacing(motionEvent);

					if (newDistance > 10f)
					{
						imageMatrix.set(savedMatrix);
						// Example: a starting spacing of 100 and a current spacing of 150 scale
						// the saved matrix by 1.5 around the midpoint.
						float scale = newDistance / oldDistance;
						imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
					}
				}
				break;
		}

		// Clamping runs after every event, including DOWN and UP. Returning true consumes the
		// whole gesture, so this view receives every following event.
		clampMatrix(imageMatrix, imageView);

		imageView.setImageMatrix(imageMatrix);

		return true;
	}

	@Override
  public void setImageBitmap(Bitmap bm) 
	{
	  super.setImageBitmap(bm);
	  // needsFit is reset so the next layout fits again with the measured size. The immediate
	  // fitImage call uses whatever size the view has now.
	  needsFit = false;
	  fitImage();
  }

	@Override
  public void setImageDrawable(Drawable drawable) 
	{
	  super.setImageDrawable(drawable);
	  needsFit = false;
	  fitImage();
  }

	@Override
  public void setImageResource(int resid) 
	{
	  super.setImageResource(resid);
	  needsFit = false;
	  fitImage();
  }
}
