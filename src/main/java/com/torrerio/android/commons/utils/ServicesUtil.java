package com.torrerio.android.commons.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * 服务地址的工具类。
 */
public class ServicesUtil {

    /**
     * 规范服务根地址：去掉首尾空白和末尾的 "/"，以便调用者在其后追加 "/featureResults.json" 等路径。
     * 
     * @param url 服务地址
     * @return 规范后的地址；url 为 null 时返回 null
     */
    public static String getFormatUrl(String url) {
        String formatUrl = StringUtils.trim(url);
        while (formatUrl != null && formatUrl.endsWith("/")) {
            formatUrl = formatUrl.substring(0, formatUrl.length() - 1);
        }
        return formatUrl;
    }

    /**
     * A service instance's request pool: at most five requests run at once, later ones wait in
     * the queue, and threads idle for a minute exit.
     */
    public static ExecutorService newExecutor() {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(5, 5, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }
}
