/*
 * Drives one status-bar notification per download. The constructor takes a fresh id, builds a
 * progress layout sized to the expected total and posts ProgressRunnable. That runnable redraws
 * from the progress field, which DownloadThread sets from its own thread. finishDownload swaps in
 * an install layout and sends messageDone. showResult stops the redraw loop and shows a title and
 * a message.
 */
package com.alnoto.navigationtool.updateversion;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.alnoto.navigationtool.R;
import com.alnoto.navigationtool.util.AppLog;
import com.alnoto.navigationtool.util.AppUtils;

import java.io.File;
import java.text.NumberFormat;

/**
 * 下载任务所对应的通知
 */
public class DownloadNotification {
	/** 系统提示 */
	private Notification notification;
	private static final String logTag = "UpdateVersion";
	/** 系统通知栏管理器 */
	private NotificationManager notificationManager;
	
	/** 实时进度 */
	public int progress = 0;
	/** 总共大小 */
	public long total;
	
	/**
	 * Cleared by showResult, which ends the ProgressRunnable loop at its next run.
	 */
	public boolean running = true;
	/** 用于显示系统通知栏 */
	public Context context;
	
	private NumberFormat percentFormat;
	/**
	 * Used both to run the redraw loop and to deliver messageDone, so its looper thread does the
	 * redrawing.
	 */
	Handler handler;
	
	public final static int messageDone = 1;

	private int notificationId = 0;	
	
	/**
	 * A static counter that starts at the app_name resource id value. Each constructor takes the
	 * next value, so concurrent downloads get separate notifications.
	 */
	public static int nextId = R.string.app_name;	
	
	/**
	 * 构造方法
	 * @param context 上下文
	 * @param taskName 任务名
	 * @param total 总大小
	 * @param handler 通知
	 */
	public DownloadNotification(Context context, String taskName, long total, Handler handler){		
		notificationId = nextId + 1;
		nextId ++;
		AppLog.log(logTag, "notification_id = " + notificationId);
		running = true;
		this.context = context;
		this.handler = handler;
		
		this.total = total;
		this.percentFormat = NumberFormat.getPercentInstance();
		
		notificationManager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		notification = new Notification();
		notification.icon = android.R.drawable.stat_sys_download;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		notification.contentView = new RemoteViews(this.context.getPackageName(), R.layout.downing_app);
        // The bar maximum is total cast to int. The total of 0 that showError passes gives an
        // empty bar.
        notification.contentView.setProgressBar(R.id.pro_download, (int)this.total, 0, false);
        String fileSize = this.context.getString(R.string.filesize) + AppUtils.formatFileSize(this.total);
		notification.contentView.setTextViewText(R.id.tv_fileSize, fileSize);
		notification.contentView.setTextViewText(R.id.down_tv, taskName);
        
        notification.contentIntent = createContentIntent();
        
        progress = 0;
		updateNotification();		//强制更新
		
		// Starts the redraw loop, which stops once progress reaches total or running is cleared.
		this.handler.post(progressRunner);
	}
	

	private void updateNotification() {
		notificationManager.notify(notificationId , notification);
	}

	/**
	 * Uses an empty intent and request code 0, so every notification shares and refreshes the same
	 * PendingIntent.
	 */
	private PendingIntent createContentIntent() {
		Intent viewingIntent = new Intent();
		return PendingIntent.getBroadcast(context, 0, viewingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * The percent text is progress divided by total as a double. For example, 512000 of 2048000
	 * bytes shows 25%.
	 */
	public void updateProgress() {
		notification.contentView.setProgressBar(R.id.pro_download, (int)total, progress, false);
		notification.contentView.setTextViewText(R.id.tv_percent, percentFormat.format((double) progress / total));
		updateNotification();
	}

	public void setProgress(int downloadSize) {
		this.progress = downloadSize;
	}

	Runnable progressRunner = new ProgressRunnable(this);

	/**
	 * Acts only if the reported size was reached and the file exists; otherwise the progress view
	 * stays and no install starts.
	 */
	public void finishDownload(String filePath) {
	    if (this.progress >= this.total) {
	    	File apkFile = new File(filePath);
	    	if(apkFile.exists()){
			    notification.icon = android.R.drawable.stat_sys_download_done;
			    notification.contentView = new RemoteViews(context.getPackageName(), R.layout.down_app_over);
			    notification.contentView.setTextViewText(R.id.tv_notify_message, context.getString(R.string.str_download_install));
			    notification.contentView.setTextViewText(R.id.tv_notify_title, context.getString(R.string.app_name));
	    		Intent apkIntent = new Intent(Intent.ACTION_VIEW);
	    		apkIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
	    		apkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    		notification.contentIntent = PendingIntent.getActivity(context, 0, apkIntent, 0);
	    		updateNotification();
	    		// Lets DownloadHandler start the install at once instead of waiting for a tap on
	    		// the notification.
	    		Message msg = new Message();
	    		msg.what = messageDone;
	    		msg.obj = filePath;
	    		handler.sendMessage(msg);
	    	}
	    }
	}

	/**
	 * running is cleared first so that a pending ProgressRunnable cannot draw progress over the
	 * result.
	 */
	public void showResult(String title, String details) {
		running = false;
		notification.icon = android.R.drawable.stat_sys_download_done;
		notification.contentView = new RemoteViews(context.getPackageName(), R.layout.down_app_over);
		notification.contentView.setTextViewText(R.id.tv_notify_title, title);
		notification.contentView.setTextViewText(R.id.tv_notify_message, details);
	    notification.contentIntent = createContentIntent();
		updateNotification();
	}
	
}
