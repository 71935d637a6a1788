/*
 * Sets its line limit and end ellipsis after the layout attributes are applied, so layout values
 * for them are overridden.
 */
package com.privalia.tara.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text that wraps onto two lines at most and ends with an ellipsis when longer.
 */
public class TextWrapView extends TextView {

	public TextWrapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMaxLines(2);
		setEllipsize(TextUtils.TruncateAt.END);
	}
}
