/*
 * Plays an on-demand course video full screen with the PLDroid player, resumes at the saved lesson
 * position, and reports study progress to a gateway while it plays. onCreate checks the network,
 * builds the stream path from the Cwno extra, configures the player and registers its callbacks.
 * onPrepared then seeks to the saved second, and playOn starts playback along with two main-thread
 * timers. One timer sends a heartbeat and the other uploads the current position, both through
 * submitVideoTime, and every place that pauses the video also removes both timers. Player errors
 * either finish the screen or schedule a reconnect on mHandler, and network changes arrive through
 * onNetChange.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoView;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.broadcastReceiver.ScreenListener;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.builder.PostFormBuilder;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.utils.SIMCardInfo;
import com.renvarix.edu.mobile.utils.Utils;
import com.renvarix.edu.mobile.widget.MediaController;
import com.renvarix.edu.mobile.widget.mysnackbar.Prompt;
import com.renvarix.edu.mobile.widget.mysnackbar.TSnackbar;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Passes itself to the media controller widget as the player control and as the widget's callback,
 * whose edit() returns to the course details screen.
 */
public class VideoViewActivity extends BaseActivity implements IMediaController.MediaPlayerControl, MediaController.KMediaController {
    private static final String TAG = VideoViewActivity.class.getSimpleName();
    /**
     * Last toast shown by showToastTips, cancelled before the next one so tips replace each other
     * rather than queue.
     */
    private Toast mToast = null;
    private String mVideoPath = null;
    /**
     * Index cycled by onClickSwitchScreen. It starts at the fit-parent value even though onCreate
     * displays the video at 16:9, so the first switch steps on from fit-parent.
     */
    private int mDisplayAspectRatio = PLVideoView.ASPECT_RATIO_FIT_PARENT;
    /**
     * True until the first onResume and again after each onPause. While it is set, toasts are
     * suppressed, unlocks are deferred and a reconnect message finishes the screen.
     */
    private boolean mIsActivityPaused = true;
    /**
     * Set by an unlock that arrives while the activity is paused; onResume consumes it and plays
     * on.
     */
    private boolean mUnlockedWhilePaused;
    private static final int MESSAGE_ID_RECONNECTING = 0x01;
    private View mCoverView = null;
    private View mLoadingView;
    /**
     * Passed to the player as the live-streaming option; onCreate sets it to 0 before configuring,
     * so the delay-optimisation branch is not taken.
     */
    private int mIsLiveStreaming = 0;
    private PLVideoView mVideoView;
    private MediaController mMediaController;
    private ScreenListener screenListener;
    private View mContainer;
    private TSnackbar noSnackBar = null;

    /**
     * Builds a fresh option set and applies it to the view, so it must run after mVideoView is
     * found; onError calls it again with software decoding before a reconnect. Both timeouts are
     * 10,000 ms and the probe size is 131,072 bytes.
     */
    private void setOptions(int codecType) {
        AVOptions options = new AVOptions();

        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000); //连接超时,单位ms
        options.setInteger(AVOptions.KEY_GET_AV_FRAME_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_PROBESIZE, 128 * 1024);
        // 若视频为直播，开启以下设置可以有效进行实时性的优化
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, mIsLiveStreaming);
        if(mIsLiveStreaming == 1) {
            options.setInteger(AVOptions.KEY_DELAY_OPTIMIZATION, 1);
        }
        options.setInteger(AVOptions.KEY_MEDIACODEC, codecType);
        // With start-on-prepared off, the player waits in onPrepared so the seek and playOn can
        // run before playback begins.
        options.setInteger(AVOptions.KEY_START_ON_PREPARED, 0);
        mVideoView.setAVOptions(options);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //关闭休眠
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mVideoView = (PLVideoView) findViewById(R.id.VideoView);

        // 用来放置封面的 ImageView
        mCoverView = (ImageView) findViewById(R.id.CoverView);
        mVideoView.setCoverView(mCoverView);
        //查找包含VideoView的容器
        mContainer=findViewById(R.id.container);
        // 显示 loading 状态的 View，断线重连时可以提示用户
        mLoadingView = findViewById(R.id.LoadingView);
        // 设置 loading 状态显示的 View
        mVideoView.setBufferingIndicator(mLoadingView);
        mLoadingView.setVisibility(View.VISIBLE);

        // Extras are read before the network check so the dialog and snackbar actions already have
        // courseid. The two ints use getInt, which yields 0 when missing, so a missing
        // lessonlocation starts from the beginning.
        cwno = getIntent().getStringExtra("Cwno");
        Cwname = getIntent().getStringExtra("Cwname");
        courseid = getIntent().getStringExtra("courseId");
        coursewareid = getIntent().getStringExtra("coursewareid");
        studystatus=getIntent().getStringExtra("studystatus");
        lessonlocations = getIntent().getExtras().getInt("lessonlocation");
        lessonprocess = getIntent().getExtras().getInt("lessonprocess");
        // The network type picks the branch. With no network the method returns before mVideoPath
        // is set, and onNetChange later uses that null path to recreate the screen.
        int netConnect=inspectNet();
        ViewGroup group = (ViewGroup) this.findViewById(android.R.id.content).getRootView();
        switch (netConnect) {
            // On mobile data the confirm button only closes the dialog and the setup below
            // continues; cancel returns to course details.
            case NETWORK_MOBILE:
                mVideoView.pause();
                handler.removeCallbacks(runnable);
                getHandler.removeCallbacks(getRunnable);
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示!")
                        .setMessage("当前移动4G网络,是否继续播放.")
                        .setPositiveButton("确定", null)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 返回课程详情页面
                                Bundle data = new Bundle();
                                data.putString("courseId", courseid);
                                data.putString("from", "2");
                                startActivity(new Intent(VideoViewActivity.this, CourseDetailsActivity.class).putExtras(data));
                                finish();
                            }
                        })
                        .show();
                break;
            case NETWORK_NONE:
                mVideoView.pause();
                handler.removeCallbacks(runnable);
                getHandler.removeCallbacks(getRunnable);
                //设置自定义布局
                noSnackBar = TSnackbar.make(group, "温馨提示:当前无网络!!!", TSnackbar.LENGTH_INDEFINITE, TSnackbar.APPEAR_FROM_BOTTOM_TO_TOP);
                noSnackBar.addIcon(R.mipmap.login_logo, 100, 100);
                noSnackBar.setAction("设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转设置界面
                        startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                    }
                });
                noSnackBar.setPromptThemBackground(Prompt.ERROR);
                noSnackBar.show();
                // 无网络时不再初始化播放
                return;
            case NETWORK_WIFI:
                ToastUtils.toastL(this, "温馨提示:当前使用WIFI无线网络播放!!!");
                break;
        }

        // The path is built only from cwno, so a missing Cwno extra leaves the text null inside
        // the path.
        mVideoPath = "http://media.edu-portal.example/key_" + cwno + ".mp4";
        mIsLiveStreaming = 0;
        // Passed unchanged to setOptions as the media codec choice.
        int codec = 2;

        setOptions(codec);
        /**
         * 注册 listener，功能如函数名所示(具体作用可以参考 MediaPlayer 相关资料)：
         * 准备完成：mOnPreparedListener
         * 视频信息：mOnInfoListener
         * 视频尺寸变化事件：mOnVideoSizeChangedListener
         * 播放完成：mOnCompletionListener
         * 播放错误：mOnErrorListener
         */
        mVideoView.setOnPreparedListener(onPreparedListener);
        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnSeekCompleteListener(mOnSeekCompleteListener);
        mVideoView.setOnErrorListener(mOnErrorListener);

        // Set after the listeners are registered, so they are in place when the player opens the
        // path.
        mVideoView.setVideoPath(mVideoPath);

        // The view shows 16:9 from the start, while mDisplayAspectRatio keeps its initial value.
        mVideoView.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_16_9);

        //提供控制器
        MediaController.Builder builder = new MediaController.Builder(this, this)
                .withVideoTitle(Cwname)
                .kMediaController(this)
                .canControlBrightness(true)
                .canControlVolume(true)
                .canSeekVideo(isSeekTo())
                .exitIcon(R.mipmap.video_top_back)
                .pauseIcon(R.mipmap.ic_media_pause)
                .playIcon(R.mipmap.ic_media_play)
                .shrinkIcon(R.mipmap.ic_media_fullscreen_shrink)
                .stretchIcon(R.mipmap.ic_media_fullscreen_stretch);
        // The controller's seek control came from isSeekTo once, when the builder was made.
        mMediaController = new MediaController(builder);
        mVideoView.setMediaController(mMediaController);
        //屏幕管理
        screenListener = new ScreenListener(this);
        // Screen on and screen off both pause the video and clear the timers. Only the unlock
        // event resumes, directly through playOn or, when the activity is paused, through the
        // deferred flag.
        screenListener.begin(new ScreenListener.ScreenStateListener ()
        {//返回屏幕的锁屏状态
            @Override
            public void onScreenOn()//开屏
            {
                mVideoView.pause();
                handler.removeCallbacks(runnable);
                getHandler.removeCallbacks(getRunnable);
            }
            @Override
            public void onScreenOff()//锁屏
            {
                mVideoView.pause();
                handler.removeCallbacks(runnable);
                getHandler.removeCallbacks(getRunnable);
            }
            @Override
            public void onUserPresent()//解锁
            {
                // Unlocking while the activity is in the background leaves playback paused until
                // the activity resumes.
                if (mIsActivityPaused) {
                    mUnlockedWhilePaused = true;
                    return;
                }
                // As in onPrepared, so after unlocking, the first heartbeat and the first position
                // upload are again 30 s and 120 s away.
                playOn();
            }
        });
    }
    /**
     * Seeking is off for studystatus "01" and "02" and on for anything else, including a missing
     * extra, because equals is called on the literal. For example "02" gives false and "03" gives
     * true.
     */
    public boolean isSeekTo(){
        if ("02".equals(studystatus)||"01".equals(studystatus)){
            return false;
        }else {
            return true;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        mIsActivityPaused = false;
        MobclickAgent.onPageStart("视频播放");
        // Playback restarts here only after an unlock seen while in the background; otherwise a
        // video paused by onPause stays paused on return.
        if (mUnlockedWhilePaused) {
            mUnlockedWhilePaused = false;
            playOn();
        }
    }

    /**
     * Plays on with the first heartbeat and position upload 30 s and 120 s away, replacing the
     * timers still posted.
     */
    private void playOn() {
        mVideoView.start();
        // Removing first keeps a single pending post of each runnable, because postDelayed does
        // not replace an earlier one. Without this, a call from onPrepared followed by a reconnect
        // would run two heartbeat chains.
        handler.removeCallbacks(runnable);
        getHandler.removeCallbacks(getRunnable);
        // For example, started at t=0, heartbeats go out at 30, 45, 60 s and so on, since the
        // runnable reposts every 15 s. Position uploads go out at 120, 150, 180 s, reposting every
        // 30 s.
        handler.postDelayed(runnable, 30000);
        getHandler.postDelayed(getRunnable, 120000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the reference means a toast shown before the pause is not cancelled by the next
        // tip.
        mToast = null;
        mIsActivityPaused = true;
        mVideoView.pause();
        MobclickAgent.onPageEnd("视频播放");
        handler.removeCallbacks(runnable);
        getHandler.removeCallbacks(getRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // screenListener is still null when onCreate returned early for no network, hence the
        // check before unregistering.
        mVideoView.stopPlayback();
        handler.removeCallbacks(runnable);
        getHandler.removeCallbacks(getRunnable);
        if (screenListener != null) {
            screenListener.unregisterListener();
        }
    }

    /**
     * Cycles through five aspect ratios; the modulo keeps the index within 0 to 4. The toast
     * reports the ratio the view reads back rather than the raw index.
     */
    public void onClickSwitchScreen(View v) {
        mDisplayAspectRatio = (mDisplayAspectRatio + 1) % 5;
        mVideoView.setDisplayAspectRatio(mDisplayAspectRatio);
        switch (mVideoView.getDisplayAspectRatio()) {
            case PLVideoView.ASPECT_RATIO_ORIGIN:
                showToastTips("Origin mode");
                break;
            case PLVideoView.ASPECT_RATIO_FIT_PARENT:
                showToastTips("Fit parent !");
                break;
            case PLVideoView.ASPECT_RATIO_PAVED_PARENT:
                showToastTips("Paved parent !");
                break;
            case PLVideoView.ASPECT_RATIO_16_9:
                showToastTips("16 : 9 !");
                break;
            case PLVideoView.ASPECT_RATIO_4_3:
                showToastTips("4 : 3 !");
                break;
            default:
                break;
        }
    }

    /**
     * 准备完毕，会在该回调内调用 start() 以启动播放
     */
    private PLMediaPlayer.OnPreparedListener onPreparedListener = new PLMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(PLMediaPlayer plMediaPlayer) {
            Log.e("_____plMediaPlayer______",plMediaPlayer.toString());
            Log.e("------mVideoView-----",mVideoView.toString());
            //修改播放的位置
            mVideoView.seekTo(lessonlocations*1000);
            //发送给后台 30s 心跳, 获取云端一次 120s; prepared again after a reconnect, so timers
            // still posted are replaced.
            playOn();
        }
    };

    /**
     * 视频相关信息回调
     */
    private PLMediaPlayer.OnInfoListener mOnInfoListener = new PLMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(PLMediaPlayer plMediaPlayer, int what, int extra) {
            Log.d(TAG, "onInfo: " + what + ", " + extra);
            // Returning false leaves the info event unhandled by this listener.
            return false;
        }
    };


    /**
     * 播放过程中发生错误会调用该回调
     */
    private PLMediaPlayer.OnErrorListener mOnErrorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer mp, int errorCode) {
            // Only timeouts, disconnects, IO errors and hardware decode failure ask for a
            // reconnect; every other code, including the unknown one, ends the screen. Returning
            // true keeps onCompletion from running either way.
            boolean isNeedReconnect = false;
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case PLMediaPlayer.ERROR_CODE_INVALID_URI:
                    showToastTips("Invalid URL !");
                    break;
                case PLMediaPlayer.ERROR_CODE_404_NOT_FOUND:
                    showToastTips("404 resource not found !");
                    break;
                case PLMediaPlayer.ERROR_CODE_CONNECTION_REFUSED:
                    showToastTips("Connection refused !");
                    break;
                case PLMediaPlayer.ERROR_CODE_CONNECTION_TIMEOUT:
                    showToastTips("Connection timeout !");
                    isNeedReconnect = true;
                    break;
                case PLMediaPlayer.ERROR_CODE_EMPTY_PLAYLIST:
                    showToastTips("Empty playlist !");
                    break;
                case PLMediaPlayer.ERROR_CODE_STREAM_DISCONNECTED:
                    showToastTips("Stream disconnected !");
                    isNeedReconnect = true;
                    break;
                case PLMediaPlayer.ERROR_CODE_IO_ERROR:
                    showToastTips("Network IO Error !");
                    isNeedReconnect = true;
                    break;
                case PLMediaPlayer.ERROR_CODE_UNAUTHORIZED:
                    showToastTips("Unauthorized Error !");
                    break;
                case PLMediaPlayer.ERROR_CODE_PREPARE_TIMEOUT:
                    showToastTips("Prepare timeout !");
                    isNeedReconnect = true;
                    break;
                case PLMediaPlayer.ERROR_CODE_READ_FRAME_TIMEOUT:
                    showToastTips("Read frame timeout !");
                    isNeedReconnect = true;
                    break;
                case PLMediaPlayer.ERROR_CODE_HW_DECODE_FAILURE:
                    // Switches the player to software decoding, so the reconnect that follows
                    // opens the stream with it.
                    setOptions(AVOptions.MEDIA_CODEC_SW_DECODE);
                    isNeedReconnect = true;
                    break;
                // Finishes the screen without any toast.
                case PLMediaPlayer.MEDIA_ERROR_UNKNOWN:
                    break;
                default:
                    showToastTips("unknown error !");
                    break;
            }
            if (isNeedReconnect) {
                sendReconnectMessage();
            } else {
                finish();
            }
            // Return true means the error has been handled
            // If return false, then `onCompletion` will be called
            return true;
        }
    };

    /**
     * 播放完成后会调用该回调，表示视频自然播放完成
     * 直播流不会回调该方法
     */
    private PLMediaPlayer.OnCompletionListener mOnCompletionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {
            Log.d(TAG, "Play Completed !");
            showToastTips("Play Completed !");
            // Timers are removed before finishing, so no upload is posted after the natural end.
            handler.removeCallbacks(runnable);
            getHandler.removeCallbacks(getRunnable);
            finish();
        }
    };

    /**
     * 视频缓冲区变化回调
     */
    private PLMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new PLMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(PLMediaPlayer plMediaPlayer, int precent) {
            Log.d(TAG, "onBufferingUpdate: " + precent);
        }
    };

    /**
     * seek 操作完成回调
     */
    private PLMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener = new PLMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(PLMediaPlayer plMediaPlayer) {
            Log.d(TAG, "onSeekComplete !");
        }
    };

    /**
     * 视频尺寸变化回调
     */
    private PLMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(PLMediaPlayer plMediaPlayer, int width, int height, int videoSar, int videoDen) {
            Log.d(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height + ", sar = " + videoSar + ", den = " + videoDen);
        }
    };

    /**
     * 显示 Toast
     *
     * @param tips 提示文本
     */
    private void showToastTips(final String tips) {
        // Tips are dropped while paused. runOnUiThread lets player callbacks show them from
        // whatever thread they arrive on.
        if (!mIsActivityPaused) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    mToast = Toast.makeText(VideoViewActivity.this, tips, Toast.LENGTH_SHORT);
                    mToast.show();
                }
            });
        }
    }

    /**
     * 发送重连消息
     */
    private void sendReconnectMessage() {
        showToastTips("正在重连...");
        mLoadingView.setVisibility(View.VISIBLE);

        // Clearing every pending message first keeps at most one reconnect queued, so a burst of
        // errors does not stack attempts; the 500 ms delay spaces the retries.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
    }

    /**
     * Runs on the main looper. A reconnect message finishes the screen when it is paused or
     * Utils.isLiveStreamingAvailable() returns false. With no network it re-queues itself every
     * 500 ms until the network returns or the screen pauses.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_ID_RECONNECTING) {
                if (!mIsActivityPaused && Utils.isLiveStreamingAvailable()) {
                    if (!Utils.isNetworkAvailable(VideoViewActivity.this)) {
                        sendReconnectMessage();
                        return;
                    } else {
                        // The path is set again before start so the player reopens the stream. The
                        // timers are posted afresh; a player error leaves them running, so they
                        // are removed first.
                        mVideoView.setVideoPath(mVideoPath);
                        playOn();
                    }
                } else {
                    finish();
                }
            }
        }
    };
    /**
     * Filled from the intent in onCreate: cwno builds the path, Cwname is the controller title and
     * lessonlocations is the start second.
     */
    String cwno;
    String Cwname;
    int lessonlocations;
    int lessonprocess;
    String coursewareid;
    /**
     * Read when the activity object is constructed, before onCreate, so the login data must
     * already be loaded by then.
     */
    String userid = App.getInstance().getLoginBean().getData().getUserinfo().getId();
    String siteid = Constant.SITEID;
    String isAutoAddTime = "0";
    String heatbeatSrc = "21";
    /**
     * Current position in whole seconds, written by submitVideoTime just before toStrings reads
     * it. getCurrentPosition overwrites it with milliseconds between uploads.
     */
    String lessonlocation;
    String studystatus;
    String courseid;
    String dragConfig = "yes";
    /**
     * 心跳包
     */
    protected Handler handler = new Handler();
    /**
     * Each run sends a heartbeat and reposts itself every 15 s; only removeCallbacks ends the
     * chain.
     */
    protected Runnable runnable = new Runnable() {
        @Override
        public void run() {
            submitVideoTime(true);
            handler.postDelayed(this, 1000 * 15);
        }
    };
    /**
     * 每 30s 向后台提交一次播放位置
     */

    protected Handler getHandler = new Handler();
    /**
     * Sends the position and reposts itself every 30 s; the first run comes 120 s after playOn.
     */
    protected Runnable getRunnable = new Runnable() {
        @Override
        public void run() {

            submitVideoTime(false);
            getHandler.postDelayed(this, 1000 * 30);
        }
    };


    /**
     * Posts one form request per call. isHeartbeat chooses the method name and the body; both
     * kinds carry the device IMEI, the login token, the site id and the service name.
     */
    public void submitVideoTime(final boolean isHeartbeat) {
        Map<String, String> params = new HashMap<>();
        params.put("mid", SIMCardInfo.getInstance(this).getImei());
        params.put("token", App.getInstance().getLoginBean().getData().getToken());
        params.put("siteId", Constant.SITEID);
        params.put("serviceName", "courseWareService");
        if (isHeartbeat) {
            params.put("method", "updateForRefreshStudyOnlineStatus");
            params.put("body", toString());
            params.put("", heatbeatSrc);
        } else {
            // Converts the player's millisecond position to whole seconds by integer division, so
            // 95,400 ms becomes "95".
            lessonlocation = String.valueOf(Integer.parseInt(String.valueOf(mVideoView.getCurrentPosition()))/1000);
            params.put("method", "updateLocationFromPage");
            params.put("body", toStrings());
        }

        PostFormBuilder builder = OkHttpUtils.post();
        //提交用户信息
        builder
                .url("https://api.edu-portal.example/edu-gateway/rest/single")
                .params(params)
                .build()
                .execute(new GenericsCallback<VideoActivity.VideoTime>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed position upload shows a toast and an indefinite snackbar
                        // offering to leave; a failed heartbeat shows nothing.
                        if (!isHeartbeat) {
                            ToastUtils.toastS(VideoViewActivity.this, "学时同步失败");
                            Snackbar.make(mContainer, "学时同步失败!!!", Snackbar.LENGTH_INDEFINITE).setAction("退出播放", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 返回课程详情页面
                                    Bundle data = new Bundle();
                                    data.putString("courseId", courseid);
                                    data.putString("from", "2");
                                    startActivity(new Intent(VideoViewActivity.this, CourseDetailsActivity.class).putExtras(data));
                                    finish();
                                }
                            }).show();
                        }
                        // Either failure pauses the video and removes both timers, so playback
                        // stays stopped until something calls playOn again.
                        mVideoView.pause();
                        handler.removeCallbacks(runnable);
                        getHandler.removeCallbacks(getRunnable);
                    }

                    @Override
                    public void onResponse(VideoActivity.VideoTime response, int id) {
                        // The extrusion code from either request posts an event through EventBus
                        // and closes the player. For position uploads the success code and "400"
                        // each show a toast, and other codes are silent.
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(VideoViewActivity.this, "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            finish();
                        } else {
                            if (isHeartbeat) {
                                //心跳状态
                            } else {
                                //请求学时
                                if (Constant.SUCCESS.equals(response.getCode())) {
                                    ToastUtils.toastS(VideoViewActivity.this, "学时同步成功");
                                } else if ("400".equals(response.getCode())) {
                                    ToastUtils.toastS(VideoViewActivity.this, "系统故障请联系研发人员！！！");
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity; the course details screen is then started
        // with the same extras as the other exits.
        super.onBackPressed();
        Bundle data = new Bundle();
        data.putString("courseId", courseid);
        data.putString("from", "2");
        startActivity(new Intent(this, CourseDetailsActivity.class).putExtras(data));
        finish();
    }

    /**
     * Controller callback that returns to course details with the same bundle as the back button
     * and the cancel actions.
     */
    @Override
    public void edit() {
        Bundle data = new Bundle();
        data.putString("courseId", courseid);
        data.putString("from", "2");
        startActivity(new Intent(this, CourseDetailsActivity.class).putExtras(data));
        finish();
    }

    /**
     * Heartbeat body for submitVideoTime. Because toString is overridden, anything that prints
     * this activity, such as logging, produces this text. Values are joined as they are, so a null
     * field appears as the text null inside quotes.
     */
    @Override
    public String toString() {
        return "{0:{" +
                "\"courseid\":\"" + courseid + "\", " +
                "\"userid\":\"" + userid + "\", " +
                "\"siteid\":\"" + siteid + "\", " +
                "\"coursewareid\":\"" + coursewareid + "\", " +
                "\"isAutoAddTime\":\"" + isAutoAddTime + "\", " +
                "\"heatbeatSrc\":\"" + heatbeatSrc + "\"" +
                "}}";
    }

    /**
     * Position body. lessonlocation goes in unquoted as a number, so it must be set before this is
     * called, which submitVideoTime does.
     */
    public String toStrings() {
        return "{0:{" +
                "\"courseid\":\"" + courseid + "\", " +
                "\"userid\":\"" + userid + "\", " +
                "\"siteid\":\"" + siteid + "\", " +
                "\"coursewareid\":\"" + coursewareid + "\", " +
                "\"lessonlocation\":" + lessonlocation + ", " +
                "\"dragConfig\":\"" + dragConfig + "\"" +
                "}}";
    }

    //IMediaController.MediaPlayerControl
    @Override
    public void start() {
        Log.e("start()","+++++++++++++start");
    }

    @Override
    public void pause() {
        Log.e("pause()","+++++++++++++start");
    }

    @Override
    public long getDuration() {
        Log.e("getDuration()","+++++++++++++start");
        return 0;
    }

    /**
     * Also stores the millisecond position in lessonlocation; the next position upload replaces it
     * with seconds.
     */
    @Override
    public long getCurrentPosition() {
        Log.e("getCurrentPosition()","+++++++++++++start");
        if (mVideoView != null) {
            lessonlocation = String.valueOf(mVideoView.getCurrentPosition());
            return mVideoView.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Forwards controller seeks, in milliseconds, to the view; the null check covers calls before
     * setup.
     */
    @Override
    public void seekTo(long pos) {
        Log.e("start", "+++++++++++++start");
        if (mVideoView != null) {
            mVideoView.seekTo(pos);
        }
    }

    @Override
    public boolean isPlaying() {
        Log.e("isPlaying()","+++++++++++++start");
        return false;
    }

    @Override
    public int getBufferPercentage() {
        Log.e("getBufferPercentage()","+++++++++++++start");
        return 0;
    }

    @Override
    public boolean canPause() {
        Log.e("canPause()","+++++++++++++start");
        return false;
    }

    @Override
    public boolean canSeekBackward() {
        Log.e("canSeekBackward()","+++++++++++++start");
        return false;
    }

    @Override
    public boolean canSeekForward() {
        Log.e("canSeekForward()","+++++++++++++start");
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pl_video_view;
    }
    @Override
    public void  onNetChange(int netMobile){
        // This uses the same network codes as onCreate. With no network it stops the video and
        // timers but leaves the player configured; going on over 4G or back on Wi-Fi plays on. A
        // screen opened with no network has no player set up, so when 4G or Wi-Fi comes back it is
        // recreated, and the new screen tells of Wi-Fi or asks about 4G itself.
        super.onNetChange(netMobile);
        // Only a screen opened with no network has a null path, since onCreate sets mVideoPath
        // after its network check.
        if (netMobile != NETWORK_NONE && mVideoPath == null) {
            recreate();
            return;
        }
        ViewGroup group = (ViewGroup) this.findViewById(android.R.id.content).getRootView();
        // Shared by the 4G confirm button and the Wi-Fi case. It resumes only while in the
        // foreground, so a change seen while paused leaves resuming to the lifecycle.
        final DialogInterface.OnClickListener goOn = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!mIsActivityPaused) {
                    playOn();
                }
            }
        };
        switch (netMobile) {
            case NETWORK_MOBILE:
                mVideoView.pause();
                handler.removeCallbacks(runnable);
                getHandler.removeCallbacks(getRunnable);
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示!")
                        .setMessage("当前移动4G网络,是否继续播放.")
                        .setPositiveButton("确定", goOn)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 返回课程详情页面
                                Bundle data = new Bundle();
                                data.putString("courseId", courseid);
                                data.putString("from", "2");
                                startActivity(new Intent(VideoViewActivity.this, CourseDetailsActivity.class).putExtras(data));
                                finish();
                            }
                        })
                        .show();
                break;
            case NETWORK_NONE:
                mVideoView.pause();
                handler.removeCallbacks(runnable);
                getHandler.removeCallbacks(getRunnable);
                //设置自定义布局
                noSnackBar = TSnackbar.make(group, "温馨提示:当前无网络!!!", TSnackbar.LENGTH_INDEFINITE, TSnackbar.APPEAR_FROM_TOP_TO_DOWN);
                noSnackBar.addIcon(R.mipmap.login_logo, 100, 100);
                noSnackBar.setAction("设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转设置界面
                        startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                    }
                });
                noSnackBar.setPromptThemBackground(Prompt.ERROR);
                noSnackBar.show();
                break;
            case NETWORK_WIFI:
                ToastUtils.toastL(this, "温馨提示:网络切换完成当前无线WIFI无线网络!!!");
                // Called directly with no dialog, since the listener ignores both arguments.
                goOn.onClick(null, 0);
                break;
        }
    }
}
