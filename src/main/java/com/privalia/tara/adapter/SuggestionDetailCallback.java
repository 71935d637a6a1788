/*
 * Empty callback type that SuggestionDetailAdapter holds and SuggestionClickListener checks for.
 */
package com.privalia.tara.adapter;

public interface SuggestionDetailCallback {
}
