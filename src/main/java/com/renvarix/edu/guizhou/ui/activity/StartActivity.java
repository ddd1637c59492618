/*
 * Splash screen that uses a transparent status bar, shows the start layout, then after one second
 * opens MainActivity and closes itself, plus helpers that read and write a "oneInstall" preference
 * flag.
 */
package com.renvarix.edu.guizhou.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.utils.UtilTools;

public class StartActivity extends Activity {
    StartActivity startActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity = this;
        UtilTools.TransparentStatusBar(startActivity);
        setContentView(R.layout.start_acivity);
        // Posted on a Handler made on the main thread; the runnable fires after 1000 ms even if
        // the user has left. finish keeps Back from returning here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(StartActivity.this,MainActivity.class);

                startActivity(intent);
                finish();
            }
        },1000);
    }
    public void  getOneInstall(){
        SharedPreferences preferences = this.getSharedPreferences("oneInstall",MODE_PRIVATE);
        // Defaults to true when nothing is saved, so the flag reads true until saveOneInstall
        // stores false.
        boolean one = preferences.getBoolean("oneInstall",true);
        Constant.ONEINSTALL = one;
    }
    public  static void  saveOneInstall(Context context,boolean one){
        SharedPreferences preferences = context.getSharedPreferences("oneInstall",MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("oneInstall",one);
        // commit writes synchronously and blocks until the value is on disk.
        editor.commit();
    }
}
