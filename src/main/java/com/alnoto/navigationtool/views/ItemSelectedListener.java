/*
 * Callback from CircleLayout when rotation brings a different item nearest the initial angle.
 */
package com.alnoto.navigationtool.views;

import android.view.View;

public interface ItemSelectedListener {
	public void onItemSelected(View v, int pos, long id,String title);
}
