/*
 * Both lists are final but stay mutable, and nothing here keeps them in step;
 * createFilterCollection adds one name and one number per turn.
 */
package com.privalia.tara.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters offered on the camera and filter screens: names and filter numbers, index for index;
 * GPUImageFilterTools.createFilter makes the filter of a number.
 */
public final class FilterCollection {
    public final List<String> names = new ArrayList<String>();
    public final List<Integer> filters = new ArrayList<Integer>();
}
