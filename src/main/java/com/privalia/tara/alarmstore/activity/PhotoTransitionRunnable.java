/*
 * Advances the sleep slideshow by one photo on the UI thread, cross-fading the background from the
 * current photo to the next over four seconds.
 */
package com.privalia.tara.alarmstore.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.privalia.tara.alarmstore.model.AlarmPhoto;

final class PhotoTransitionRunnable implements Runnable {

    final PhotoSlideTask task;

    PhotoTransitionRunnable(PhotoSlideTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        int pastIndex = task.activity.photoIndex;
        task.activity.photoIndex += 1;
        // The index wraps: with 3 photos, index 2 becomes 3, which resets to 0, so the fade goes
        // from photo 2 back to photo 0; with one photo it fades into itself.
        if(task.activity.photoIndex >= task.activity.sleepItem.getPhotos().size()) {
            task.activity.photoIndex = 0;
        }
        Bitmap oldDrawable = ((AlarmPhoto) task.activity.sleepItem.getPhotos().get(pastIndex)).realBitmap(task.activity);
        Bitmap newDrawable = ((AlarmPhoto) task.activity.sleepItem.getPhotos().get(task.activity.photoIndex)).realBitmap(task.activity);

        Drawable[] drawables = new Drawable[2];
        drawables[0] = new BitmapDrawable(task.activity.getResources(), oldDrawable);
        drawables[1] = new BitmapDrawable(task.activity.getResources(), newDrawable);

        TransitionDrawable transition = new TransitionDrawable(drawables);
        // Cross-fade hides the first layer while the second appears, instead of drawing the second
        // over it.
        transition.setCrossFadeEnabled(true);
        transition.startTransition(4000);
        task.activity.backgroundImage.setImageDrawable(transition);
    }

}
