package com.ly.yls.http;

import android.text.TextUtils;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.ly.yls.common.GlobalConstants;
import com.ly.yls.common.IApiService;
import com.ly.yls.common.UserContext;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Base of the request classes. One Retrofit service serves the whole process; it is built from
 * GlobalConstants.Common.SERVER_URL on first use and built again only when that URL has changed.
 */
public class BaseRequest {

    /**
     * Shared by all instances and guarded by the class lock in service().
     */
    private static IApiService sService;
    private static String sServerUrl;

    protected IApiService mService;

    /**
     * Each request object keeps the service that was current when it was built. A later URL change
     * does not reach it.
     */
    public BaseRequest() {
        mService = service();
    }

    private static synchronized IApiService service() {
        // Compared with equals, so a new String holding the same URL keeps the service. SERVER_URL
        // must not be null.
        if (sService == null || !GlobalConstants.Common.SERVER_URL.equals(sServerUrl)) {
            sServerUrl = GlobalConstants.Common.SERVER_URL;
            String baseUrl = sServerUrl;
            // Retrofit's baseUrl needs a trailing '/', so ".../api" becomes ".../api/".
            if (!baseUrl.endsWith("/")) {
                baseUrl += "/";
            }
            // 有token时每个请求都带上header "token"
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // The token is read on every request, so login and logout take effect
                        // without rebuilding the client. An empty token sends no header.
                        String token = UserContext.getToken();
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            sService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(IApiService.class);
        }
        return sService;
    }

    /**
     * Runs the call on an io thread and delivers its result on the main thread.
     */
    protected <T> Observable<T> observe(Observable<T> source) {
        // Anything mapped after this runs on the main thread.
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
