/*
 * An overlay controller for a player reached through IMediaController. A Builder collects the
 * activity, the exit callback, the title, the control switches and the icon ids. The constructor
 * inflates the control bar, wires its buttons and seek bar, and starts hidden. show makes the bar
 * visible, refreshes progress each second through progressRunnable and schedules hideRunnable
 * three seconds later; hide stops both. setMediaPlayer must come before the pause button or seek
 * bar is used, since their handlers call player directly. Touches go to a GestureDetector for
 * showing or hiding the bar on a tap and for brightness or volume swipes.
 */
package com.renvarix.edu.mobile.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;
import com.renvarix.edu.mobile.R;

import java.util.Locale;

/**
 * 视频播放控制条: 顶部退出和标题, 底部播放/暂停, 进度, 时间和全屏切换.
 * 左半屏上下滑动调亮度, 右半屏调音量; 单击显示或隐藏控制条, 无操作 3 秒后隐藏
 */
public class MediaController extends FrameLayout implements IMediaController {
    private static final int DEFAULT_TIMEOUT = 3000;

    /**
     * 退出播放
     */
    public interface KMediaController {
        void edit();
    }

    /**
     * Every option defaults to false or 0. An icon left at 0 clears that button's background, and
     * an unset title shows empty text.
     */
    public static class Builder {
        private Activity activity;
        private KMediaController kMediaController;
        private String title;
        private boolean canControlBrightness;
        private boolean canControlVolume;
        private boolean canSeekVideo;
        private int exitIcon;
        private int pauseIcon;
        private int playIcon;
        private int shrinkIcon;
        private int stretchIcon;

        public Builder(Activity activity, KMediaController kMediaController) {
            this.activity = activity;
            this.kMediaController = kMediaController;
        }

        public Builder withVideoTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Replaces the callback given to the constructor; exit clicks use the last one set.
         */
        public Builder kMediaController(KMediaController kMediaController) {
            this.kMediaController = kMediaController;
            return this;
        }

        public Builder canControlBrightness(boolean canControlBrightness) {
            this.canControlBrightness = canControlBrightness;
            return this;
        }

        public Builder canControlVolume(boolean canControlVolume) {
            this.canControlVolume = canControlVolume;
            return this;
        }

        public Builder canSeekVideo(boolean canSeekVideo) {
            this.canSeekVideo = canSeekVideo;
            return this;
        }

        public Builder exitIcon(int exitIcon) {
            this.exitIcon = exitIcon;
            return this;
        }

        public Builder pauseIcon(int pauseIcon) {
            this.pauseIcon = pauseIcon;
            return this;
        }

        public Builder playIcon(int playIcon) {
            this.playIcon = playIcon;
            return this;
        }

        public Builder shrinkIcon(int shrinkIcon) {
            this.shrinkIcon = shrinkIcon;
            return this;
        }

        public Builder stretchIcon(int stretchIcon) {
            this.stretchIcon = stretchIcon;
            return this;
        }
    }

    private final Builder builder;
    private MediaPlayerControl player;
    private final Button pauseButton;
    private final Button screenButton;
    private final SeekBar seekBar;
    private final TextView time;
    private final View controls;
    private final GestureDetector gestureDetector;
    private final AudioManager audioManager;
    private boolean showing;

    /**
     * Posted on each show and removed on hide, so the bar hides three seconds after the latest
     * show.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling once the bar is hidden or there is no player, so updates run only
            // while the bar shows. Progress is on a 0-1000 scale: 30000 ms of 120000 gives 250,
            // and a zero or negative duration gives 0.
            if (showing && player != null) {
                long duration = player.getDuration();
                long position = player.getCurrentPosition();
                seekBar.setProgress(duration > 0 ? (int) (1000 * position / duration) : 0);
                time.setText(format(position) + "/" + format(duration));
                // The icon and label are refreshed here on each tick, so the pause button follows
                // the player even when playback changes elsewhere.
                pauseButton.setBackgroundResource(player.isPlaying() ? builder.pauseIcon : builder.playIcon);
                pauseButton.setText(player.isPlaying() ? "暂停" : "播放");
                postDelayed(this, 1000);
            }
        }
    };

    public MediaController(final Builder builder) {
        super(builder.activity);
        this.builder = builder;
        audioManager = (AudioManager) builder.activity.getSystemService(Context.AUDIO_SERVICE);
        controls = LayoutInflater.from(builder.activity).inflate(R.layout.media_controller, this, false);
        addView(controls);
        ((TextView) controls.findViewById(R.id.media_title)).setText(builder.title);
        controls.findViewById(R.id.media_exit).setBackgroundResource(builder.exitIcon);
        controls.findViewById(R.id.media_exit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.kMediaController.edit();
            }
        });
        pauseButton = (Button) controls.findViewById(R.id.media_pause);
        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                show();
            }
        });
        screenButton = (Button) controls.findViewById(R.id.media_screen);
        screenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an explicit landscape request counts as landscape; any other requested
                // orientation switches to landscape on the first tap.
                boolean landscape = builder.activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                builder.activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // Passes the new state: after switching to landscape, the button shows the shrink
                // icon and 退出全屏.
                showScreenButton(!landscape);
                show();
            }
        });
        showScreenButton(false);
        time = (TextView) controls.findViewById(R.id.media_time);
        seekBar = (SeekBar) controls.findViewById(R.id.media_progress);
        //学习中的课件不能拖动进度
        seekBar.setEnabled(builder.canSeekVideo);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the auto-hide while the user drags; the show in onStopTrackingTouch
                // restarts it.
                removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Maps the 0-1000 progress back to milliseconds; for example, 250 of a 120000 ms
                // video seeks to 30000.
                player.seekTo(player.getDuration() * seekBar.getProgress() / 1000);
                show();
            }
        });
        gestureDetector = new GestureDetector(builder.activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is what makes the detector receive the rest of the
                // gesture; with false, no tap or scroll would follow.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (showing) {
                    hide();
                } else {
                    show();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, so upward swipes raise
                // brightness or volume; the distance is scaled by the view height.
                float percent = distanceY / getHeight();
                // The side is chosen by where the gesture started (e1), not by where the finger is
                // now.
                if (e1.getX() < getWidth() / 2f) {
                    if (builder.canControlBrightness) {
                        WindowManager.LayoutParams lp = builder.activity.getWindow().getAttributes();
                        // A negative value means the window follows the system brightness, so the
                        // adjustment starts from 0.5. For example, a 50px move on a 1000px view
                        // adds 0.05, giving 0.55. Results are held between 0.01 and 1.
                        float brightness = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
                        lp.screenBrightness = Math.max(0.01f, Math.min(1f, brightness + percent));
                        builder.activity.getWindow().setAttributes(lp);
                    }
                } else if (builder.canControlVolume) {
                    int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Steps are rounded on each scroll event: with max 15, a 0.05 move adds 1,
                    // while a move under 1/30 of the height rounds to 0 and changes nothing.
                    int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + Math.round(percent * max);
                    // The volume is clamped to 0..max; flag 0 changes it without showing the
                    // system volume panel.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
                }
                return true;
            }
        });
        controls.setVisibility(GONE);
    }

    private void showScreenButton(boolean landscape) {
        screenButton.setBackgroundResource(landscape ? builder.shrinkIcon : builder.stretchIcon);
        screenButton.setText(landscape ? "退出全屏" : "全屏");
    }

    private static String format(long millis) {
        long seconds = millis / 1000;
        // For example, 125000 ms gives 02:05. Minutes are not wrapped into hours, so 6000 s gives
        // 100:00.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
    }

    /**
     * 控制条铺在视频所在的容器之上
     */
    @Override
    public void setAnchorView(View view) {
        // A view can have only one parent, so the controller is detached before moving to a new
        // anchor; adding it while still attached would throw.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // If the anchor is not a ViewGroup, such as the video view itself, the bar goes into that
        // view's parent, over the video.
        ViewGroup anchor = view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent();
        anchor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void show() {
        showing = true;
        controls.setVisibility(VISIBLE);
        // Removing the callback first keeps a single chain of progress updates, and running it at
        // once refreshes the bar without waiting a second.
        removeCallbacks(progressRunnable);
        progressRunnable.run();
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, DEFAULT_TIMEOUT);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void hide() {
        showing = false;
        controls.setVisibility(GONE);
        removeCallbacks(progressRunnable);
        removeCallbacks(hideRunnable);
    }
}
