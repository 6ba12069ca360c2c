/*
 * Persists a check box's state: each change writes the new value under the key "deleteAgain" in
 * the default SharedPreferences of the adapter's context, committing synchronously and ignoring
 * commit's boolean result.
 */
package com.alnoto.navigationtool.adapter;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

class DeleteAgainCheckListener implements CompoundButton.OnCheckedChangeListener {

	final EditWebsiteAdapter adapter;

	DeleteAgainCheckListener(EditWebsiteAdapter editWebsiteAdapter) {
		adapter = editWebsiteAdapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(adapter.context).edit();
		editor.putBoolean("deleteAgain", isChecked);
		editor.commit();
	}
}
