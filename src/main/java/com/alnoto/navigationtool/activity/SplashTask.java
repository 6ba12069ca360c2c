package com.alnoto.navigationtool.activity;

/**
 * 欢迎界面加载任务 1. 保存屏幕尺寸 2. 启动悬浮框 3. 加载网站(内置网站、自定义网站)
 * 
 */
class SplashTask implements Runnable {
	final SplashActivity activity;

	SplashTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Back during the delay has finished the splash: the user has left, so nothing runs.
		if (activity.isFinishing()) {
			return;
		}
		// Order matters: sites must be loaded before goToMain, because MainActivity reads
		// SiteLists.customSites in initViews.
		activity.saveScreenSize();
		activity.startSuspendService();
		activity.loadWebsites();
		activity.goToMain();
	}
}
