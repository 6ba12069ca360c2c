/*
 * Callback from CircleLayout's gesture listener for single taps, with pos -1 off items.
 */
package com.alnoto.navigationtool.views;

import android.view.View;

public interface ItemTapListener {
	public void onItemTap(View v, int pos);
}
