package com.privalia.tara.profile;

import android.graphics.Bitmap;
import android.view.View;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.d.c;

final class DisplayedImageListener extends c {

    final ProfileFragment profileFragment;

    DisplayedImageListener(final ProfileFragment profileFragment) {
        super();
        this.profileFragment = profileFragment;
    }

    @Override
    public final void a(final String imageUri, final View view, final Bitmap bitmap) {
        super.a(imageUri, view, bitmap);
        if (bitmap != null) {
            if (!AppContext.displayedImages.contains(imageUri)) {
                AppContext.displayedImages.add(imageUri);
            }
        }
    }
}
