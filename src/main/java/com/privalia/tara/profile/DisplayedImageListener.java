/*
 * After an image load finishes, records the image URI once in the shared
 * AppContext.displayedImages collection.
 */
package com.privalia.tara.profile;

import android.graphics.Bitmap;
import android.view.View;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class DisplayedImageListener extends SimpleImageLoadingListener {

    final ProfileFragment profileFragment;

    DisplayedImageListener(final ProfileFragment profileFragment) {
        super();
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onLoadingComplete(final String imageUri, final View view, final Bitmap bitmap) {
        super.onLoadingComplete(imageUri, view, bitmap);
        // A null bitmap records nothing. The contains check keeps each URI in the collection at
        // most once, even if the collection itself allows duplicates.
        if (bitmap != null) {
            if (!AppContext.displayedImages.contains(imageUri)) {
                AppContext.displayedImages.add(imageUri);
            }
        }
    }
}
