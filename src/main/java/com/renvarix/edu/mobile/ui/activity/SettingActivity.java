/*
 * Runs the settings screen, which offers a cellular-data toggle, cache clearing, an app-update
 * prompt and logout. onCreate binds the views, registers the download broadcast receiver and
 * removes any earlier download file. It then restores the toggle from preferences and chooses
 * which update row to show from MainActivity.isNew and the update bean cached on App. Logout posts
 * the user, site and token to the gateway. The response either signals a login elsewhere or clears
 * the saved password; both cases broadcast an EventBus message and close the screen. The receiver
 * registered in onCreate is released in onDestroy.
 */
package com.renvarix.edu.mobile.ui.activity;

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
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.UpdateSoftBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.download.DownLoadUtils;
import com.renvarix.edu.mobile.download.DownloadApk;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.preference.PreferencesUtils;
import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.layout_clear_cache)
    LinearLayout layoutClearCache;
    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.signout)
    Button signout;
    @BindView(R.id.switch_button)
    public SwitchButton switch_button;
    @BindView(R.id.app_update)
    public LinearLayout appUpdate;
    /**
     * Update info taken from App at creation; when null, no new-version text is shown and
     * updateApp does nothing.
     */
    private UpdateSoftBean version;
    @BindView(R.id.app_info)
    public TextView appInfo;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Filled in onCreate from the login bean; serialized with siteId and onlySum by toString into
     * the logout body.
     */
    String userId;
    @BindView(R.id.newest)
    public LinearLayout newest;
    @BindView(R.id.latest_version)
    public LinearLayout latest_version;

    String siteId = Constant.SITEID;
    String onlySum = "true";

    @OnClick(R.id.more_back)
    public void back() {
        this.finish();
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any @BindView field below is touched, or those fields are still null.
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        title.setText("设置");
        more_back.setVisibility(View.VISIBLE);
        // Paired with unregisterBroadcast in onDestroy, so each created screen registers exactly
        // once.
        DownloadApk.registerBroadcast(this);
        DownloadApk.removeFile(this);
        // Copies the stored flag into the shared Constant.isMobile so other code sees the same
        // value the switch shows.
        Constant.isMobile = PreferencesUtils.getBoolean(this, "isMobile");
        // The state is set before the change listener is attached below, so restoring it neither
        // toasts nor rewrites the preference.
        switch_button.setChecked(Constant.isMobile);
        // Requires an active login: any null link in this chain throws here and the screen fails
        // to open.
        userId = App.getInstance().getLoginBean().getData().getUserinfo().getId();
        version = App.getInstance().getUpdateSoftBean();
        // Three outcomes: already newest disables the row and shows the newest marker; otherwise
        // non-null update data shows its version; otherwise visibilities stay as the layout
        // declares.
        if (MainActivity.isNew) {
            appUpdate.setClickable(false);
            newest.setVisibility(View.VISIBLE);
            latest_version.setVisibility(View.INVISIBLE);
        } else if (null != version && !"".equals(version)) {
            newest.setVisibility(View.GONE);
            appInfo.setText("发现新版本(" + version.getData().getMobileVersion() + ")");
            latest_version.setVisibility(View.VISIBLE);
        }
        // The listener is attached only while not newest, but the click re-reads the static flag,
        // since it can change after this screen opens.
        if (!MainActivity.isNew) {
            appUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MainActivity.isNew) {
                        ToastUtils.toastS(SettingActivity.this, "已是最新版本");
                    } else {
                        //升级下载
                        updateApp();
                    }
                }
            });
        }

        switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ToastUtils.toastS(SettingActivity.this, "开启蜂窝数据");
                    // Both branches store isChecked itself; only the toast text differs.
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

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("设置");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("设置");
    }

    @Override
    public String toString() {
        // Builds the logout body as single-quoted pairs without escaping, e.g. userId 42 gives
        // {userId='42', siteId='<SITEID>', onlySum='true'}.
        return "{" +
                "userId='" + userId + '\'' +
                ", siteId='" + siteId + '\'' +
                ", onlySum='" + onlySum + '\'' +
                '}';
    }

    /**
     * Logout response model; only code is read, and it is compared with Constant.EXTRUSION and
     * Constant.SUCCESS.
     */
    class Signout {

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
     * One handler serves both views and dispatches on the clicked id.
     */
    @OnClick({R.id.layout_clear_cache, R.id.signout})
    public void signout(View v) {
        switch (v.getId()) {
            //清除缓存数据
            case R.id.layout_clear_cache:
                // Removes only the direct entries of the cache directory; the toast below reports
                // success whatever the delete calls return.
                deleteFilesByDirectory(getCacheDir());
                ToastUtils.toastS(this, "清除成功");
                break;
            //退出登录
            case R.id.signout:
                Map<String, String> map = new HashMap<>();
                map.put("body", toString());
                map.put("token", App.getInstance().getLoginBean().getData().getToken());
                map.put("siteId", siteId);

                // Sends body, token and siteId as form parameters; the response is parsed into
                // Signout.
                OkHttpUtils.post().url("https://api.edu-portal.example/edu-gateway/user/logout")
                        .params(map).build().execute(new GenericsCallback<Signout>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.toastS(SettingActivity.this, "请求失败");
                    }

                    @Override
                    public void onResponse(Signout response, int id) {
                        // Any code other than EXTRUSION or SUCCESS leaves the screen open with no
                        // message.
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(SettingActivity.this, "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            finish();
                        } else if (Constant.SUCCESS.equals(response.getCode())) {
                            // The saved password is blanked so it is not reused after logging out.
                            PreferencesUtils.putString(SettingActivity.this, "password", "");
                            EventBus.getDefault().post(new MessageDataEvent("退出账号回到登录"));
                            finish();
                        }

                    }
                });
                break;
        }
    }

    /**
     * 删除文件夹中的文件
     * @param directory ：File文件夹
     */
    private static void deleteFilesByDirectory(File directory) {
        // A null, missing or non-directory argument is ignored; a subdirectory is deleted only if
        // it is already empty.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                item.delete();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DownloadApk.unregisterBroadcast(SettingActivity.this);
    }

    /**
     * Does nothing when version is null; otherwise it refreshes the update row and shows a dialog
     * whose positive button starts the APK download through DownloadApk when the download utility
     * allows it, or else hands off to the download manager screen.
     */
    public void updateApp() {
        if (null != version) {
            appInfo.setText("发现新版本" + version.getData().getMobileVersion());
            latest_version.setVisibility(View.VISIBLE);
            View view = getLayoutInflater().inflate(R.layout.checkver, null);
            TextView updateVersion = (TextView) view.findViewById(R.id.update_version);
            new AlertDialog.Builder(SettingActivity.this)
                    .setView(view)
                    .setTitle("检测到新版本")
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (DownLoadUtils.getInstance(getApplicationContext()).canDownload()) {
                                //获取下载链接下载
                                DownloadApk.downloadApk(
                                        getApplicationContext(),
                                        version.getData().getAndroidDownloadUrl(),
                                        "广东学习网更新",
                                        "广东学习网");
                            } else {
                                DownLoadUtils.getInstance(getApplicationContext()).skipToDownloadManager();
                            }
                        }
                    }).setNegativeButton("稍后更新", null).show();
            // Checked after the dialog is shown: when already newest it swaps to the newest
            // marker, otherwise it fills the dialog's version label.
            if (MainActivity.isNew) {
                newest.setVisibility(View.VISIBLE);
                latest_version.setVisibility(View.INVISIBLE);
            } else {
                updateVersion.setText("版本号:" + version.getData().getMobileVersion());
            }

        }
    }


}
