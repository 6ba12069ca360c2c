/*
 * Resolves an Html image source as a decimal drawable resource id through the adapter's context.
 * Bounds are set to the drawable's intrinsic size so it can render inline. A non-numeric source
 * throws NumberFormatException.
 */
package com.alnoto.navigationtool.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;

class ResourceImageGetter implements Html.ImageGetter {
	final SelectToggleListener listener;

	ResourceImageGetter(SelectToggleListener selectToggleListener) {
		listener = selectToggleListener;
	}
	
	public Drawable getDrawable(String source) {
		Drawable drawable = listener.adapter.context.getResources().getDrawable(Integer.parseInt(source));
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}
}
