/*
 * Runs the app once under Robolectric against the gateway started by TestGateway. It starts
 * StartActivity, follows the intent it starts into MainActivity, waits for that screen's requests,
 * and then lays out the window at 480×800. It then prints every text found on screen and writes
 * the drawn window to target/start.png.
 */
package com.renvarix.edu.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.renvarix.edu.mobile.ui.activity.MainActivity;
import com.renvarix.edu.mobile.ui.activity.MainActivityTest;
import com.renvarix.edu.mobile.ui.activity.StartActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the gateway stand-in on loopback, the launcher (StartActivity) in
 * Robolectric with edu.gateway pointing at it, followed to MainActivity; prints the texts the
 * screen shows and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public TestGateway gateway = new TestGateway();

    @Test
    public void start() throws Exception {
        System.out.println("gateway stand-in: " + gateway.server().url());
        StartActivity splash = Robolectric.setupActivity(StartActivity.class);
        // Moves the main looper's clock on by one second, so anything StartActivity posted with a
        // delay runs and its start intent can be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // MainActivity is built from the exact intent the splash started, so it gets the same
        // extras the app would pass.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Waits until the requests MainActivity made on startup have replied and their callbacks
        // have run.
        gateway.idle();
        View root = main.getWindow().getDecorView();
        // The fixed 480×800 size gives views real sizes, so lists create their rows before the
        // texts are collected and the window is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("screen: " + main.getClass().getSimpleName());
        for (String text : MainActivityTest.texts(root)) {
            System.out.println("  " + text);
        }
        // Same size as the layout, so the whole window fits in the image.
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved: target/start.png");
    }
}
