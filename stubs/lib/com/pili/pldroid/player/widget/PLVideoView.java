// Stand-in for pili's PLVideoView (pldroid-player, not served here): a frame around the platform
// android.widget.VideoView, which plays. It passes the platform player's callbacks on to the pili
// listeners, shows the buffering indicator while preparing and buffering, hides the cover view at
// the first frame, raises ERROR_CODE_PREPARE_TIMEOUT after AVOptions.KEY_PREPARE_TIMEOUT, starts on
// prepared unless KEY_START_ON_PREPARED is 0, toggles the media controller on touch and sizes the
// video by the display aspect ratio (the VideoView keeps the video's own proportions inside that
// box).
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLMediaPlayer;

public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    public static final int ASPECT_RATIO_ORIGIN = 0;
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;
    public static final int ASPECT_RATIO_16_9 = 3;
    public static final int ASPECT_RATIO_4_3 = 4;

    private final VideoView videoView;
    /**
     * Every callback receives this one object, which has no playback methods in this stub; pili's
     * PLMediaPlayer can itself be started, paused and sought, but here playback goes only through
     * the view.
     */
    private final PLMediaPlayer player = new PLMediaPlayer();
    private AVOptions options = new AVOptions();
    private View coverView;
    private View bufferingIndicator;
    private IMediaController mediaController;
    private int displayAspectRatio = ASPECT_RATIO_FIT_PARENT;
    private int videoWidth, videoHeight, bufferPercentage;
    private boolean prepared;

    private PLMediaPlayer.OnPreparedListener onPreparedListener;
    private PLMediaPlayer.OnInfoListener onInfoListener;
    private PLMediaPlayer.OnErrorListener onErrorListener;
    private PLMediaPlayer.OnCompletionListener onCompletionListener;
    private PLMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private PLMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private PLMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;

    private final Runnable prepareTimeout = new Runnable() {
        @Override
        public void run() {
            if (!prepared) {
                videoView.stopPlayback();
                showBuffering(false);
                if (onErrorListener != null) {
                    onErrorListener.onError(player, PLMediaPlayer.ERROR_CODE_PREPARE_TIMEOUT);
                }
            }
        }
    };

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                removeCallbacks(prepareTimeout);
                showBuffering(false);
                // This replaces VideoView's own buffering listener, so the percentage is kept here.
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        bufferPercentage = percent;
                        if (onBufferingUpdateListener != null) {
                            onBufferingUpdateListener.onBufferingUpdate(player, percent);
                        }
                    }
                });
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        if (onSeekCompleteListener != null) {
                            onSeekCompleteListener.onSeekComplete(player);
                        }
                    }
                });
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                requestLayout();
                if (videoWidth > 0 && videoHeight > 0 && onVideoSizeChangedListener != null) {
                    // The sample aspect ratio is fixed at 1:1 and the size is reported only from
                    // the prepared callback; the pili player reports the stream's own ratio.
                    onVideoSizeChangedListener.onVideoSizeChanged(player, videoWidth, videoHeight, 1, 1);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(player);
                }
                if (options.getInteger(AVOptions.KEY_START_ON_PREPARED, 1) != 0) {
                    videoView.start();
                }
            }
        });
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    showBuffering(true);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    showBuffering(false);
                } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && coverView != null) {
                    coverView.setVisibility(GONE);
                }
                return onInfoListener != null && onInfoListener.onInfo(player, what, extra);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                removeCallbacks(prepareTimeout);
                showBuffering(false);
                int code = PLMediaPlayer.MEDIA_ERROR_UNKNOWN;
                if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                    code = PLMediaPlayer.ERROR_CODE_STREAM_DISCONNECTED;
                } else if (extra == MediaPlayer.MEDIA_ERROR_IO) {
                    code = PLMediaPlayer.ERROR_CODE_IO_ERROR;
                } else if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
                    code = PLMediaPlayer.ERROR_CODE_CONNECTION_TIMEOUT;
                }
                return onErrorListener != null && onErrorListener.onError(player, code);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(player);
                }
            }
        });
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setCoverView(View coverView) {
        this.coverView = coverView;
    }

    public void setBufferingIndicator(View bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
    }

    public void setVideoPath(String path) {
        prepared = false;
        removeCallbacks(prepareTimeout);
        showBuffering(true);
        videoView.setVideoPath(path);
        int timeout = options.getInteger(AVOptions.KEY_PREPARE_TIMEOUT, 0);
        if (timeout > 0) {
            postDelayed(prepareTimeout, timeout);
        }
    }

    public void setMediaController(IMediaController controller) {
        mediaController = controller;
        controller.setMediaPlayer(this);
        controller.setAnchorView(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mediaController != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
        }
        return true;
    }

    public void setDisplayAspectRatio(int displayAspectRatio) {
        this.displayAspectRatio = displayAspectRatio;
        requestLayout();
    }

    public int getDisplayAspectRatio() {
        return displayAspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth(), height = getMeasuredHeight();
        int boxWidth = width, boxHeight = height;
        int ratioWidth = videoWidth, ratioHeight = videoHeight;
        if (displayAspectRatio == ASPECT_RATIO_16_9) {
            ratioWidth = 16;
            ratioHeight = 9;
        } else if (displayAspectRatio == ASPECT_RATIO_4_3) {
            ratioWidth = 4;
            ratioHeight = 3;
        }
        if (ratioWidth > 0 && ratioHeight > 0 && width > 0 && height > 0) {
            boolean wider = (long) ratioWidth * height > (long) width * ratioHeight;
            if (displayAspectRatio == ASPECT_RATIO_ORIGIN) {
                boxWidth = Math.min(videoWidth, width);
                boxHeight = Math.min(videoHeight, height);
            } else if (displayAspectRatio == ASPECT_RATIO_FIT_PARENT) {
                // The whole frame; the VideoView fits the video inside it.
            } else if (displayAspectRatio == ASPECT_RATIO_PAVED_PARENT ? !wider : wider) {
                boxHeight = (int) ((long) width * ratioHeight / ratioWidth);
            } else {
                boxWidth = (int) ((long) height * ratioWidth / ratioHeight);
            }
        }
        videoView.measure(MeasureSpec.makeMeasureSpec(boxWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(boxHeight, MeasureSpec.EXACTLY));
    }

    public void setOnPreparedListener(PLMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(PLMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(PLMediaPlayer.OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(PLMediaPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLMediaPlayer.OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void stopPlayback() {
        removeCallbacks(prepareTimeout);
        prepared = false;
        videoView.stopPlayback();
    }

    @Override
    public void start() {
        videoView.start();
    }

    @Override
    public void pause() {
        videoView.pause();
    }

    @Override
    public long getDuration() {
        return videoView.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    @Override
    public void seekTo(long pos) {
        videoView.seekTo((int) pos);
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public boolean canPause() {
        return videoView.canPause();
    }

    @Override
    public boolean canSeekBackward() {
        return videoView.canSeekBackward();
    }

    @Override
    public boolean canSeekForward() {
        return videoView.canSeekForward();
    }
}
