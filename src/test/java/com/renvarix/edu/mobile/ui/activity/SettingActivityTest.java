/*
 * Tests SettingActivity's sign-out, mobile-data switch, cache clearing and update notice. Sign-out
 * goes through LoginFragmentTest's helpers: they sign in on the login tab and open settings from
 * it. After sign-out the test checks that the tab is back on the form, keeping the user name and
 * clearing the password in both the field and preferences. The update test starts and destroys
 * MainActivity against the gateway before each settings screen is built, so settings shows the
 * version the main screen found.
 */
package com.renvarix.edu.mobile.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.TestGateway;
import com.renvarix.edu.mobile.ui.fragment.LoginFragment;
import com.renvarix.edu.mobile.ui.fragment.LoginFragmentTest;

import java.io.File;

import me.xiaopan.android.preference.PreferencesUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public TestGateway gateway = new TestGateway();

    /**
     * Runs LoginFragmentTest's tab cleanup after every test, including tests that never opened the
     * tab.
     */
    @After
    public void closeTabs() {
        LoginFragmentTest.closeTabs();
    }

    @Test
    public void loggingOutReturnsTheTabToTheLoginForm() throws Exception {
        LoginFragmentTest.grantPhoneState();
        LoginFragment tab = LoginFragmentTest.open();
        LoginFragmentTest.logIn(tab, "zhangsan", "123456", gateway);
        tab.getView().findViewById(R.id.setting).performClick();
        // The settings screen is built from the intent the tab's activity started.
        Activity setting = ForgetPasswordActivityTest.next(tab.getActivity());

        setting.findViewById(R.id.signout).performClick();
        // Lets the sign-out request complete before the tab and preferences are checked.
        gateway.idle();

        assertTrue(setting.isFinishing());
        // The tab swaps its member panel back for the login form.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.login_layout).getVisibility());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.member_info).getVisibility());
        assertEquals("zhangsan", ((TextView) tab.getView().findViewById(R.id.user_name)).getText().toString());
        assertEquals("", ((TextView) tab.getView().findViewById(R.id.password)).getText().toString());
        // The stored password is cleared as well, not only the text field.
        assertEquals("", PreferencesUtils.getString(setting, "password"));
    }

    @Test
    public void theMobileDataSwitchIsKeptAndTheCacheCleared() throws Exception {
        gateway.login();
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The file sits in the activity's cache directory, which the clear-cache row is expected
        // to empty.
        File cached = new File(setting.getCacheDir(), "page.tmp");
        // `createNewFile` returns true only if the file did not exist yet, so the later `exists`
        // check proves the clear removed it.
        assertTrue(cached.createNewFile());

        setting.findViewById(R.id.switch_button).performClick();
        // Starting from the default, the first click turns mobile data on and stores true.
        assertEquals("开启蜂窝数据", ShadowToast.getTextOfLatestToast());
        assertTrue(PreferencesUtils.getBoolean(setting, "isMobile"));
        setting.findViewById(R.id.layout_clear_cache).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        // A new instance reads the stored flag, so its first click turns mobile data off; this
        // shows the value was persisted.
        Activity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        again.findViewById(R.id.switch_button).performClick();
        assertEquals("关闭蜂窝数据", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferencesUtils.getBoolean(again, "isMobile"));
    }

    @Test
    public void theVersionTheGatewayPublishesIsCheckedAndOfferedWithTheUpdateDialog() {
        gateway.login();
        MainActivity.isNew = false; // a freshly started app
        // The main screen checks the gateway for a version; it is torn down before settings opens,
        // so settings reads what that check left behind.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        gateway.idle();
        main.pause().stop().destroy();
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With no release published, the "newest" marker shows and the update row cannot be
        // clicked.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.newest).getVisibility());
        assertFalse(setting.findViewById(R.id.app_update).isClickable());

        // Publishes version 1.1 on the test server so the next main-screen start finds it.
        gateway.server().release("1.1");
        // The static flag outlives the first MainActivity, so it is reset again before the second
        // start.
        MainActivity.isNew = false;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        gateway.idle();
        main.pause().stop().destroy();
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The info text now names the found version.
        assertEquals("发现新版本(1.1)", ((TextView) setting.findViewById(R.id.app_info)).getText().toString());
        setting.findViewById(R.id.app_update).performClick();
        // Clicking the row opens an AlertDialog; the shadow returns the most recent one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到新版本", shadowOf(dialog).getTitle().toString());
        assertEquals("版本号:1.1", ((TextView) dialog.findViewById(R.id.update_version)).getText().toString());
    }
}
