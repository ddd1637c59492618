package com.renvarix.edu.mobile.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.TestGateway;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {
    @Rule
    public TestGateway gateway = new TestGateway();

    /** Opens c1's first lesson (not bought) as the catalogue does, and lets it start playing. */
    private VideoViewActivity play() {
        gateway.login();
        VideoViewActivity video = Robolectric.buildActivity(VideoViewActivity.class, new Intent().putExtra("Cwno", "GX00101")
                .putExtra("Cwname", "第一讲 职业道德概述").putExtra("courseId", "c1").putExtra("coursewareid", "c1w1")
                .putExtra("studystatus", "01").putExtra("lessonlocation", 0).putExtra("lessonprocess", 0)).setup().get();
        VideoView player = (VideoView) ((ViewGroup) video.findViewById(R.id.VideoView)).getChildAt(0);
        shadowOf(player).getOnPreparedListener().onPrepared(new MediaPlayer());
        return video;
    }

    /** Two minutes of play: heartbeats and the first position upload. */
    private void twoMinutes() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        gateway.idle();
    }

    @Test
    public void studyOfACourseNotBoughtIsRefused() {
        play();
        twoMinutes();
        assertEquals("系统故障请联系研发人员！！！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedSyncPausesAndLeadsBackToTheDetails() {
        VideoViewActivity video = play();
        System.setProperty("edu.gateway", "http://127.0.0.1:1");
        video.submitVideoTime(false);
        gateway.idle();
        assertEquals("学时同步失败", ShadowToast.getTextOfLatestToast());
        video.edit();
        Intent back = shadowOf(video).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("2", back.getStringExtra("from"));
        assertTrue(video.isFinishing());
    }
}
