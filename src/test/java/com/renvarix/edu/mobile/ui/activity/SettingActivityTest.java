package com.renvarix.edu.mobile.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.TestGateway;
import com.renvarix.edu.mobile.ui.fragment.LoginFragment;
import com.renvarix.edu.mobile.ui.fragment.LoginFragmentTest;

import java.io.File;

import me.xiaopan.android.preference.PreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public TestGateway gateway = new TestGateway();

    @Test
    public void loggingOutReturnsTheTabToTheLoginForm() throws Exception {
        LoginFragmentTest.grantPhoneState();
        LoginFragment tab = LoginFragmentTest.open();
        LoginFragmentTest.logIn(tab, "zhangsan", "123456", gateway);
        tab.getView().findViewById(R.id.setting).performClick();
        Activity setting = ForgetPasswordActivityTest.next(tab.getActivity());

        setting.findViewById(R.id.signout).performClick();
        gateway.idle();

        assertTrue(setting.isFinishing());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.login_layout).getVisibility());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.member_info).getVisibility());
        assertEquals("zhangsan", ((TextView) tab.getView().findViewById(R.id.user_name)).getText().toString());
        assertEquals("", ((TextView) tab.getView().findViewById(R.id.password)).getText().toString());
        assertEquals("", PreferencesUtils.getString(setting, "password"));
    }

    @Test
    public void theMobileDataSwitchIsKeptAndTheCacheCleared() throws Exception {
        gateway.login();
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        File cached = new File(setting.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());

        setting.findViewById(R.id.switch_button).performClick();
        assertEquals("开启蜂窝数据", ShadowToast.getTextOfLatestToast());
        assertTrue(PreferencesUtils.getBoolean(setting, "isMobile"));
        setting.findViewById(R.id.layout_clear_cache).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        Activity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        again.findViewById(R.id.switch_button).performClick();
        assertEquals("关闭蜂窝数据", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferencesUtils.getBoolean(again, "isMobile"));
    }
}
