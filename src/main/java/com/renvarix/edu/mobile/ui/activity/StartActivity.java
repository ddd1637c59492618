/*
 * Shows a splash layout under a transparent status bar, then after one second opens MainActivity
 * and closes itself. It also reads and writes a first-install flag in the "oneInstall"
 * preferences; getOneInstall copies it into Constant.ONEINSTALL.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.utils.UtilTools;

public class StartActivity extends Activity {
StartActivity startActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity = this;
        UtilTools.TransparentStatusBar(startActivity);
        setContentView(R.layout.start_acivity);
       // Runs the Runnable after 1000 ms; finish() keeps Back from returning to the splash.
       new Handler().postDelayed(new Runnable() {
           @Override
           public void run() {
               Intent intent = new Intent(StartActivity.this, MainActivity.class);
               startActivity(intent);
               finish();
           }
       },1000);
    }

    public void getOneInstall() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("oneInstall", Activity.MODE_PRIVATE);
        // Defaults to true when no value has been saved yet.
        boolean one = sharedPreferences.getBoolean("oneInstall", true);
        Constant.ONEINSTALL = one;
    }

    public static void saveOneInstall(Context con, boolean one) {// 保存是否首次安装
        SharedPreferences sharedPreferences = con.getSharedPreferences("oneInstall", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();// 获取编辑器
        editor.putBoolean("oneInstall", one);
        // commit writes synchronously and returns whether the write succeeded.
        editor.commit();// 提交修改
    }
}
