/*
 * Shows a message with cancel and confirm buttons and an optional check box, styled by
 * Custom_Dialog. The message is kept from the constructor and bound in onCreate. The setters look
 * up views that exist only after onCreate has set the layout, which show() triggers; before that,
 * findViewById finds nothing.
 */
package com.alnoto.navigationtool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alnoto.navigationtool.R;

/**
 * 通用提示对话框: 提示信息, 可选的复选框, 取消与确定按钮. 各 set 方法在 show() 之后调用.
 */
public class GlobalDialog extends Dialog {
	private final String message;

	public GlobalDialog(Context context, String message) {
		super(context, R.style.Custom_Dialog);
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_global);
		((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
	}

	/**
	 * A click runs only the given listener and nothing here dismisses the dialog, so the listener
	 * must call dismiss() if the dialog should close.
	 */
	public void setCancelButton(String text, View.OnClickListener listener) {
		Button button = (Button) findViewById(R.id.btn_dialog_cancel);
		button.setText(text);
		button.setOnClickListener(listener);
	}

	public void setConfirmButton(String text, View.OnClickListener listener) {
		Button button = (Button) findViewById(R.id.btn_dialog_confirm);
		button.setText(text);
		button.setOnClickListener(listener);
	}

	public void setCheckBox(String text, boolean checked, int buttonDrawable,
			CompoundButton.OnCheckedChangeListener listener) {
		CheckBox checkBox = (CheckBox) findViewById(R.id.cb_dialog);
		checkBox.setText(text);
		checkBox.setButtonDrawable(buttonDrawable);
		// The checked state is set before the new listener is attached, so this initial value
		// never reaches that listener.
		checkBox.setChecked(checked);
		checkBox.setOnCheckedChangeListener(listener);
		checkBox.setVisibility(View.VISIBLE);
	}
}
