/*
 * Robolectric tests start the app from the launcher splash and check MainActivity's bottom tabs,
 * the update dialog for a newer server version, the no-network notice with its two-press back
 * exit, and the login tab's permission answers and its return after a posted MessageDataEvent.
 * startApp runs the splash, advances the main looper, builds MainActivity from the intent the
 * splash started and records its controller in opened, which close() tears down after each test.
 * shown finds the one visible fragment and texts gathers the visible strings; gateway.idle() runs
 * after each step that loads data, before the assertions.
 */
package com.renvarix.edu.mobile.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.TestGateway;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.ui.fragment.HomeFragment;
import com.renvarix.edu.mobile.ui.fragment.LoginFragment;
import com.renvarix.edu.mobile.ui.fragment.NewsFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TestGateway gateway = new TestGateway();
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    /** The launcher's splash, followed after its second to the main screen. */
    private MainActivity startApp() {
        StartActivity splash = Robolectric.setupActivity(StartActivity.class);
        // Advancing the main looper by one second lets the splash's timed step run; the next line
        // fails if the splash has not finished by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        opened.add(main);
        gateway.idle();
        return main.get();
    }

    @After
    public void close() {
        for (ActivityController<MainActivity> main : opened) {
            main.pause().stop().destroy();
        }
    }

    private static Fragment shown(MainActivity main) {
        // Null entries in the fragment list are skipped; two fragments that are both not hidden
        // fail the assertion, and none gives null. With Home shown and News hidden it returns the
        // HomeFragment.
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment != null && !fragment.isHidden()) {
                assertNull("one page at a time", visible);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void theSplashOpensHomeAndTheTabsSwitchTheirPages() {
        MainActivity main = startApp();
        assertTrue(main.findViewById(R.id.tv_main).isSelected());
        assertTrue(shown(main) instanceof HomeFragment);
        assertNull("the server's version is this one", ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(MainActivity.isNew);

        main.findViewById(R.id.tv_message).performClick();
        // A tab click only queues the fragment transaction; executing it before shown() makes the
        // new page visible to the check, and idling then lets its load finish.
        main.getSupportFragmentManager().executePendingTransactions();
        gateway.idle();
        assertTrue(shown(main) instanceof NewsFragment);
        assertFalse(main.findViewById(R.id.tv_main).isSelected());
        main.findViewById(R.id.tv_main).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void aNewerServerVersionShowsTheUpdateDialog() {
        // Publishing 1.1 on the fake server before startup means the dialog must already be
        // showing when startApp returns.
        gateway.server().release("1.1");
        startApp();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("版本号:1.1", ((TextView) dialog.findViewById(R.id.update_version)).getText().toString());
        assertEquals("<p>修复已知问题</p>", shadowOf((WebView) dialog.findViewById(R.id.update_feature)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void withoutNetworkItSaysSoAndBackTwiceLeaves() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before startup is the only change from a normal start, so
        // the warning found by texts() comes from that.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = startApp();
        assertTrue(texts(main.getWindow().getDecorView()).contains("温馨提示:当前无网络!!!"));

        // onKeyDown is called directly: the first back press only shows a toast and leaves the
        // screen open, the second one finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void theLoginTabGetsItsPermissionAnswerAndASessionEndedElsewhereReturnsToIt() {
        MainActivity main = startApp();
        main.findViewById(R.id.tv_person).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        LoginFragment tab = (LoginFragment) shown(main);
        ((TextView) tab.getView().findViewById(R.id.user_name)).setText("zhangsan");
        ((TextView) tab.getView().findViewById(R.id.password)).setText("123456");
        // After the login click the test answers the permission request itself, with request code
        // 4; a denial only shows a toast.
        tab.getView().findViewById(R.id.login).performClick();
        String[] phoneState = {Manifest.permission.READ_PHONE_STATE};
        main.onRequestPermissionsResult(4, phoneState, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有授权IMEI信息无法登录", ShadowToast.getTextOfLatestToast());
        // Granting in the shadow application as well lets any later permission check pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(phoneState);
        main.onRequestPermissionsResult(4, phoneState, new int[]{PackageManager.PERMISSION_GRANTED});
        gateway.idle();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.tv_main).performClick();
        // Posting this event from the home tab must bring back the person tab with the same
        // LoginFragment instance, its login layout visible again.
        EventBus.getDefault().post(new MessageDataEvent("100"));
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.findViewById(R.id.tv_person).isSelected());
        assertEquals(tab, shown(main));
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.login_layout).getVisibility());
    }

    /** The texts the screen shows. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible returns nothing, and so does its whole subtree, since
        // children are only visited past this check.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Any TextView subclass, such as a Button, adds its text when non-empty; a ViewGroup then
        // adds its children's texts depth-first in child order, so a layout with a title and a
        // hidden label yields only the title.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
