/*
 * Callback interface that delivers a single boolean result through onResult.
 */
package com.privalia.tara.api;

public interface BooleanCallback {
   void onResult(boolean value);
}
