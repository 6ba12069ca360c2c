/*
 * Receives messageDone from DownloadNotification.finishDownload, whose obj is the downloaded
 * file's path, and hands that path to AppUtils.installApk. Other messages are ignored.
 */
package com.alnoto.navigationtool.updateversion;

import android.os.Handler;
import android.os.Message;

import com.alnoto.navigationtool.util.AppUtils;

class DownloadHandler extends Handler {
	
	final DownLoadService service;

	DownloadHandler(DownLoadService service) {
		this.service = service;
	}
	
	@Override
	public void handleMessage(Message msg) {
	    switch (msg.what) {
	        case DownloadNotification.messageDone:{
	        	String fileName = msg.obj.toString();
	        	AppUtils.installApk(service, fileName);
	        }
	        break;
        default:
            break;
	    }
	}
	
}
