/*
 * Builds the filter menu from one name table and turns a chosen number back into a new GPUImage
 * filter. The number is the name's index in NAMES, so the table order and the switch cases in
 * createFilter must change together.
 */
package com.privalia.tara.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Makes GPUImage's filters by their place in the list; place 0 leaves the picture as it is.
 */
public final class GPUImageFilterTools {
    private static final String[] NAMES = {"Original", "Sepia", "Grayscale", "Sketch", "Toon", "Vignette", "Invert", "Emboss"};

    private GPUImageFilterTools() {
    }

    public static FilterCollection createFilterCollection() {
        FilterCollection collection = new FilterCollection();
        // Each name is paired with its own index, so index 3 is "Sketch" and createFilter with 3
        // gives the sketch filter.
        for (int i = 0; i < NAMES.length; i++) {
            collection.names.add(NAMES[i]);
            collection.filters.add(i);
        }
        return collection;
    }

    /**
     * Returns a new filter object on every call; any number outside 1 to 7, such as 8 or -1, also
     * falls to the plain GPUImageFilter.
     */
    public static GPUImageFilter createFilter(Context context, int index) {
        switch (index) {
            case 1:
                return new GPUImageSepiaToneFilter();
            case 2:
                return new GPUImageGrayscaleFilter();
            case 3:
                return new GPUImageSketchFilter();
            case 4:
                return new GPUImageToonFilter();
            case 5:
                return new GPUImageVignetteFilter();
            case 6:
                return new GPUImageColorInvertFilter();
            case 7:
                return new GPUImageEmbossFilter();
            default:
                return new GPUImageFilter();
        }
    }
}
