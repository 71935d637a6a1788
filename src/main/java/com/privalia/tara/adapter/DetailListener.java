/*
 * Empty interface used as the type of the detail adapter's click listener.
 */
package com.privalia.tara.adapter;

public interface DetailListener {

}
