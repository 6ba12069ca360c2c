package com.alnoto.navigationtool;

/**
 * Attribute arrays of the custom views, as aapt generates them from res/values.
 */
public final class Styleables {
	// 0 background, 1 start angle, 2 notify-on-select, 3 rotatable
	public static final int[] CircleLayout = R.styleable.CircleLayout;
}
