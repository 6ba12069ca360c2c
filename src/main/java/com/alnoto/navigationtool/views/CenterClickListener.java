/*
 * Callback that CircleLayout's tap handling invokes when the circle's center is tapped.
 */
package com.alnoto.navigationtool.views;

public interface CenterClickListener {
	public void onCenterClick();
}
