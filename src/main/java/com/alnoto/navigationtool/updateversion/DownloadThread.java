/*
 * Downloads the new package on its own thread and saves it in the app's files directory. The file
 * goes on to install only when its signing certificates match the installed app's. run rejects any
 * status other than 200, creates a DownloadNotification sized to the content length and records
 * progress after each 8 KB chunk. A short download, a signature mismatch or any exception ends in
 * showError.
 */
package com.alnoto.navigationtool.updateversion;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.alnoto.navigationtool.R;
import com.alnoto.navigationtool.util.AppLog;
import com.alnoto.navigationtool.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.protocol.HTTP;

public class DownloadThread extends Thread{
	private DownloadNotification notification;
	private String filePath;//新版apk下载地址
	private String fileName;//下载文件完整名称，包括扩展名
	private Handler handler=null;
	private Context context;
	private final static String logTag = "UpdateVersion";
	
	/**
	 * 构造方法
	 * @param filePath 新版软件下载地址
	 * @param context 上下文
	 * @param handler 事件通知
	 */
	public DownloadThread(String filePath, Context context, Handler handler){
		AppLog.log(logTag, "filePath = " + filePath);
		this.filePath=filePath;
		// Only the last path segment of the URL is kept as the local file name, so a URL ending in
		// /nav.apk is saved as nav.apk.
		this.fileName=new File(filePath).getName();
		this.handler=handler;
		this.context=context;
	}
	
	private void showError(){
		// An HTTP error comes before the progress notification exists, so it gets one here.
		if(notification==null){
			notification= new DownloadNotification(context, context.getString(R.string.app_name), 0, handler);
		}
		notification.showResult(context.getString(R.string.app_name), context.getString(R.string.str_download_error));
	}
	
	/**
	 * True only when the archive has at least one signature and that array equals the installed
	 * package's signatures, element by element and in order. An unreadable archive gives false.
	 */
	private boolean hasSameSignatures(File apkFile){
		PackageManager pm = context.getPackageManager();
		PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if(archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0){
			return false;
		}
		try {
			PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			return installedInfo.signatures != null && Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	public void run() {
		FileOutputStream fileStream = null;
		InputStream inputStream = null;
		try {
			byte[] buffer = new byte[8192];
			int length = -1;
			int downloadSize = 0;
			int fileSize = 0;
			
			HttpClient client=AppUtils.createHttpClient();
			HttpGet get=new HttpGet(filePath);
			get.addHeader("Charset", HTTP.UTF_8);
            get.addHeader("Content-Encoding", HTTP.UTF_8); 
			HttpResponse response=client.execute(get);
			int statusCode = response.getStatusLine().getStatusCode();
			AppLog.log(logTag, "statusCode = " + statusCode);
			if(statusCode != HttpStatus.SC_OK){
				showError();
				return;
			}
			
			inputStream=response.getEntity().getContent();
						
			if(inputStream==null){
				showError();
			}

			// The length is -1 when the server sends none, and in that case the later
			// short-download test never fails.
			fileSize = (int)response.getEntity().getContentLength();	
			AppLog.log(logTag, "fileSize = " + fileSize);
			AppLog.log(logTag, "downLoadNotify =  START");
			notification= new DownloadNotification(context, context.getString(R.string.app_name), fileSize, handler);
			AppLog.log(logTag, "downLoadNotify =  END");

			// Kept in the app's own files, which other apps can read for the installer but not
			// replace after the signature check.
			File downloadFile=context.getFileStreamPath(fileName);
			fileStream=context.openFileOutput(fileName, Context.MODE_WORLD_READABLE);
			while ((length = inputStream.read(buffer, 0, buffer.length)) != -1) {
				fileStream.write(buffer, 0, length);
				downloadSize += length;
				// Only records the count. The notification redraws on its own 500 ms loop.
				notification.setProgress(downloadSize);
				Thread.sleep(10);
			}

			// A stream that ends before the announced length counts as a failed download.
			if(downloadSize<fileSize){
				showError();
				return;
			}
			
			// Closed before the signature check so the archive is fully written. Setting it to
			// null keeps the finally block from closing it a second time.
			fileStream.close();
			fileStream = null;
			if(!hasSameSignatures(downloadFile)){
				AppLog.log(logTag, "signature mismatch");
				downloadFile.delete();
				showError();
				return;
			}
			
			// Passes the absolute path so the notification can build the install intent and the
			// done message.
			notification.finishDownload(downloadFile.getAbsolutePath());
		} catch (Exception ex) {
			showError();
			ex.printStackTrace();
		} finally {
			// Runs on every exit, including the early returns.
			try {
				if (inputStream!=null) inputStream.close();
				if (fileStream!=null) fileStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
