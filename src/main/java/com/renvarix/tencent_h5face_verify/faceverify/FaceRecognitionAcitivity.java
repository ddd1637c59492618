/*
 * Hosts a WebView showing the page from the "faceUrl" intent extra, and registers the activity
 * with the page's JavaScript as "h5face". Two public request methods check permissions: camera
 * alone with request code 17, or camera, audio and storage with code 18. Each one either reports a
 * grant to the chrome client or asks the system, and onRequestPermissionsResult finishes that flow
 * by reporting a grant, showing a settings dialog or closing the activity. Codes 33 to 35 carry
 * image results, which go to FaceVerifyHelper either directly or through image processing.
 * onDestroy tears down the WebView and any dialog still open.
 */
package com.renvarix.tencent_h5face_verify.faceverify;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renvarix.edu.guizhou.R;

import java.lang.reflect.Field;
import java.util.Objects;

import lib.common.util.StatusBarUtil;
import lib.common.util.image.process.ImageProcessContract;
import lib.common.util.image.process.ImageProcessRequest;

@SuppressLint({"NonConstantResourceId", "AddJavascriptInterface", "JavascriptInterface"})
public class FaceRecognitionAcitivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    private final String tag = getClass().getSimpleName();
    // Stored by requestCameraAndSomePermissionsNew so that a later grant or retry passes the same
    // value back to the chrome client.
    private boolean recordVideo;
    private WebView webView;
    private FaceWebChromeClient chromeClient;
    // Kept in a field so onDestroy can dismiss the dialog if it is still showing.
    AlertDialog permissionDialog;

    // The dialog cannot be cancelled. requestCode goes to the positive-button listener, and when a
    // result later arrives with code 17 or 18, onActivityResult runs the matching request again.
    private void showPermissionDialog(final int requestCode) {
        this.permissionDialog = new AlertDialog.Builder(this).setTitle("权限申请提示").setMessage("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！")
                .setPositiveButton("确定", new PermissionDialogPositiveListener(this, requestCode))
                .setNegativeButton("取消", new PermissionDialogNegativeListener(this)).setCancelable(false).show();
    }

    // If the camera is already granted, reports straight to the chrome client. Below API 23, where
    // there are no runtime requests, it shows the settings dialog instead. From API 23 it asks the
    // system with code 17, and the answer arrives in onRequestPermissionsResult.
    public void requestCameraPermission() {
        if (checkSdkPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Log.d(this.tag, "checkSelfPermission true");
            this.chromeClient.onCameraPermissionGranted();
            return;
        }
        Log.d(this.tag, "checkSelfPermission false");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showPermissionDialog(17);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            Log.d(this.tag, "shouldShowRequestPermissionRationale true");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 17);
        } else {
            Log.d(this.tag, "shouldShowRequestPermissionRationale false");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 17);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String message;
        // Code 18 is handled in this block and code 17 below it. Any other code, or an empty
        // result array (as when the request is interrupted), is ignored.
        if (requestCode != 17) {
            if (requestCode != 18 || grantResults.length <= 0) {
                return;
            }
            // The indexes follow the order used in requestCameraAndSomePermissionsNew: 0 is
            // camera, 1 is record audio and 2 is storage. Only the first denied permission is
            // examined.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // A denial with no rationale means the user chose not to be asked again, so only
                // the settings dialog can help. A denial that still has a rationale ends the flow
                // by closing the activity.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    Toast.makeText(this, "请前往设置->应用->权限中打开相机权限，否则功能无法正常运行", Toast.LENGTH_LONG).show();
                    showPermissionDialog(18);
                    return;
                }
                message = "onRequestPermissionsResult  camera deny";
            } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                    Toast.makeText(this, "请前往设置->应用->权限中打开录制权限，否则功能无法正常运行", Toast.LENGTH_LONG).show();
                    showPermissionDialog(18);
                    return;
                }
                message = "onRequestPermissionsResult  record deny";
            } else if (grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "请前往设置->应用->权限中打开存储权限，否则功能无法正常运行", Toast.LENGTH_LONG).show();
                    Log.d(this.tag, "onRequestPermissionsResult  sdcard shouldShowRequest false");
                    showPermissionDialog(18);
                    return;
                }
                message = "onRequestPermissionsResult  sdcard deny";
            } else {
                Log.d(this.tag, "onRequestPermissionsResult all grant");
                // Only when all three permissions are granted does the chrome client get the
                // recordVideo value saved when the request began.
                this.chromeClient.onVideoPermissionsGranted(this.recordVideo);
                return;
            }
            Log.d(this.tag, message);
            finishOnPermissionDenied();
            return;
        }
        if (grantResults.length <= 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(this.tag, "onRequestPermissionsResult grant");
            this.chromeClient.onCameraPermissionGranted();
            return;
        }
        // If the camera was denied and no rationale would be shown, the user is sent to the
        // settings dialog. Any other denial falls through and closes the activity.
        if (grantResults[0] == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            Log.d(this.tag, "onRequestPermissionsResult deny");
            showPermissionDialog(17);
            return;
        }
        Log.d(this.tag, "拒绝权限并且之前没有点击不再提醒");
        finishOnPermissionDenied();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Codes 17 and 18 match those given to showPermissionDialog. Running the request again
        // re-checks the permissions, then either reports a grant or asks the system again.
        if (requestCode == 17) {
            requestCameraPermission();
            return;
        }
        if (requestCode == 18) {
            requestCameraAndSomePermissionsNew(this.recordVideo);
            return;
        }
        if (requestCode == 33 || requestCode == 34 || requestCode == 35) {
            // For example, code 34 with RESULT_OK and an intent goes to image processing. Code 33,
            // any non-OK result for the three codes, or code 34 with no intent goes to
            // FaceVerifyHelper unchanged.
            if (requestCode == 33 || resultCode != RESULT_OK || (requestCode == 34 && intent == null)) {
                FaceVerifyHelper.getInstance().onActivityResult(requestCode, resultCode, intent);
                return;
            }
            // Code 34 takes the Uri from the returned intent, while code 35 uses the captureUri
            // held by FaceVerifyHelper.
            Uri data = requestCode == 34 ? intent.getData() : FaceVerifyHelper.getInstance().captureUri;
            // The processed result is delivered to ImageResultCallback.INSTANCE and does not come
            // back through this method.
            registerForActivityResult(new ImageProcessContract(), ImageResultCallback.INSTANCE).launch(new ImageProcessRequest(data, 79, 50), null);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.face_recognition_activity);
        this.webView = findViewById(R.id.wv_webview);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setWebViewClient(new FaceWebViewClient(this));
        // The chrome client is also kept in a field because both permission methods report grants
        // to it.
        this.chromeClient = new FaceWebChromeClient(this);
        this.webView.setWebChromeClient(this.chromeClient);
        FaceVerifyHelper helper = FaceVerifyHelper.getInstance();
        Context applicationContext = getApplicationContext();
        // Throws a NullPointerException at once if no helper instance is available.
        Objects.requireNonNull(helper);
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setTextZoom(100);
            settings.setAllowFileAccess(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setSupportMultipleWindows(false);
            settings.setLoadWithOverviewMode(true);
            settings.setAppCacheEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAppCacheMaxSize(Long.MAX_VALUE);
            // Cache and database files go in private app directories named "appcache" and
            // "databases", which getDir creates if they are missing.
            settings.setAppCachePath(applicationContext.getDir("appcache", Context.MODE_PRIVATE).getPath());
            settings.setDatabasePath(applicationContext.getDir("databases", Context.MODE_PRIVATE).getPath());
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // Removes a bridge object that older WebView versions add on their own under this
            // name.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            // Appends tokens to the existing user agent rather than replacing it.
            settings.setUserAgentString(settings.getUserAgentString() + ";webank/h5face;webank/1.0");
        }
        String faceUrl = getIntent().getStringExtra("faceUrl");
        if (webView != null) {

            webView.loadUrl(faceUrl);

            // Registers the activity itself under the name "h5face" for the page's JavaScript.
            this.webView.addJavascriptInterface(this, "h5face");
        }
        try {
            // From API 23 the content is drawn under a transparent status bar, and older versions
            // use the translucent status flag instead. Failures are only printed, so the page
            // still opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            // The helper is tried first. If it reports failure, the reflective flag below is
            // tried, and then the API 23 light status bar flag, each only if the one before did
            // not succeed.
            boolean darkModeSet = StatusBarUtil.setStatusBarDarkMode(this, true);
            if (!darkModeSet) {
                Window window = getWindow();
                if (window != null) {
                    // Meizu devices: set the dark status bar icon flag through reflection
                    try {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        Field darkIconFlagField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                        Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                        darkIconFlagField.setAccessible(true);
                        meizuFlagsField.setAccessible(true);
                        // ORs the dark-icon bit into the flags already set, keeping the others.
                        meizuFlagsField.setInt(attributes, darkIconFlagField.getInt(null) | meizuFlagsField.getInt(attributes));
                        window.setAttributes(attributes);
                        darkModeSet = true;
                    } catch (Exception ignored) {

                    }
                }
                if (!darkModeSet && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                    // LAYOUT_FULLSCREEN is passed again because setSystemUiVisibility replaces the
                    // earlier flags rather than adding to them.
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void finishOnPermissionDenied() {
        Toast.makeText(this, "用户拒绝了权限,退出刷脸", Toast.LENGTH_SHORT).show();
        // Several denial paths end here, so this guard avoids calling finish twice. The toast
        // still shows each time.
        if (isFinishing()) {
            return;
        }
        finish();
    }

    // Below API 23 permissions are granted at install time, so the package manager's answer stands
    // in for the runtime check.
    private int checkSdkPermission(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = ContextCompat.checkSelfPermission(this, permission);
            Log.d(this.tag, "checkSdkPermission >=23 " + result + " permission=" + permission);
            return result;
        }
        int checkPermission = getPackageManager().checkPermission(permission, getPackageName());
        Log.d(this.tag, "checkSdkPermission <23 =" + checkPermission);
        return checkPermission;
    }

    // Reports to the chrome client only when all three permissions are granted. Otherwise it asks
    // for all three together with code 18, including any already granted, and the array order sets
    // the result indexes read in onRequestPermissionsResult.
    public void requestCameraAndSomePermissionsNew(boolean recordVideo) {
        Log.d(this.tag, "requestCameraAndSomePermissionsNew");
        this.recordVideo = recordVideo;
        if (checkSdkPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                checkSdkPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                checkSdkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            this.chromeClient.onVideoPermissionsGranted(recordVideo);
            return;
        }
        Log.d(this.tag, "checkSelfPermissionNew false");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showPermissionDialog(18);
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.d(this.tag, "shouldShowRequestPermissionRationale true");
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 18);
            return;
        }
        Log.d(this.tag, "shouldShowRequestPermissionRationale false");
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 18);
    }

    @Override
    protected void onDestroy() {
        // The clients are detached before destroy so that no callbacks reach the finishing
        // activity. The field is set to null so this check also covers a second call.
        if (webView != null) {
            webView.clearHistory();
            this.webView.stopLoading();
            this.webView.setWebChromeClient(null);
            this.webView.setWebViewClient(null);
            this.webView.destroy();
            this.webView = null;
        }
        // A dialog still showing at destroy would leak its window, so it is dismissed first.
        if (permissionDialog != null) {
            if (permissionDialog.isShowing()) {
                this.permissionDialog.dismiss();
            }
            this.permissionDialog = null;
        }
        super.onDestroy();
    }
}
