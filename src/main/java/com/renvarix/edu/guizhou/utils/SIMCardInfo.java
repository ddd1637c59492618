/*
 * Reads SIM and device identifiers through TelephonyManager and turns a null or empty result into
 * the empty string. It also formats the current time. A single instance is shared, and it keeps
 * the Context from the first getInstance call in a static field. Each getter fetches the
 * TelephonyManager again and queries it on every call.
 */
package com.renvarix.edu.guizhou.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SIMCardInfo {

    private TelephonyManager telephonyManager;

    private String IMSI; //移动用户识别码（mobile subscriber identification number）

    /**
     * Set only when the instance is first created; contexts passed to later getInstance calls are
     * ignored.
     */
    public static Context mContext;

    public static SIMCardInfo simCardInfo;

    /* 本机电话号码 */
    public String getNativePhoneNumber() {
        String NativePhoneNumber = null;
        telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        NativePhoneNumber = telephonyManager.getLine1Number();
        if (NativePhoneNumber == null || NativePhoneNumber.equals("")) {
            NativePhoneNumber = "";
        }
        return NativePhoneNumber;
    }

    /**
     * Creates the instance lazily, without synchronization, and returns the same object on every
     * later call.
     */
    public static SIMCardInfo getInstance(Context mContext) {


        if (simCardInfo == null) {
            simCardInfo = new SIMCardInfo();
            SIMCardInfo.mContext = mContext;
        }

        return simCardInfo;
    }

    /* 运营商名称 */
    public String getProvidersName() {
        String ProvidersName = null;
        telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        IMSI = telephonyManager.getSubscriberId();

        // A null or empty IMSI gives "". One of the four listed prefixes gives its carrier name;
        // for example an IMSI starting 46001 gives the second name. Any other IMSI leaves the
        // result null.
        if (IMSI == null || IMSI.equals("")) {
            ProvidersName = "";
        } else if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
            ProvidersName = "中国移动";
        } else if (IMSI.startsWith("46001")) {
            ProvidersName = "中国联通";
        } else if (IMSI.startsWith("46003")) {
            ProvidersName = "中国电信";
        }
        return ProvidersName;
    }

    /* 国际移动用户识别码 */
    public String getImsi() {
        String imsi = null;
        telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        imsi = telephonyManager.getSubscriberId();
        if (imsi == null || imsi.equals("")) {
            imsi = "";
        }
        return imsi;
    }

    public String getImei() {
        String imei = null;
        telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        imei = telephonyManager.getDeviceId();
        if (imei == null || imei.equals("")) {
            imei = "";
        }
        return imei;
    }

    public String getIccid() {
        String iccid = null;
        telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        iccid = telephonyManager.getSimSerialNumber();
        if (iccid == null || iccid.equals("")) {
            iccid = "";
        }
        return iccid;
    }

    @SuppressLint("SimpleDateFormat")
    public String getTime() {
        String time = null;
        // 24-hour pattern with a new formatter on each call. format never returns null, so the
        // check below does not change the result.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        time = formatter.format(curDate);
        if (time == null || time.equals("")) {
            time = "";
        }
        return time;
    }

}
