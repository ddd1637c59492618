/*
 * Base for the app's screens. Each subclass supplies a layout id, which onCreate installs before
 * registering a connectivity receiver; onDestroy unregisters that receiver. On every connectivity
 * broadcast the receiver classifies the active network with inspectNet() and passes the result to
 * onNetChange(), which does nothing unless a subclass overrides it. setTitle also writes the text
 * into the layout's own title view.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;

/**
 * 所有界面的基类: 设置布局, 监听网络变化
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * 网络状态: -1 无网络, 0 移动网络, 1 无线网络
     */
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    /**
     * Kept as a field so that the same instance registered in onCreate can be unregistered in
     * onDestroy.
     */
    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetChange(inspectNet());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // This runs after setContentView, so a subclass that calls super.onCreate first already
        // has both its layout and the network listener in place.
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(netReceiver);
        super.onDestroy();
    }

    protected abstract int getLayoutResId();

    /**
     * 当前网络状态
     */
    public int inspectNet() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network and a network that is not yet connected both count as NETWORK_NONE.
        // Any connected type other than Wi-Fi, such as mobile or Ethernet, falls through to
        // NETWORK_MOBILE.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    /**
     * 网络变化时回调
     */
    public void onNetChange(int netMobile) {
    }

    /**
     * 标题栏的标题
     */
    @Override
    public void setTitle(CharSequence text) {
        super.setTitle(text);
        // The layout from getLayoutResId must hold a TextView with id title. This method makes
        // that view visible every time a title is set.
        TextView title = (TextView) findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        title.setText(text);
    }
}
