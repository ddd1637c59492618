/*
 * Tests VideoViewActivity's study reporting under Robolectric. `open` signs in and starts the
 * lesson with the extras the catalogue passes, and `play` fires the VideoView's prepared listener.
 * Tests advance main-looper time with `idleFor` to trigger timed heartbeats and uploads, and
 * `gateway.idle()` waits for the requests this produces. `heartbeats()` counts the heartbeat
 * bodies the server receives at /rest/single in a 50-second window. `network()` swaps the shadow
 * connectivity state and broadcasts the change.
 */
package com.renvarix.edu.mobile.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.TestGateway;
import com.renvarix.edu.mobile.ui.App;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {
    @Rule
    public TestGateway gateway = new TestGateway();

    /**
     * Replaced on every `open`, so after a reopen `screen.get()` is the newest activity.
     */
    private ActivityController<VideoViewActivity> screen;

    /** Opens c1's first lesson (not bought) as the catalogue does. */
    private VideoViewActivity open() {
        gateway.login();
        screen = Robolectric.buildActivity(VideoViewActivity.class, new Intent().putExtra("Cwno", "GX00101")
                .putExtra("Cwname", "第一讲 职业道德概述").putExtra("courseId", "c1").putExtra("coursewareid", "c1w1")
                .putExtra("studystatus", "01").putExtra("lessonlocation", 0).putExtra("lessonprocess", 0)).setup();
        return screen.get();
    }

    /** Opens the lesson and lets it start playing. */
    private VideoViewActivity play() {
        VideoViewActivity video = open();
        // Robolectric plays no media, so the prepared callback is invoked directly to start
        // playback.
        shadowOf(player(video)).getOnPreparedListener().onPrepared(new MediaPlayer());
        return video;
    }

    private static VideoView player(VideoViewActivity video) {
        // The VideoView is the first child of the container with that id.
        return (VideoView) ((ViewGroup) video.findViewById(R.id.VideoView)).getChildAt(0);
    }

    /** The heartbeats sent in the next 50 seconds. */
    private long heartbeats() {
        // Counts bodies already received, so that only those sent during this window are counted.
        int before = gateway.server().bodies("/rest/single").size();
        // From a fresh start, with beats every 15 s after 30 s, the beats at 30 s and 45 s fall in
        // the window, giving 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        gateway.idle();
        // Only bodies containing "heatbeatSrc" count; other requests to the same path are skipped.
        return gateway.server().bodies("/rest/single").stream().skip(before).filter(body -> body.contains("heatbeatSrc")).count();
    }

    /** The phone's network changes: to a ConnectivityManager type, or none. */
    private static void network(Integer type) {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null type sets no active network, which means offline.
        shadowOf(manager).setActiveNetworkInfo(type != null ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED) : null);
        // The broadcast tells the app's receivers about the change; idling the looper delivers it.
        App.getInstance().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Two minutes of play: heartbeats and the first position upload. */
    private void twoMinutes() {
        // Two minutes covers the heartbeats and the first position upload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        gateway.idle();
    }

    @Test
    public void studyOfACourseNotBoughtIsRefused() {
        play();
        twoMinutes();
        // The upload for a course that is not bought is answered with an error, shown as this
        // toast.
        assertEquals("系统故障请联系研发人员！！！", ShadowToast.getTextOfLatestToast());
    }

    /** Playing sends one heartbeat every 15 s after the first 30 s, also once the stream has been reconnected. */
    @Test
    public void aReconnectedStreamKeepsOneHeartbeat() {
        VideoView player = player(play());
        // The stream fails with an IO error and, one second later, is prepared again.
        shadowOf(player).getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(player).getOnPreparedListener().onPrepared(new MediaPlayer());
        // Still two beats in 50 s, so the reconnect did not start a second heartbeat series.
        assertEquals(2, heartbeats());
    }

    /** Unlocking the phone while the lesson is in the background plays nothing and reports no study until it is back. */
    @Test
    public void unlockingWhileInTheBackgroundLeavesTheLessonPausedUntilItIsBack() {
        VideoViewActivity video = play();
        // The activity is paused before the unlock broadcast arrives.
        screen.pause();
        App.getInstance().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertEquals(0, heartbeats());
        assertFalse(player(video).isPlaying());
        screen.resume();
        // Resuming restarts playback and the heartbeats at the same rate.
        assertEquals(2, heartbeats());
    }

    /** The network drops and comes back: the lesson plays on; one opened offline is loaded then, over Wi-Fi or 4G. */
    @Test
    public void theLessonGoesOnWhenTheNetworkComesBack() {
        play();
        network(null);
        // With no network the heartbeats stop.
        assertEquals(0, heartbeats());
        network(ConnectivityManager.TYPE_WIFI);
        assertEquals(2, heartbeats());
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            // The running lesson is destroyed before a new one is opened without a network.
            screen.pause().stop().destroy();
            network(null);
            VideoViewActivity offline = open();
            // Opened offline, the player gets no video path.
            assertNull(shadowOf(player(offline)).getVideoPath());
            network(type);
            // When the network returns, the new screen loads a path built from the Cwno extra, for
            // Wi-Fi and mobile alike.
            assertTrue(shadowOf(player(screen.get())).getVideoPath().endsWith("/key_GX00101.mp4"));
        }
    }

    @Test
    public void failedSyncPausesAndLeadsBackToTheDetails() {
        VideoViewActivity video = play();
        // The gateway property is pointed at port 1 on the loopback address, so the next sync
        // cannot reach the server.
        System.setProperty("edu.gateway", "http://127.0.0.1:1");
        // Called directly instead of waiting for the timed upload.
        video.submitVideoTime(false);
        gateway.idle();
        assertEquals("学时同步失败", ShadowToast.getTextOfLatestToast());
        video.edit();
        Intent back = shadowOf(video).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), back.getComponent().getClassName());
        // The details screen is opened with "2" as its from extra, and the video screen finishes.
        assertEquals("2", back.getStringExtra("from"));
        assertTrue(video.isFinishing());
    }
}
