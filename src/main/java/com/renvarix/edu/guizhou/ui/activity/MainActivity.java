/*
 * Hosts the app's four-tab main screen. A bottom bar of four LinearLayout tabs swaps fragments in
 * R.id.main_container, creating each fragment on its first visit and afterwards only hiding and
 * showing it. On creation it binds views, registers with EventBus and the download broadcast,
 * shows a persistent no-network snackbar when needed, and sends a version check whose reply may
 * open an update dialog and sets the static isNew flag. EventBus messages can switch tabs from
 * elsewhere, network changes reported by BaseActivity replace the snackbar, and exiting needs a
 * second back press within one second.
 */
package com.renvarix.edu.guizhou.ui.activity;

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
import com.renvarix.edu.guizhou.ui.fragment.CurriculumFragment;
import com.renvarix.edu.guizhou.ui.fragment.HomeFragment;
import com.renvarix.edu.guizhou.ui.fragment.LoginFragment;
import com.renvarix.edu.guizhou.ui.fragment.NewsFragment;
import com.renvarix.edu.guizhou.widget.mysnackbar.Prompt;
import com.renvarix.edu.guizhou.widget.mysnackbar.TSnackbar;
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
	CurriculumFragment curriculumFragment;
	HomeFragment homeFragment;
	LoginFragment loginFragment;
	NewsFragment newsFragment;
	@BindView(R.id.tv_main)
	LinearLayout tvMain;
	@BindView(R.id.tv_dynamic)
	LinearLayout tvDynamic;
	@BindView(R.id.tv_message)
	LinearLayout tvMessage;
	@BindView(R.id.tv_person)
	LinearLayout tvPerson;
	FrameLayout mainContainer;
	View viewLine;
	/**
	 * Id of the tab now shown. It starts as tv_main to match the tab selected in initView, and the
	 * click listener uses it to ignore repeat clicks on the open tab.
	 */
	private int currentId = R.id.tv_main;

	/**
	 * These are public static, so they outlive this instance. localVersion is filled in onCreate
	 * and the other two by the checkVersion reply.
	 */
	public static String serverVersion, localVersion, downloadurl;
	/**
	 * Back-press flag for exitByClick: true during the one-second window after a first press, then
	 * cleared by a Timer.
	 */
	private static Boolean isExit = false;
	/**
	 * Set true when no update is offered (no network, a blank server version, or a comparison
	 * result other than 1), and false when the version request fails.
	 */
	public static boolean isNew = false;
	private String introduce;
	/**
	 * snackBars holds the indefinite no-network bar so a later Wi-Fi or mobile change can dismiss
	 * it; snackBar holds the short connection notices.
	 */
	private TSnackbar snackBar = null, snackBars = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views must be bound before initView touches the tab layouts.
		ButterKnife.bind(this);
		// inspectNet comes from BaseActivity; its result is only compared against NETWORK_NONE
		// below.
		int netConnect = inspectNet();
		EventBus.getDefault().register(this);
		// Registered here and unregistered in onDestroy, as is the EventBus subscription above.
		DownloadApk.registerBroadcast(this);
		DownloadApk.removeFile(this);
		App.getInstance().addACtivity(this);
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.enableEncrypt(true);
		initView();
		// If the version name cannot be read, localVersion keeps its previous static value (null
		// on first launch). The later comparison then throws IllegalArgumentException, which
		// checkVersion's catch absorbs.
		try {
			localVersion = String.valueOf(getVersionName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after localVersion is set because the reply compares against it.
		checkVersion();

		ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content).getRootView();
		switch (netConnect) {
			case NETWORK_NONE:
				// LENGTH_INDEFINITE keeps the bar up until onNetChange dismisses it; its action
				// opens the system Wi-Fi settings.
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
			default:
				break;
		}
	}

	@Override
	public void onNetChange(int netMobile) {
		super.onNetChange(netMobile);
		ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content).getRootView();
		switch (netMobile) {
			case NETWORK_NONE:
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
			default:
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
		MobclickAgent.onResume(this);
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

	/**
	 * 主界面4个Fragment初始化布局，默认显示第一个
	 */
	private void initView() {
		// The home tab starts selected and its fragment is added here, matching the initial
		// currentId; the other fragments wait for their first click.
		tvMain.setSelected(true);
		//初始化Fragment
		homeFragment = new HomeFragment();
		//初始化显示第一个Fragment
		getSupportFragmentManager().beginTransaction().add(R.id.main_container, homeFragment).commit();
		tvMain.setOnClickListener(tabClickListener);
		tvDynamic.setOnClickListener(tabClickListener);
		tvMessage.setOnClickListener(tabClickListener);
		tvPerson.setOnClickListener(tabClickListener);
	}

	/**
	 * 根据当前的点击改变Fragment的显示
	 */

	private void changeFragment(int id) {
		// Hides every fragment created so far, then adds the chosen one on its first visit or
		// shows the kept instance, so each tab keeps its state between visits.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		hideFragments(ft);
		if (id == R.id.tv_main) {
			if (homeFragment == null) {
				homeFragment = new HomeFragment();
				ft.add(R.id.main_container, homeFragment);
			} else {
				ft.show(homeFragment);
			}
		} else if (id == R.id.tv_dynamic) {
			if (curriculumFragment == null) {
				curriculumFragment = new CurriculumFragment();
				ft.add(R.id.main_container, curriculumFragment);
			} else {
				ft.show(curriculumFragment);
			}

		} else if (id == R.id.tv_message) {
			if (newsFragment == null) {
				newsFragment = new NewsFragment();
				ft.add(R.id.main_container, newsFragment);
			} else {
				ft.show(newsFragment);
			}
		} else if (id == R.id.tv_person) {
			if (loginFragment == null) {
				loginFragment = new LoginFragment();
				ft.add(R.id.main_container, loginFragment);
			} else {
				ft.show(loginFragment);
			}
		}
		// commitAllowingStateLoss lets the switch go through even after the activity state is
		// saved, for example when an event triggers it, but such a change may not be restored.
		ft.commitAllowingStateLoss();
	}


	/**
	 * 隐藏所有的Fragment
	 *
	 * @param ft 当前的Fragment事务
	 */
	private void hideFragments(FragmentTransaction ft) {
		if (homeFragment != null) {
			ft.hide(homeFragment);
		}
		if (curriculumFragment != null) {
			ft.hide(curriculumFragment);
		}
		if (newsFragment != null) {
			ft.hide(newsFragment);
		}
		if (loginFragment != null) {
			ft.hide(loginFragment);
		}
	}

	/**
	 * 点击按钮切换 Fragment的View的显示
	 */
	private View.OnClickListener tabClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// currentId is updated last, after the selection and fragment have changed.
			if (v.getId() != currentId) {
				changeSelect(v.getId());
				changeFragment(v.getId());
				currentId = v.getId();
			}

		}
	};

	/**
	 * Clears all four tabs first so exactly one ends up selected; an unknown id leaves none
	 * selected.
	 */
	private void changeSelect(int id) {
		tvMain.setSelected(false);
		tvDynamic.setSelected(false);
		tvMessage.setSelected(false);
		tvPerson.setSelected(false);
		switch (id) {
			case R.id.tv_main:
				tvMain.setSelected(true);
				break;
			case R.id.tv_dynamic:
				tvDynamic.setSelected(true);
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
		// Back presses go to exitByClick instead of super.onKeyDown, and every key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitByClick();
		}
		return false;
	}

	private void exitByClick() {

		// Example: a press at 0 ms sets the flag and shows a toast. A second press before the
		// Timer fires at 1000 ms exits, while one after it starts the cycle again.
		if (!isExit) {
			isExit = true;
			ToastUtils.toastS(this, "再按一次退出程序");
			Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false;
				}
			}, 1000);
		} else {
			// Reports the process end to the analytics agent before App.exit runs.
			MobclickAgent.onKillProcess(this);
			App.getInstance().exit();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases what onCreate registered.
		OkHttpUtils.getInstance().cancelTag(this);
		EventBus.getDefault().unregister(this);
		DownloadApk.unregisterBroadcast(this);
	}

	/*******************************************
	 * app版本
	 *********************************************/
	/**
	 * 获取服务器中UpdateSoftBean中的MobileVersion，判断是否更新软件版本
	 */
	public void checkVersion() {
		// Without a connection no request is sent and isNew is set true.
		if (NetworkUtils.isConnectedByState(this)) {
			Map<String, String> map = new HashMap<>();
			map.put("siteId", Constant.SITEID);
			OkHttpUtils.post().url("https://api.edu-portal.example/edu-gateway/rest/clientinfo").params(map).build().execute(new GenericsCallback<UpdateSoftBean>
					(new JsonGenericsSerializator()) {
				@Override
				public void onError(Call call, Exception e, int i) {
					isNew = false;
					System.out.println("hehe");

				}

				@Override
				public void onResponse(final UpdateSoftBean response, int i) {
					// A reply coded Constant.EXTRUSION shows a re-login toast, broadcasts the
					// event (this activity's own subscriber receives it too) and closes this
					// activity.
					if (Constant.EXTRUSION.equals(response.getCode())) {
						ToastUtils.toastS(MainActivity.this, "您的账号在其它端口登录,请重新登录");
						EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
						finish();
					} else {
						serverVersion = response.getData().getMobileVersion();
						downloadurl = response.getData().getAndroidDownloadUrl();
						introduce = response.getData().getVersiondescription();
						// The whole reply is stored on the App singleton.
						App.getInstance().setUpdateSoftBean(response);
						try {
							if (serverVersion == null || "".equals(serverVersion)) {
								isNew = true;

							} else {
								// Example: server "1.2" against local "1.1" compares 1 with 1,
								// then 2 with 1, and returns 1, which opens the dialog. Any other
								// result sets isNew.
								int haveNewVersion = VersionComparison(serverVersion, localVersion);
								if (haveNewVersion == 1) {
									View checkver = getLayoutInflater().inflate(R.layout.checkver, null);
									TextView updateversion = (TextView) checkver.findViewById(R.id.update_version);
									WebView updatefeature = (WebView) checkver.findViewById(R.id.update_feature);
									AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this)
											.setView(checkver)
											.setTitle("检测到新版本")
											.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													// If DownLoadUtils reports that downloading is
													// available, the APK at downloadurl is fetched;
													// otherwise the user is sent to the download
													// manager.
													if (DownLoadUtils.getInstance(getApplicationContext()).canDownload
															()) {

														DownloadApk.downloadApk(getApplicationContext(), downloadurl,
																"贵州继教更新", "贵州继教");

													} else {
														DownLoadUtils.getInstance(getApplicationContext())
																.skipToDownloadManager();
													}
												}
											})
											.setNegativeButton("稍后更新", null);
									alertDialog.show();
									// The inflated views are filled after show. They belong to the
									// dialog's content view, so the text still appears.
									updateversion.setText("版本号:" + serverVersion);
									updatefeature.loadDataWithBaseURL(null, introduce, "text/html", "UTF-8", null);
								} else {
									isNew = true;
								}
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

	/*******************************************
	 * 获取app版本号
	 *********************************************/
	public String getVersionName() throws Exception {
		PackageManager packageManager = getPackageManager();
		PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
		String version = packInfo.versionName;
		return version;

	}

	/**
	 * 服务器版本和本地版本比较
	 * 如果服务器版本号大于本地版本号返回1
	 * 如果服务器版本号等于本地版本号返回0
	 * 如果服务器版本号小于本地版本号返回-1
	 *
	 */
	public static int VersionComparison(String version1, String version2) {
		// Starts at -1 so an early return, taken when version1's part is smaller, reports -1.
		int comparisonResult = -1;
		if (version1 == null || version1.length() == 0 || version2 == null || version2.length() == 0) {
			throw new IllegalArgumentException("Invalid parameter!");

		}
		int index1 = 0;
		int index2 = 0;
		// Walks both strings part by part. getValue returns each part's number and the index where
		// it stopped, and the next part begins one past that '.'.
		while (index1 < version1.length() && index2 < version2.length()) {
			int[] number1 = getValue(version1, index1);
			int[] number2 = getValue(version2, index2);
			if (number1[0] < number2[0]) {
				return comparisonResult;
			} else if (number1[0] > number2[0]) {
				comparisonResult = 1;
				return comparisonResult;
			} else {
				index1 = number1[1] + 1;
				index2 = number2[1] + 1;
			}

		}
		if (index1 == version1.length() && index2 == version2.length()) {
			comparisonResult = 0;
		} else if (index1 < version1.length()) {
			comparisonResult = 1;
		}
		return comparisonResult;
	}

	/**
	 * 根据参数version和index的给定的位置来截取对应位点的版本号数字
	 *
	 */
	public static int[] getValue(String version, int index) {
		// value_index[0] holds the parsed number and value_index[1] the index of the '.' or the
		// string's end.
		int[] value_index = new int[2];
		StringBuilder sb = new StringBuilder();
		while (index < version.length() && version.charAt(index) != '.') {
			sb.append(version.charAt(index));
			index++;
		}
		// An empty part, as in "1..2", or a non-digit character makes Integer.parseInt throw
		// NumberFormatException. Example: getValue("10.3", 0) returns {10, 2}.
		value_index[0] = Integer.parseInt(sb.toString());
		value_index[1] = index;
		return value_index;
	}

}
