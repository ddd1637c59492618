/*
 * Static helpers for request URLs, blank-string checks, timestamp and price text, screen width and
 * connectivity.
 */
package com.renvarix.edu.mobile.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renvarix.edu.mobile.constant.Constant;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * 接口路径拼上服务器地址
     */
    public static String andUrl(String path) {
        // Plain concatenation with no separator handling; a null path becomes the text null.
        return Constant.HOST + path;
    }

    public static boolean isEmpty(String s) {
        // Whitespace counts as empty: both null and a string of spaces return true.
        return s == null || s.trim().length() == 0;
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getTime() {
        // A new formatter is made on each call because SimpleDateFormat holds mutable state and
        // must not be shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 价格保留两位小数
     */
    public static String formatPrice(double price) {
        // For example, 5 gives 5.00 and 3.456 gives 3.46; the separators follow the default
        // locale.
        return new DecimalFormat("0.00").format(price);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 直播流是否可用: 课件视频是点播流, 重连时总可以再试, 网络由 isNetworkAvailable 判断
     */
    public static boolean isLiveStreamingAvailable() {
        return true;
    }
}
