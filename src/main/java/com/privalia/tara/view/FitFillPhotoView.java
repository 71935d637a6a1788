/*
 * Wraps PhotoView with two display modes, switched through the scale type, and a zoom switch.
 * Callers activate it to let the user zoom, and deactivate it to return to the minimum scale with
 * zoom off. setAnimating lets an animation block fit(false) until the flag is cleared.
 */
package com.privalia.tara.view;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * A zoomable photo that either fills its view, cropping what does not fit, or fits into it whole.
 * It starts filling; zooming is on only while the photo is active.
 */
public class FitFillPhotoView extends PhotoView {

	private boolean animating;

	public FitFillPhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFitFill(true);
	}

	public void setFitFill(boolean fill) {
		// CENTER_CROP fills and crops; FIT_CENTER shows everything.
		setScaleType(fill ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER);
	}

	/** Shows the whole photo. */
	public void fit() {
		setFitFill(false);
	}

	/** Shows the whole photo; while the view is animating the change waits for the next call. */
	public void fit(boolean force) {
		// fit(true) always fits; fit(false) does nothing while animating is set.
		if (force || !animating) {
			fit();
		}
	}

	/** Shows the whole photo at its first zoom. */
	public void fitToView() {
		resetZoom();
		fit();
	}

	/** Fills the view again, at the first zoom. */
	public void resetFitFill() {
		resetZoom();
		setFitFill(true);
	}

	public void resetZoom() {
		setScale(getMinimumScale());
	}

	public void setZoomEnabled(boolean enabled) {
		setZoomable(enabled);
	}

	/** Lets the user zoom; fitting shows the whole photo first. */
	public void activate(boolean fitting) {
		if (fitting) {
			fit();
		}
		setZoomable(true);
	}

	public void deactivate() {
		// Zoom is reset before it is turned off, so the photo is not left zoomed in with no way to
		// zoom back out.
		resetZoom();
		setZoomable(false);
	}

	public void setAnimating(boolean animating) {
		this.animating = animating;
	}
}
