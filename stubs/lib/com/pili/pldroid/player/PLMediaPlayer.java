// Stand-in for pili's PLMediaPlayer (pldroid-player, not served here): the player that
// PLVideoView's listeners receive (the one object of its view; the playing is done by the
// platform android.media.MediaPlayer under an android.widget.VideoView), its listener types and
// its error codes. The platform's errors map to MEDIA_ERROR_UNKNOWN, ERROR_CODE_IO_ERROR,
// ERROR_CODE_CONNECTION_TIMEOUT and ERROR_CODE_STREAM_DISCONNECTED; PLVideoView raises
// ERROR_CODE_PREPARE_TIMEOUT itself. The other codes name failures that the platform player does
// not tell apart.
package com.pili.pldroid.player;

public class PLMediaPlayer {
    public static final int MEDIA_ERROR_UNKNOWN = -1;
    public static final int ERROR_CODE_INVALID_URI = -2;
    public static final int ERROR_CODE_IO_ERROR = -5;
    public static final int ERROR_CODE_STREAM_DISCONNECTED = -11;
    public static final int ERROR_CODE_CONNECTION_TIMEOUT = -110;
    public static final int ERROR_CODE_CONNECTION_REFUSED = -111;
    public static final int ERROR_CODE_404_NOT_FOUND = -404;
    public static final int ERROR_CODE_UNAUTHORIZED = -401;
    public static final int ERROR_CODE_EMPTY_PLAYLIST = -1000;
    public static final int ERROR_CODE_PREPARE_TIMEOUT = -2001;
    public static final int ERROR_CODE_READ_FRAME_TIMEOUT = -2002;
    public static final int ERROR_CODE_HW_DECODE_FAILURE = -2003;

    public PLMediaPlayer() {
    }

    public interface OnPreparedListener {
        void onPrepared(PLMediaPlayer plMediaPlayer);
    }

    public interface OnInfoListener {
        boolean onInfo(PLMediaPlayer plMediaPlayer, int what, int extra);
    }

    public interface OnErrorListener {
        boolean onError(PLMediaPlayer plMediaPlayer, int errorCode);
    }

    public interface OnCompletionListener {
        void onCompletion(PLMediaPlayer plMediaPlayer);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(PLMediaPlayer plMediaPlayer, int percent);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(PLMediaPlayer plMediaPlayer);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(PLMediaPlayer plMediaPlayer, int width, int height, int videoSar, int videoDen);
    }
}
