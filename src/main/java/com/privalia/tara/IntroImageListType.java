/*
 * Captures the generic type ArrayList of IntroImgMediaData so Gson can build list elements of that
 * class.
 */
package com.privalia.tara;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.IntroImgMediaData;

import java.util.ArrayList;

final class IntroImageListType extends TypeToken<ArrayList<IntroImgMediaData>> {
    final IntroImgDownloadService service;
    
    IntroImageListType(final IntroImgDownloadService service) {
        this.service = service;
    }
}
