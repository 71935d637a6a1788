/*
 * Marker interface with no methods. WhisperAdapter's click handlers act only when an instance is
 * set on it.
 */
package com.privalia.tara.adapter;

public interface WhisperItemListener {
}
