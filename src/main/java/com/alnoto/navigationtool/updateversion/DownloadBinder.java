/*
 * Starts a DownloadThread for the URL, with the service as context and the service's handler for
 * results. Any exception is only printed.
 */
package com.alnoto.navigationtool.updateversion;

import android.os.Binder;

public class DownloadBinder extends Binder{
	
	final DownLoadService service;

	public DownloadBinder(DownLoadService service) {
		this.service = service;
	}
	
	public void startDownload(String filePath){
		try {
			new DownloadThread(filePath, service, service.handler).start();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
