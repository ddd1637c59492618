/*
 * Tests the member tab's login. It covers the field checks, the phone-state permission the login
 * asks for, the captcha after repeated wrong passwords, the member panel with its menu entries,
 * and the saved credentials on the next open. The helpers open, logIn, grantPhoneState and
 * closeTabs are public and static, so other tests can drive a login too. Each host opened is kept
 * in hosts and destroyed after the test. logIn resets the toast shadow before tapping and returns
 * the latest toast after idling, so a null result means the attempt showed no toast.
 */
package com.renvarix.edu.mobile.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.TestGateway;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.StringCallback;
import com.renvarix.edu.mobile.ui.activity.ElectiveActivity;
import com.renvarix.edu.mobile.ui.activity.MemberInfoActivity;
import com.renvarix.edu.mobile.ui.activity.MessageActivity;
import com.renvarix.edu.mobile.ui.activity.MyCourseActivity;
import com.renvarix.edu.mobile.ui.activity.MyDeclareActivity;
import com.renvarix.edu.mobile.ui.activity.MyExaminationActivity;
import com.renvarix.edu.mobile.ui.activity.MyOrderActivity;
import com.renvarix.edu.mobile.ui.activity.ProfessionalActivity;
import com.renvarix.edu.mobile.ui.activity.PublicNeedsActivity;
import com.renvarix.edu.mobile.ui.activity.SettingActivity;
import com.renvarix.edu.mobile.ui.activity.ShoppingCarActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    @Rule
    public TestGateway gateway = new TestGateway();

    @Test
    public void aMemberLogsInSeesTheirPanelAndIsRememberedNextTime() {
        // The course is bought before the tab opens, so the panel's counters load with it already
        // in place.
        own("c1");
        LoginFragment tab = open();
        // Without the phone-state permission the first tap only asks for it, so no login toast
        // appears.
        assertNull(logIn(tab, "zhangsan", "123456", gateway));
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(tab.getActivity()).getLastRequestedPermission().requestedPermissions);
        // After the grant, the same credentials succeed.
        grantPhoneState();
        assertEquals("登录成功", logIn(tab, "zhangsan", "123456", gateway));

        assertEquals(View.GONE, tab.getView().findViewById(R.id.login_layout).getVisibility());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.member_info).getVisibility());
        assertEquals("zhangsan", text(tab, R.id.nickname));
        assertEquals("余额:￥200.00", text(tab, R.id.balance));
        // With the one course bought in own, the first counter reads 1 and the other two read 0.
        assertEquals("1", text(tab, R.id.public_needs_num));
        assertEquals("0", text(tab, R.id.major_num));
        assertEquals("0", text(tab, R.id.elective_num));

        // entries and screens are parallel arrays of eleven each, and tapping entries[i] must
        // start screens[i].
        int[] entries = {R.id.member_data, R.id.shopping_car, R.id.my_order, R.id.my_course, R.id.my_exam, R.id.my_declaration,
                R.id.public_needs, R.id.major, R.id.elective, R.id.setting, R.id.news};
        Class<?>[] screens = {MemberInfoActivity.class, ShoppingCarActivity.class, MyOrderActivity.class, MyCourseActivity.class,
                MyExaminationActivity.class, MyDeclareActivity.class, PublicNeedsActivity.class, ProfessionalActivity.class,
                ElectiveActivity.class, SettingActivity.class, MessageActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(tab, entries[i]);
            // getNextStartedActivity takes each intent off the queue, so each round checks only
            // the screen its own tap started.
            assertEquals(screens[i].getName(), shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
        }
        // The download entry starts nothing and only shows a toast.
        click(tab, R.id.my_download);
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        // Built straight from an explicit intent to check the seeded member's profile fields.
        Activity profile = Robolectric.buildActivity(MemberInfoActivity.class,
                new Intent(tab.getActivity(), MemberInfoActivity.class)).setup().get();
        assertEquals("张三", ((TextView) profile.findViewById(R.id.name)).getText().toString());
        assertEquals("男", ((TextView) profile.findViewById(R.id.sex)).getText().toString());
        assertEquals("广州市第一中学", ((TextView) profile.findViewById(R.id.company_name)).getText().toString());

        // A second tab opened after the login finds the account and password filled in. Idling
        // then lets it sign in on its own and show the panel again.
        LoginFragment next = open();
        assertEquals("zhangsan", text(next, R.id.user_name));
        assertEquals("123456", text(next, R.id.password));
        gateway.idle();
        assertEquals(View.VISIBLE, next.getView().findViewById(R.id.member_info).getVisibility());
    }

    @Test
    public void emptyFieldsUnknownAccountsAndWrongPasswordsAreRefused() {
        // The permission is granted first, so each attempt reaches the field checks and the
        // server.
        grantPhoneState();
        LoginFragment tab = open();
        // The account is checked before the password. An unknown account and a wrong password each
        // get their own message, and the form stays shown.
        assertEquals("账号不能为空", logIn(tab, "", "123456", gateway));
        assertEquals("密码不能为空", logIn(tab, "zhangsan", "", gateway));
        assertEquals("账号不存在", logIn(tab, "nobody", "123456", gateway));
        assertEquals("密码不正确,请重新输入", logIn(tab, "zhangsan", "654321", gateway));
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.login_layout).getVisibility());
    }

    /** What is typed goes into the login body as it is, a quote included. */
    @Test
    public void aPasswordWithAQuoteLogsIn() {
        grantPhoneState();
        // The quote in the password must reach the server unchanged for the seeded account to
        // accept it.
        assertEquals("登录成功", logIn(open(), "lisi", "pass\"word", gateway));
    }

    @Test
    public void afterThreeWrongPasswordsTheCaptchaShownMustBeTyped() {
        grantPhoneState();
        LoginFragment tab = open();
        for (int i = 0; i < 3; i++) {
            // These three failed attempts are what make the captcha required on the next one.
            logIn(tab, "zhangsan", "654321", gateway);
        }
        ShadowToast.reset();
        // This tap only reveals the captcha row and sends nothing, so no toast is shown.
        click(tab, R.id.login);
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.line_captcha).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Waits for the first image to be fetched. Its code is not typed, so the next attempt
        // fails the captcha check.
        captchaShown();

        assertEquals("请输入正确的验证码", logIn(tab, "zhangsan", "123456", gateway));
        // The failed attempt loads a new image, and this time its code is typed.
        String again = captchaShown();
        ((TextView) tab.getView().findViewById(R.id.edit_capcha)).setText(again);
        // A right captcha with a wrong password gets through to the password check.
        assertEquals("密码不正确,请重新输入", logIn(tab, "zhangsan", "654321", gateway));
        // Once used in an attempt, the code is gone from the server even though the login failed.
        assertNull("the code is spent", gateway.server().captcha(""));
        // Tapping the image fetches a fresh code, which is then typed for a login that succeeds.
        click(tab, R.id.img_captcha);
        ((TextView) tab.getView().findViewById(R.id.edit_capcha)).setText(captchaShown());
        assertEquals("登录成功", logIn(tab, "zhangsan", "123456", gateway));
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.member_info).getVisibility());
    }

    /** The user allows the phone-state permission the login asks for. */
    public static void grantPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Static so the static open can record hosts. closeTabs empties it after each test, so no host
     * is carried into the next test.
     */
    private static final List<ActivityController<FragmentActivity>> hosts = new ArrayList<>();

    /** The login tab, hosted as MainActivity hosts it. */
    public static LoginFragment open() {
        // setup() takes the host through resume before the tab is added.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Recorded before use, so closeTabs can destroy it even when the test fails afterwards.
        hosts.add(controller);
        FragmentActivity host = controller.get();
        LoginFragment tab = new LoginFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commit();
        // Runs the commit at once so getView() is ready for the caller.
        host.getSupportFragmentManager().executePendingTransactions();
        return tab;
    }

    @After
    public void closeOpenedTabs() {
        closeTabs();
    }

    /** Closes the tabs opened, so that they no longer take the app's events. */
    public static void closeTabs() {
        for (ActivityController<FragmentActivity> host : hosts) {
            // pause, stop and destroy run in the order the lifecycle requires.
            host.pause().stop().destroy();
        }
        // Cleared so the next test does not destroy these controllers a second time.
        hosts.clear();
    }

    /** Types the account and password, taps login and returns the toast it ends with. */
    public static String logIn(LoginFragment tab, String account, String password, TestGateway gateway) {
        // Resetting first means any toast read at the end came from this attempt.
        ShadowToast.reset();
        ((TextView) tab.getView().findViewById(R.id.user_name)).setText(account);
        ((TextView) tab.getView().findViewById(R.id.password)).setText(password);
        tab.getView().findViewById(R.id.login).performClick();
        // Idled before the toast is read, so the server's reply and its message are in.
        gateway.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private void click(LoginFragment tab, int id) {
        tab.getView().findViewById(id).performClick();
        gateway.idle();
    }

    private static String text(LoginFragment tab, int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    /** Waits for the captcha image to be fetched and returns the code it shows (the device id is empty here). */
    private String captchaShown() {
        String code = null;
        // Gives up after 500 idle rounds, and the loop ends as soon as the server reports a code.
        for (int i = 0; i < 500 && code == null; i++) {
            gateway.idle();
            code = gateway.server().captcha("");
        }
        assertNotNull("no captcha image fetched", code);
        return code;
    }

    /** The seeded user buys the course: in the cart, ordered, and the order marked paid by the test. */
    private void own(String courseId) {
        String token = gateway.login().getData().getToken();
        // The two trade calls run in order, add to cart and then save the order, each with the
        // same token, site id and course id. Idling after each one makes sure the order is saved
        // before markPaid looks it up.
        for (String path : new String[]{"/trade/addCourses", "/trade/saveOrder"}) {
            OkHttpUtils.post().url(Constant.HOST + path).addParams("token", token).addParams("siteId", Constant.SITEID)
                    .addParams("body", courseId).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed trade call fails the test here rather than at the later
                            // assertions.
                            throw new AssertionError(e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                        }
                    });
            gateway.idle();
        }
        // The order is marked paid on the test server directly instead of through any screen.
        gateway.server().markPaid(gateway.server().latestOrder("zhangsan"));
    }
}
