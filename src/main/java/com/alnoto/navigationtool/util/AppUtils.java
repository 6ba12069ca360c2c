/*
 * Provides stateless static helpers used across screens. They size a list to show every row inside
 * a scrolling parent, show toasts from any thread, and format text and file sizes. They also build
 * an HTTP client, read the app's version code and storage state, and hand an APK file to the
 * installer.
 */
package com.alnoto.navigationtool.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.text.DecimalFormat;

import org.apache.http.client.HttpClient;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;

public class AppUtils {

	/**
	 * 按全部行的高度设置列表高度, 使列表在滚动视图中完整显示. 列表横跨屏幕, 各行按屏幕宽度测量,
	 * 折成两行的站点名也算在内
	 */
	public static void setListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getResources()
				.getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build each row afresh, and height spec 0
			// (UNSPECIFIED) lets a row take its full natural height, such as a name wrapped onto
			// two lines.
			View item = adapter.getView(i, null, listView);
			item.measure(widthSpec, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit only between rows: three rows of 100 px with 1 px dividers give 302, and an
		// empty adapter gives 0 because the max keeps the divider term from going negative.
		params.height = totalHeight + listView.getDividerHeight()
				* Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/**
	 * 站点表格也是 ListView(每行三个站点)
	 */
	public static void setGridViewHeight(ListView gridView) {
		setListViewHeight(gridView);
	}

	public static void showToast(Context context, int messageId) {
		Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 在后台线程中调用, 提示在主线程显示
	 */
	public static void showToastOnMainThread(final Context context, final int messageId) {
		// A Handler on the main looper queues the toast there, so the call returns at once on any
		// thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				showToast(context, messageId);
			}
		});
	}

	/**
	 * 去掉首尾空白, 连续空白合并为一个空格
	 */
	public static String formatSpacedText(String text) {
		// Example: "  a \n\t b " gives "a b"; a null text throws NullPointerException.
		return text.trim().replaceAll("\\s+", " ");
	}

	/**
	 * Android's own org.apache.http.conn.ssl classes hide those of HttpClient 4.5, so the client
	 * is built for the http scheme alone, without HttpClient's SSL socket factory.
	 */
	public static HttpClient createHttpClient() {
		Registry<ConnectionSocketFactory> registry = RegistryBuilder
				.<ConnectionSocketFactory> create()
				.register("http", PlainConnectionSocketFactory.getSocketFactory())
				.build();
		// BasicHttpClientConnectionManager keeps a single connection, so one client serves one
		// request at a time, and https addresses find no registered socket factory.
		return HttpClients.custom()
				.setConnectionManager(new BasicHttpClientConnectionManager(registry))
				.build();
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static boolean isExternalStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	public static void installApk(Context context, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)),
				"application/vnd.android.package-archive");
		// NEW_TASK lets a context that is not an activity, such as a service, start the installer.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static String formatFileSize(long size) {
		DecimalFormat format = new DecimalFormat("0.00");
		// Units are binary with two decimals: 1023 gives 1023B, 1536 gives 1.50KB and 3145728
		// gives 3.00MB, and the decimal mark follows the default locale.
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return format.format(size / 1024.0) + "KB";
		}
		return format.format(size / (1024.0 * 1024.0)) + "MB";
	}
}
