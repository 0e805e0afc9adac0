/*
 * Sets up process-wide state for the app. A static block installs default header and footer
 * builders for every SmartRefreshLayout. onCreate then sets up the user context, crash handling,
 * crash reporting, the notification channel and an RxJava error handler. App directories are
 * created only when the stored agreement setting equals "1". initX5WebView separately starts the
 * X5 web kernel, and onCreate does not call it.
 */
package com.ly.yls;

import android.app.Application;

import com.ly.yls.common.UserContext;
import com.ly.yls.manager.CrashHandler;
import com.ly.yls.ui.view.refresh.MyClassicsFooter;
import com.ly.yls.ui.view.refresh.MyClassicsHeader;
import com.ly.yls.utils.ActivityUtil;
import com.ly.yls.utils.Logger;
import com.ly.yls.utils.NotificationUtils;
import com.ly.yls.utils.PreferencesUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import io.reactivex.plugins.RxJavaPlugins;

public class GlobalApplication extends Application {
	private final String TAG = this.getClass().getSimpleName();

	static {
		// Runs once when the class is loaded, so layouts built afterwards get this header and the
		// footer below.
		SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
			layout.setPrimaryColorsId(R.color.transparent);//全局设置主题颜色
			return new MyClassicsHeader(context).setAccentColor(0xff6E7174);//指定为经典Header
		});
		//设置全局的Footer构建器
		SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new MyClassicsFooter(context).setLoadingText("加载中"));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		UserContext.initContext(getApplicationContext());
		CrashHandler.getInstance().init(getApplicationContext());
		CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", false);

		// The default "0" means directories are skipped when the setting was never stored.
		if ("1".equals(new PreferencesUtil(this).getSettingParam("AGREEMENT_KEY", "0")))
			ActivityUtil.initAppDir();
		NotificationUtils.createNotificationChannel(getApplicationContext());
		// Undeliverable RxJava errors are only logged, instead of going to the default handling
		// that would crash the process.
		RxJavaPlugins.setErrorHandler(e -> Logger.d(TAG, "unknown exception=" + e));
	}


	public void initX5WebView() {

		//非wifi情况下，主动下载x5内核
		QbSdk.setDownloadWithoutWifi(true);
		QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
			@Override
			public void onViewInitFinished(boolean isX5Core) {
				//x5内核初始化完成回调
				Logger.d("app", " onViewInitFinished is " + isX5Core);
			}

			@Override
			public void onCoreInitFinished() {
			}
		};
		//x5内核初始化接口
		QbSdk.initX5Environment(getApplicationContext(), cb);
	}
}
