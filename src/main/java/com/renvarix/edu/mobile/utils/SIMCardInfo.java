/*
 * Reads the phone number, carrier, subscriber id, device id and SIM serial from the platform
 * TelephonyManager, and formats the current time. A single instance and its Context live in static
 * fields set by getInstance. getInstance must run before any telephony getter, because each of
 * them uses mContext. Only the first call's Context is stored; later calls return the same
 * instance and ignore their own argument.
 */
package com.renvarix.edu.mobile.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SIMCardInfo {
    private TelephonyManager telephonyManager;

    private String IMSI;
    public SIMCardInfo() {
        super();
    }

    public static Context mContext;

    public static SIMCardInfo simCardInfo;

    /** 获取本机号码 */
    public String getNativePhoneNumber() {
        // Each getter looks up the manager again and stores it in the field, so none of them
        // relies on an earlier call having set it.
        telephonyManager = (TelephonyManager) mContext.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        String NativePhoneNumber=telephonyManager.getLine1Number();
        if(NativePhoneNumber == null || NativePhoneNumber.equals("")){
            NativePhoneNumber = "";
        }
        return NativePhoneNumber;
    }

    public static SIMCardInfo getInstance(Context context){
        if (simCardInfo==null){
            simCardInfo = new SIMCardInfo();
            mContext = context;
        }
        return simCardInfo;
    }

    /** 获取运营商名称 */
    public String getProvidersName() {
        telephonyManager = (TelephonyManager) mContext.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        String ProvidersName = null;
        //返回唯一的用户ID;就是这张卡的编号神马的
        IMSI = telephonyManager.getSubscriberId();

        // Without an IMSI the name is empty. With a prefix other than 46000, 46002, 46001 or 46003
        // it stays null. Example: an IMSI starting 46001 selects the second name.
        if(IMSI == null || IMSI.equals("")){
            ProvidersName = "";
        }else{
            //IMSI号前面3位460是国家，紧接着后面2位00 02是中国移动，01是中国联通，03是中国电信。
            if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
                ProvidersName = "中国移动";
            } else if (IMSI.startsWith("46001")) {
                ProvidersName = "中国联通";
            } else if (IMSI.startsWith("46003")) {
                ProvidersName = "中国电信";
            }
        }
        return ProvidersName;
    }

    public String getImsi(){
        telephonyManager = (TelephonyManager) mContext.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        String imsi = telephonyManager.getSubscriberId();
        if(imsi == null || imsi.equals("")){
            imsi = "";
        }
        return imsi;
    }


    public  String getImei(){
        telephonyManager = (TelephonyManager) mContext.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getDeviceId();
        if(imei == null || imei.equals("")){
            imei = "";
        }
        return imei;
    }

    public String getIccid(){
        telephonyManager = (TelephonyManager) mContext.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        String iccid = telephonyManager.getSimSerialNumber();
        if(iccid == null || iccid.equals("")){
            iccid = "";
        }
        return iccid;
    }


    @SuppressLint("SimpleDateFormat")
    public String getTime(){
        // Gives the current local time, year first, to the second; a new formatter is created on
        // every call, so no formatter state is shared between calls.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String time = formatter.format(curDate);
        if(time == null || time.equals("")){
            time = "";
        }
        return time;
    }

}
