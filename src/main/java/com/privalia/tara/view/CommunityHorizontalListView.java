/*
 * Behaves exactly as HorizontalListView, adding no state or behaviour of its own.
 */
package com.privalia.tara.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The community's row of hash tags.
 */
public class CommunityHorizontalListView extends HorizontalListView {

	public CommunityHorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
