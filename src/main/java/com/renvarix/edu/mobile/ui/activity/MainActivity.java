/*
 * Runs the app's main screen. Four bottom tabs swap lazily created fragments in one container, and
 * the screen also reports network changes with top snackbars, checks a server for a newer app
 * version and needs two back presses to exit. onCreate registers the event bus and download
 * receiver and sets up analytics. It then builds the first tab, reads the local version name and
 * only then starts the version check, which depends on that name. Tab switches come from clicks or
 * bus events, pass through tabClickListener into changeSelect and changeFragment, and are tracked
 * in currentId. Version results live in static fields that other classes can read.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.renvarix.edu.mobile.ui.fragment.CurriculumFragment;
import com.renvarix.edu.mobile.ui.fragment.HomeFragment;
import com.renvarix.edu.mobile.ui.fragment.LoginFragment;
import com.renvarix.edu.mobile.ui.fragment.NewsFragment;
import com.renvarix.edu.mobile.widget.mysnackbar.Prompt;
import com.renvarix.edu.mobile.widget.mysnackbar.TSnackbar;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.xiaopan.android.net.NetworkUtils;
import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_main)
    LinearLayout tvMain;
    @BindView(R.id.tv_dynamic)
    LinearLayout tvDynamic;
    @BindView(R.id.tv_message)
    LinearLayout tvMessage;
    @BindView(R.id.tv_person)
    LinearLayout tvPerson;
    /**
     * Neither this field nor viewLine carries a binding annotation, and neither is assigned in
     * this class; fragments are placed through the R.id.main_container id instead.
     */
    FrameLayout mainContainer;
    View viewLine;
    /**
     * Starts at the home tab id because initView shows HomeFragment first; tabClickListener
     * compares against this to ignore repeat taps on the visible tab.
     */
    private int currentId = R.id.tv_main;
    /**
     * Each tab's fragment stays null until its tab is first opened, and after that it is reused by
     * hide and show rather than recreated.
     */
    HomeFragment homeFragment;
    CurriculumFragment curriculumFragment;
    NewsFragment newsFragment;
    LoginFragment loginFragment;
    //判断是否退出
    private static Boolean isExit = false;
    /**
     * Holds the short-lived network-type notice, kept apart from snackBars.
     */
    private TSnackbar snackBar = null;
    /**
     * Holds the indefinite "no network" notice so that a later network change can dismiss it.
     */
    private TSnackbar snackBars = null;
    /**
     * Set to true when no update is needed, or when the check is skipped because the device is
     * offline or the server gives no version; set to false when the request fails.
     */
    public static boolean isNew = false;
    /**
     * HTML release notes from the server, rendered in the update dialog's WebView.
     */
    private String introduce;
    public static String serverVersion, localVersion, downloadurl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Network type comes from the base activity's check; only the no-network case needs action
        // at startup.
        int netConnect = inspectNet();
        EventBus.getDefault().register(this);
        DownloadApk.registerBroadcast(this);
        DownloadApk.removeFile(this);
        // Registers the activity with the application so that App.exit in exitByClick can close
        // it.
        App.getInstance().addACtivity(this);
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.enableEncrypt(true);
        initView();
        // If the package lookup fails, localVersion stays as before, possibly null;
        // VersionComparison then throws IllegalArgumentException, which checkVersion's general
        // catch swallows, so no update dialog appears.
        try {
            localVersion = String.valueOf(getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run after localVersion is filled, because the response handler compares against it.
        checkVersion();
        // Snackbars attach to the window's root view so they can drop in from the top over the
        // whole screen.
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content).getRootView();
        switch (netConnect) {
            case NETWORK_NONE:
                // LENGTH_INDEFINITE keeps the warning up until onNetChange dismisses it when a
                // connection returns; the action opens the system Wi-Fi settings.
                snackBars = TSnackbar.make(viewGroup, "温馨提示:当前无网络!!!", TSnackbar.LENGTH_INDEFINITE, TSnackbar.APPEAR_FROM_TOP_TO_DOWN);
                snackBars.addIcon(R.mipmap.login_logo, 100, 100);
                snackBars.setAction("设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                });
                snackBars.setPromptThemBackground(Prompt.ERROR);
                snackBars.show();
                break;
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content).getRootView();
        switch (netMobile) {
            case NETWORK_NONE:
                // snackBars is overwritten here, so if the connection drops twice in a row, only
                // the latest bar can be dismissed by the later branches.
                snackBars = TSnackbar.make(viewGroup, "温馨提示:当前无网络!!!", TSnackbar.LENGTH_INDEFINITE, TSnackbar.APPEAR_FROM_TOP_TO_DOWN);
                snackBars.addIcon(R.mipmap.login_logo, 100, 100);
                snackBars.setAction("设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                });
                snackBars.setPromptThemBackground(Prompt.ERROR);
                snackBars.show();
                break;
            case NETWORK_MOBILE:
                // Null until a no-network bar has been shown once; dismissing clears the
                // persistent warning before the short notice appears.
                if (snackBars != null) {
                    snackBars.dismiss();
                }
                snackBar = TSnackbar.make(viewGroup, "温馨提示:当前移动4G网络!!!", TSnackbar.LENGTH_SHORT, TSnackbar.APPEAR_FROM_TOP_TO_DOWN);
                snackBar.addIcon(R.mipmap.login_logo, 100, 100);
                snackBar.setPromptThemBackground(Prompt.SUCCESS);
                snackBar.show();
                break;
            case NETWORK_WIFI:
                if (snackBars != null) {
                    snackBars.dismiss();
                }
                snackBar = TSnackbar.make(viewGroup, "温馨提示:当前无线WIFI网络!!!", TSnackbar.LENGTH_SHORT, TSnackbar.APPEAR_FROM_TOP_TO_DOWN);
                snackBar.addIcon(R.mipmap.login_logo, 100, 100);
                snackBar.setPromptThemBackground(Prompt.SUCCESS);
                snackBar.show();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageDataEvent event) {
        if ("去选购".equals(event.message)) {
            // performClick goes through tabClickListener, so nothing happens if the second tab is
            // already showing.
            tvDynamic.performClick();
        } else if ("请先登录".equals(event.message)) {
            tvDynamic.performClick();
        } else if (Constant.EXTRUSION.equals(event.message)) {
            tvPerson.performClick();
            EventBus.getDefault().post(new MessageDataEvent("退出账号回到登录"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("主页面"); //统计页面
        MobclickAgent.onResume(this);       //统计时长

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("主页面");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initView() {
        tvMain.setSelected(true);
        homeFragment = new HomeFragment();
        // The fragment is added directly, without changeFragment, since no other fragment exists
        // yet to hide.
        getSupportFragmentManager().beginTransaction().add(R.id.main_container, homeFragment).commit();
        tvMain.setOnClickListener(tabClickListener);
        tvDynamic.setOnClickListener(tabClickListener);
        tvMessage.setOnClickListener(tabClickListener);
        tvPerson.setOnClickListener(tabClickListener);
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        // Ignores taps on the current tab; otherwise the highlight and the fragment are updated
        // first, and currentId is recorded last.
        public void onClick(View v) {
            if (v.getId() == currentId) {
                return;// 相同的状态，直接返回
            } else {
                changeSelect(v.getId());
                changeFragment(v.getId());
                currentId = v.getId();
            }

        }
    };

    // 根据id切换Fragment
    private void changeFragment(int id) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding everything first leaves exactly one tab's fragment visible, whichever ones were
        // created earlier.
        hideFragments(transaction);// 先隐藏所有已添加的Fragment
        if (id == R.id.tv_main) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                transaction.add(R.id.main_container, homeFragment);
            } else {
                transaction.show(homeFragment);
            }
        } else if (id == R.id.tv_dynamic) {
            if (curriculumFragment == null) {
                curriculumFragment = new CurriculumFragment();
                transaction.add(R.id.main_container, curriculumFragment);
            } else {
                transaction.show(curriculumFragment);
            }
        } else if (id == R.id.tv_message) {
            if (newsFragment == null) {
                newsFragment = new NewsFragment();
                transaction.add(R.id.main_container, newsFragment);
            } else {
                transaction.show(newsFragment);
            }
        } else if (id == R.id.tv_person) {
            if (loginFragment == null) {
                loginFragment = new LoginFragment();
                transaction.add(R.id.main_container, loginFragment);
            } else {
                transaction.show(loginFragment);
            }
        }

        // commitAllowingStateLoss lets switches caused by bus events succeed even after the
        // activity state has been saved, at the cost of losing that switch if the state is
        // restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Null fragments are skipped, since only tabs visited so far have a fragment in the container.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (curriculumFragment != null) {
            transaction.hide(curriculumFragment);
        }
        if (newsFragment != null) {
            transaction.hide(newsFragment);
        }
        if (loginFragment != null) {
            transaction.hide(loginFragment);
        }
    }

    /**
     * Clears all four highlights, then marks the one matching id; an id outside the four tabs
     * leaves none selected.
     */
    private void changeSelect(int id) {
        tvMain.setSelected(false);
        tvDynamic.setSelected(false);
        tvMessage.setSelected(false);
        tvPerson.setSelected(false);
        switch (id) {
            case R.id.tv_dynamic:
                tvDynamic.setSelected(true);
                break;
            case R.id.tv_main:
                tvMain.setSelected(true);
                break;
            case R.id.tv_message:
                tvMessage.setSelected(true);
                break;
            case R.id.tv_person:
                tvPerson.setSelected(true);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, including back; back presses go to exitByClick, which
        // decides whether to exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitByClick();
        }
        return false;
    }

    private void exitByClick() {
        // First press: set the flag and start a one-second timer that clears it. A second press
        // inside that window exits. Example: presses at 0 ms and 600 ms exit; presses at 0 ms and
        // 1500 ms show the prompt twice.
        if (!isExit) {
            isExit = true;
            ToastUtils.toastS(MainActivity.this, "再按一次退出程序");
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出

                }
            }, 1000);// 1秒后重置退出标记
        } else {
            // Lets analytics record the session end before the application closes its activities.
            MobclickAgent.onKillProcess(this);
            App.getInstance().exit();

        }
    }

    /**
     * 登录页通过本界面申请权限, 结果交给登录页
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results come back to the activity, so they are forwarded by hand; if the
        // login tab was never opened, there is no fragment and the result is dropped.
        if (loginFragment != null) {
            loginFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels network requests tagged with this activity and unregisters the bus and broadcast
        // receiver set up in onCreate, so no callbacks reach a destroyed activity.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        DownloadApk.unregisterBroadcast(this);
    }


    /**
     * 检查更新
     */

    public void checkVersion() {
        // When offline, no request is sent and the app is treated as current.
        if (NetworkUtils.isConnectedByState(this)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("siteId", Constant.SITEID);

            OkHttpUtils.post()
                    .url("https://api.learning-portal.example/edu-gateway/rest/clientinfo")
                    .params(map)
                    .build()
                    .execute(new GenericsCallback<UpdateSoftBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            isNew = false;
                            System.out.println("hehe");
                        }

                        @Override
                        public void onResponse(UpdateSoftBean response, int id) {
                            // A response code equal to Constant.EXTRUSION means the session was
                            // taken over; the event makes this activity's own handler switch tabs,
                            // and finish closes it.
                            if (Constant.EXTRUSION.equals(response.getCode())) {
                                ToastUtils.toastS(MainActivity.this, "您的账号在其它端口登录,请重新登录");
                                EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                                finish();
                            } else {
                                // Assumes getData is non-null in the non-EXTRUSION case; the
                                // update info is also stored on App for other screens.
                                serverVersion = response.getData().getMobileVersion();
                                downloadurl = response.getData().getAndroidDownloadUrl();
                                introduce = response.getData().getVersiondescription();
                                App.getInstance().setUpdateSoftBean(response);
                                try {
                                    if (serverVersion != null && !"".equals(serverVersion)) {
                                        // Only a strictly newer server version, where the
                                        // comparison returns 1, opens the dialog; an equal or
                                        // older one marks the app as current.
                                        if (VersionComparison(serverVersion, localVersion) == 1) {
                                            View view = getLayoutInflater().inflate(R.layout.checkver, null);
                                            TextView updateVersion = (TextView) view.findViewById(R.id.update_version);
                                            WebView UpdateFeature = (WebView) view.findViewById(R.id.update_feature);
                                            new AlertDialog.Builder(MainActivity.this).setView(view).setTitle("检测到新版本")
                                                    .setPositiveButton("立即更新",
                                                            new DialogInterface.OnClickListener() {

                                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                                    // If the download helper says it can download, the
                                                                    // APK is fetched with a notification title;
                                                                    // otherwise the user is sent to the download
                                                                    // manager, for example to re-enable it.
                                                                    if (DownLoadUtils.getInstance(getApplicationContext()).canDownload()) {
                                                                        DownloadApk.downloadApk(getApplicationContext(), downloadurl, "广东学习网更新", "广东学习网");
                                                                    } else {
                                                                        DownLoadUtils.getInstance(getApplicationContext()).skipToDownloadManager();
                                                                    }
                                                                }
                                                            }).setNegativeButton("稍后更新", null).show();
                                            // The dialog's views were inflated before show, so
                                            // filling them afterwards still updates the displayed
                                            // dialog.
                                            updateVersion.setText("版本号:" + serverVersion);
                                            UpdateFeature.loadDataWithBaseURL(null, introduce, "text/html", "UTF-8", null);
                                        } else {
                                            isNew = true;
                                        }
                                    } else {
                                        isNew = true;
                                    }
                                } catch (NumberFormatException e) {
                                    System.out.println("------------------NumberFormatException");
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    System.out.println("------------------Exception");
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        } else {
            isNew = true;
        }
    }

    /**
     * 获取本地软件版本号
     */
    public String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        // versionName is the human-readable string such as "2.1.0" that VersionComparison parses,
        // not the integer versionCode.
        String version = packInfo.versionName;
        return version;
    }

    /**
     * 版本比较
     */
    public static int VersionComparison(String versionServer, String versionLocal) {
        String version1 = versionServer;
        String version2 = versionLocal;
        int result = -1;
        if (version1 == null || version1.length() == 0 || version2 == null || version2.length() == 0)
            throw new IllegalArgumentException("Invalid parameter!");

        int index1 = 0;
        int index2 = 0;
        // Each pass reads one numeric segment from each string; on a tie, both indexes jump past
        // the dot that getValue stopped at. Example: "1.10" against "1.9" ties on 1, then 10 > 9
        // gives 1.
        while (index1 < version1.length() && index2 < version2.length()) {
            int[] number1 = getValue(version1, index1);
            int[] number2 = getValue(version2, index2);

            if (number1[0] < number2[0]) {
                result = -1;
                break;
            } else if (number1[0] > number2[0]) {
                result = 1;
                break;
            } else {
                result = 0;
                index1 = number1[1] + 1;
                index2 = number2[1] + 1;
            }
        }

        // 索引会越过末尾，所以只有仍在范围内的一方才有剩余部分
        if (result == 0 && (index1 < version1.length() || index2 < version2.length())) {
            // Example: "1.2" against "1.2.0" — after two ties index1 is 4, beyond length 3, while
            // index2 is 4 < 5, so the result is -1 and the longer string counts as newer even with
            // a trailing zero.
            result = index1 < version1.length() ? 1 : -1;
        }

        return result;
    }


    /**
     * Reads digits from index up to the next dot or the end, and returns {segment value, index
     * where reading stopped}. Example: getValue("3.14", 2) gives {14, 4}.
     */
    public static int[] getValue(String version, int index) {
        int[] value_index = new int[2];
        StringBuilder sb = new StringBuilder();
        while (index < version.length() && version.charAt(index) != '.') {
            sb.append(version.charAt(index));
            index++;
        }

        // An empty segment, as in "1..2", or any non-digit character makes parseInt throw
        // NumberFormatException.
        value_index[0] = Integer.parseInt(sb.toString());
        value_index[1] = index;

        return value_index;
    }
}
