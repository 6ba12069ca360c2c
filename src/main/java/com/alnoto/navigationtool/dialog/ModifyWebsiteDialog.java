/*
 * Edits one custom site's name and URL in place. onCreate fills the two fields from the URLData it
 * was given. Confirm writes the new text to the database through SiteDao, then sends a copy to the
 * owning EditWebsiteActivity's handler so its list shows the change. The context must be that
 * activity, because onClick casts it.
 */
package com.alnoto.navigationtool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.alnoto.navigationtool.R;
import com.alnoto.navigationtool.activity.EditWebsiteActivity;
import com.alnoto.navigationtool.database.SiteDao;
import com.alnoto.navigationtool.entity.URLData;

/**
 * 修改自定义站点的名称和URL
 */
public class ModifyWebsiteDialog extends Dialog implements View.OnClickListener {
	private final Context context;
	private final URLData urlData;
	EditText nameEditText;
	EditText urlEditText;

	public ModifyWebsiteDialog(Context context, int theme, URLData urlData) {
		super(context, theme);
		this.context = context;
		this.urlData = urlData;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_modify_website);
		nameEditText = (EditText) findViewById(R.id.et_modify_name);
		urlEditText = (EditText) findViewById(R.id.et_modify_url);
		nameEditText.setText(urlData.getName());
		urlEditText.setText(urlData.getUrl());
		findViewById(R.id.btn_modify_confirm).setOnClickListener(this);
		findViewById(R.id.btn_modify_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_modify_confirm) {
			String name = nameEditText.getText().toString();
			String url = urlEditText.getText().toString();
			// Text is saved as typed, even when empty, and the row is chosen by the site's id.
			SiteDao.updateCustomSite(urlData.getId(), name, url);

			// The handler copies name and URL onto the listed site with this id.
			URLData data = new URLData(name, url, urlData.getSort(), urlData.getType());
			// The four-field constructor leaves id at 0, so without this the handler would receive
			// id 0.
			data.setId(urlData.getId());
			Message msg = new Message();
			msg.what = EditWebsiteActivity.MSG_UPDATE_WEBSITE;
			msg.obj = data;
			((EditWebsiteActivity) context).handler.sendMessage(msg);
		}
		// Both confirm and cancel reach this line, so either button closes the dialog.
		dismiss();
	}
}
