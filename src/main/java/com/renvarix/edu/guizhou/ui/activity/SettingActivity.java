/*
 * Settings screen for the app version and update prompt, a cellular-data switch saved to
 * preferences, account logout and cache clearing. onCreate reads the update info from App and the
 * static MainActivity.isNew flag, and uses them to choose which version rows to show and whether
 * tapping the update row opens the dialog in updateApp. The download broadcast is registered in
 * onCreate and unregistered in onDestroy, so the two must stay paired. Logout posts the string
 * from toString as the request body and reacts to the returned code by posting an EventBus event
 * and closing.
 */
package com.renvarix.edu.guizhou.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.bean.UpdateSoftBean;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.download.DownLoadUtils;
import com.renvarix.edu.guizhou.download.DownloadApk;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.renvarix.edu.guizhou.ui.App;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.preference.PreferencesUtils;
import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.app_info)
    public TextView appInfo;
    @BindView(R.id.app_update)
    public LinearLayout appUpdate;
    @BindView(R.id.latest_version)
    public LinearLayout latest_version;
    @BindView(R.id.switch_button)
    public SwitchButton switch_button;
    @BindView(R.id.signout)
    Button signout;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Update info taken from App in onCreate; when it is null, updateApp does nothing and no "new
     * version" text is shown.
     */
    private UpdateSoftBean version;
    @BindView(R.id.newest)
    public LinearLayout newest;
    @BindView(R.id.layout_clear_cache)
    LinearLayout layoutClearCache;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;

    /**
     * Set in onCreate from the logged-in user; toString joins it with siteId and onlySum to form
     * the logout body.
     */
    String userId;
    String siteId = Constant.SITEID;
    String onlySum = "true";

    @OnClick(R.id.more_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; the @BindView fields are null until this call.
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        title.setText("设置");
        more_back.setVisibility(View.VISIBLE);
        // 注册下载广播
        DownloadApk.registerBroadcast(this);
        // 删除旧版本文件
        DownloadApk.removeFile(this);
        Constant.isMobile = PreferencesUtils.getBoolean(this, "isMobile");
        // 蜂窝数据
        switch_button.setChecked(Constant.isMobile);
        // Needs a logged-in user: the chain reads login data with no null checks.
        userId = App.getInstance().getLoginBean().getData().getUserinfo().getId();
        version = App.getInstance().getUpdateSoftBean();
        // When isNew is true, the update row is disabled and only the "newest" marker shows;
        // otherwise the row shows "发现新版本(x)", with x the mobile version, if update info exists.
        if (MainActivity.isNew) {
            // 升级按钮不能点击
            appUpdate.setClickable(false);
            newest.setVisibility(View.VISIBLE);
            latest_version.setVisibility(View.INVISIBLE);
        } else {
            if (version != null && !"".equals(version)) {
                newest.setVisibility(View.GONE);
                appInfo.setText("发现新版本" + "(" + version.getData().getMobileVersion() + ")");
                latest_version.setVisibility(View.VISIBLE);
            }
        }
        if (!MainActivity.isNew) {
            appUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isNew is checked again at click time because the listener reads the static
                    // flag when tapped, not when attached.
                    if (MainActivity.isNew) {
                        ToastUtils.toastS(SettingActivity.this, "已是最新版本");
                    } else {
                        updateApp();
                    }
                }
            });
        }

        // 切换蜂窝数据
        switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches store isChecked; only the toast differs. Constant.isMobile is not
                // changed here and is next read from the preference in onCreate.
                if (isChecked) {
                    ToastUtils.toastS(SettingActivity.this, "开启蜂窝数据");
                    PreferencesUtils.putBoolean(SettingActivity.this, "isMobile", isChecked);
                } else {
                    ToastUtils.toastS(SettingActivity.this, "关闭蜂窝数据");
                    PreferencesUtils.putBoolean(SettingActivity.this, "isMobile", isChecked);
                }
            }
        });
        progressbar.setVisibility(View.GONE);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.setting_activity;
    }

    /**
     * umeng
     */

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the analytics count time
        // spent on this screen.
        MobclickAgent.onPageStart("设置");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("设置");
    }

    @Override
    public String toString() {
        return "{" +
                "userId='" + userId + '\'' +
                ", siteId='" + siteId + '\'' +
                ", onlySum='" + onlySum + '\'' +
                '}';
    }

    /**
     * One handler for two views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.signout,R.id.layout_clear_cache})
    public void signout(View view) {
        switch (view.getId()) {
            case R.id.signout:
                Map<String, String> map = new HashMap<>();
                map.put("body", toString());
                map.put("token", App.getInstance().getLoginBean().getData().getToken());
                map.put("siteId", siteId);
                // The response is parsed into Signout; a failed request only shows a toast.
                OkHttpUtils.post().url("https://api.training-gateway.example/edu-gateway/user/logout").params(map).build().execute(new GenericsCallback<Signout>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.toastS(SettingActivity.this, "请求失败");
                    }

                    @Override
                    public void onResponse(Signout response, int id) {
                        // EXTRUSION means the account is in use elsewhere: the event is posted and
                        // the screen closes. Codes other than EXTRUSION and SUCCESS leave the
                        // screen open with no message.
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(SettingActivity.this, "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            finish();
                        } else if (Constant.SUCCESS.equals(response.getCode())) {
                            // The stored password is blanked before the logout event is posted and
                            // the screen is closed.
                            PreferencesUtils.putString(SettingActivity.this,"password","");
                            EventBus.getDefault().post(new MessageDataEvent("退出账号回到登录"));
                            finish();
                        }
                    }
                });
                break;
            case R.id.layout_clear_cache:
                // The toast shows whatever the result, because deleteFilesByDirectory reports no
                // success or failure.
                deleteFilesByDirectory(getCacheDir());
                ToastUtils.toastS(this, "清除成功");
                break;
        }
    }
    /**
     * Shape of the logout response: a string code compared against Constant codes and a boolean
     * data flag.
     */
    class Signout {
        /**
         * code : 000
         * data : true
         */

        private String code;
        private boolean data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isData() {
            return data;
        }

        public void setData(boolean data) {
            this.data = data;
        }
    }
    /**
     * 删除方法
     *
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            // Only the directory's direct entries are deleted. File.delete returns false on a
            // non-empty subdirectory, so it and its contents stay, and each result is ignored.
            for (File item : directory.listFiles()) {
                item.delete();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销下载广播
        DownloadApk.unregisterBroadcast(this);
    }

    /**
     * 升级软件
     */

    public void updateApp() {

        // With no update info the method returns without showing anything.
        if (version != null) {
            // Unlike onCreate, the version is appended without parentheses.
            appInfo.setText("发现新版本" + version.getData().getMobileVersion());
            latest_version.setVisibility(View.VISIBLE);
            View view = getLayoutInflater().inflate(R.layout.checkver, null);
            TextView updateVersion = (TextView) view.findViewById(R.id.update_version);
            new android.support.v7.app.AlertDialog.Builder(this).setView(view).setTitle("检测到新版本").setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // When DownLoadUtils reports that downloading is possible, the APK is fetched
                    // from the update's Android URL; otherwise the user is sent to the download
                    // manager.
                    if (DownLoadUtils.getInstance(getApplicationContext()).canDownload()) {
                        DownloadApk.downloadApk(getApplicationContext(), version.getData().getAndroidDownloadUrl(), "贵州继教更新", "贵州继教");
                    } else {
                        DownLoadUtils.getInstance(getApplicationContext()).skipToDownloadManager();
                    }
                }
            }).setNegativeButton("稍后更新", null).show();
            if (MainActivity.isNew) {
                newest.setVisibility(View.VISIBLE);
                latest_version.setVisibility(View.INVISIBLE);
            } else {
                // The dialog is already showing, but its inflated view is live, so this text still
                // appears in it. When isNew is true this line is skipped and the version label
                // stays empty.
                updateVersion.setText("版本号:" + version.getData().getMobileVersion());
            }
        }
    }


}
