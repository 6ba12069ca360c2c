/*
 * Checks a server for a newer version on a background thread. When one is offered, it shows a
 * dialog on the handler's thread that can start the download. checkVersion binds DownLoadService
 * first, so the binder can arrive while the request runs, then parses the JSON answer. An update
 * is offered only if code is 0, the version is above the installed one, the URL is not empty and
 * external storage is mounted. Other outcomes show a toast unless silent is set.
 */
package com.alnoto.navigationtool.updateversion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.alnoto.navigationtool.R;
import com.alnoto.navigationtool.dialog.GlobalDialog;
import com.alnoto.navigationtool.entity.CheckVersionObject;
import com.alnoto.navigationtool.util.AppLog;
import com.alnoto.navigationtool.util.AppUtils;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

/**
 * <pre>
 * 自动检测版本号，提醒用户下载； 手动检测版本.
 * 
 * 检测到最新版本后，通过Handler弹出提示，提醒用户下载.
 * silent 为 true 时不提示检测结果.
 * </pre>
 *
 */
@SuppressLint("HandlerLeak")
public class UpdateTask extends AsyncTask<Void, Void, Void>{
	private ServiceConnection connection;
	private CheckVersionObject versionInfo;
	private boolean silent=false;
	private static final String logTag = "UpdateVersion";
	public DownloadBinder downloadBinder = null;
	/**
	 * Bound to the looper of the thread that constructs the task, and the dialog is shown there.
	 */
	Handler handler = new UpdateHandler(this);
	String downloadUrl;
	Context context;
	
	public UpdateTask(Context context,boolean silent){
		this.context=context;
		this.silent = silent;
	}
	
	private void showToast(int messageId) {
		if(!silent){
			AppUtils.showToastOnMainThread(context, messageId);
		}
	}
	
	/**
	 * Only in silent mode does the dialog get a check box, and that box saves the autoUpdate
	 * preference.
	 */
	final void showUpdateDialog() 
	{
		GlobalDialog updateDialog=new GlobalDialog(context,context.getResources().getString(R.string.new_version_file));
		updateDialog.setCanceledOnTouchOutside(false);
		updateDialog.show();
		if (silent) {
			updateDialog.setCheckBox(context.getResources().getString(R.string.tips_not_pointout_later), false, R.drawable.checkbox_delete, new AutoUpdateListener(this));
		}
		updateDialog.setCancelButton(context.getResources().getString(R.string.cancel), new CancelClickListener(this, updateDialog));
		updateDialog.setConfirmButton(context.getResources().getString(R.string.upgrade), new UpgradeClickListener(this, updateDialog));
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		checkVersion();
		return null;
	}
	
	public void checkVersion() {
		//绑定版本更新Service
		Intent intent = new Intent(context, DownLoadService.class);
		connection = new DownloadConnection(this);
		// The binder arrives asynchronously in DownloadConnection, so downloadBinder may still be
		// null for a while after this call.
		context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
		
		HttpClient client;
		try {
			client = AppUtils.createHttpClient();
			HttpGet request=new HttpGet("http://app.example/navigation/");
			HttpResponse response = client.execute(request);
			AppLog.log(logTag, "response = " + response.getEntity().toString());
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
				String jsonStr = EntityUtils.toString(response.getEntity());
				AppLog.log(logTag, "jsonStr = " + jsonStr);
				Gson gson = new Gson();
	        	// A malformed body throws JsonParseException, which is handled below like a
	        	// network error.
	        	versionInfo = gson.fromJson(jsonStr, new VersionTypeToken(this).getType());
	        	// An empty body gives null: the answer holds no version.
	        	if (versionInfo == null) {
	        		throw new JsonParseException("empty answer");
	        	}
	        	downloadUrl = versionInfo.getUrl();
	        	AppLog.log(logTag, "checkVersionObject = " + versionInfo.toString());
				// For example, code 0 with version 12 against an installed 10 and a URL leads to
				// the dialog. Version 10 shows update_unnecessary.
				if(0 == versionInfo.getCode()){//当有版本更新时，code = 0
					if((versionInfo.getVersion()>AppUtils.getVersionCode(context))){
						// An empty URL ends the check without any message.
						if(!TextUtils.isEmpty(downloadUrl)){
							//无sdcard时，提示无sdcard
							if(!AppUtils.isExternalStorageMounted()){
								showToast(R.string.sdcard_error);
							}
							else {	
								// doInBackground runs off the main thread, so the dialog is
								// requested through the handler.
								handler.sendEmptyMessage(0);
					        }
						}
					}
					else{
						showToast(R.string.update_unnecessary);
					}
				}
				else{
					showToast(R.string.update_unnecessary);
				}
			}
			else{
				showToast(R.string.update_fail);
			}
		} catch (ClientProtocolException e) {
			showToast(R.string.update_fail);
		} catch (IOException e) {
			showToast(R.string.update_fail);
		} catch (JsonParseException e) {
			showToast(R.string.update_fail);
		}
	}
}
