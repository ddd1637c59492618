/*
 * Walks the password reset screens: from the login tab's forgotten-password link, by phone or by
 * email, to a code check and a new password. click performs a click and idles the gateway, so each
 * toast and started screen reflects the gateway's reply. next opens whatever screen an activity
 * started, as the app would. The tests check refusals of empty or mismatched fields and codes, the
 * resend countdown, and that after a reset only the new password logs in.
 */
package com.renvarix.edu.mobile.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.TestGateway;
import com.renvarix.edu.mobile.ui.fragment.LoginFragment;
import com.renvarix.edu.mobile.ui.fragment.LoginFragmentTest;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    @Rule
    public TestGateway gateway = new TestGateway();

    @After
    public void closeTabs() {
        // Closes the login tabs LoginFragmentTest opened so they don't carry over into the next
        // test.
        LoginFragmentTest.closeTabs();
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentByPhone() {
        LoginFragmentTest.grantPhoneState();
        LoginFragment tab = LoginFragmentTest.open();
        tab.getView().findViewById(R.id.forget_password).performClick();
        Activity forget = next(tab.getActivity());
        Activity phone = next(click(forget, R.id.phone_back));
        type(phone, R.id.user_name, "zhangsan");
        type(phone, R.id.phoneText, "13800000001");
        Activity verification = next(click(phone, R.id.edit_delete));
        // Reads the code the gateway sent for zhangsan and types it, as the user would from the
        // message.
        type(verification, R.id.verification, gateway.server().resetCode("zhangsan"));
        Activity reset = next(click(verification, R.id.edit_delete));
        type(reset, R.id.password, "newpass1");
        type(reset, R.id.confirm_password, "newpass1");
        click(reset, R.id.edit_delete);

        assertEquals("密码重置成功,请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
        // After the reset the old password is refused and the new one is accepted.
        assertEquals("密码不正确,请重新输入", LoginFragmentTest.logIn(tab, "zhangsan", "123456", gateway));
        assertEquals("登录成功", LoginFragmentTest.logIn(tab, "zhangsan", "newpass1", gateway));
    }

    @Test
    public void theFormsRefuseEmptyFieldsAndTheGatewayUnknownOrMismatchedAccounts() {
        Activity phone = Robolectric.buildActivity(PhoneBackActivity.class).setup().get();
        assertToast("用户名不能为空", click(phone, R.id.edit_delete));
        type(phone, R.id.user_name, "zhangsan");
        assertToast("手机号码不能为空", click(phone, R.id.edit_delete));
        type(phone, R.id.phoneText, "13900000002");
        // The name exists, but this number isn't the one the gateway holds for it.
        assertToast("用户名与手机号不匹配", click(phone, R.id.edit_delete));
        type(phone, R.id.user_name, "nobody");
        assertToast("用户不存在", click(phone, R.id.edit_delete));
        assertNull(shadowOf(phone).getNextStartedActivity());

        Activity email = Robolectric.buildActivity(EmailBackActivity.class).setup().get();
        assertToast("用户名不能为空", click(email, R.id.edit_delete));
        type(email, R.id.user_name, "lisi");
        assertToast("邮箱不能为空", click(email, R.id.edit_delete));
        type(email, R.id.email, "zhangsan@example.com");
        // lisi with zhangsan's address is refused, and the later check shows no code was issued
        // for lisi.
        assertToast("发送失败", click(email, R.id.edit_delete));
        assertNull(shadowOf(email).getNextStartedActivity());
        assertFalse(email.isFinishing());
        assertNull(gateway.server().resetCode("lisi"));
    }

    @Test
    public void theCodeMustMatchAndResendingSendsANewOneAfterACountDown() {
        Activity email = Robolectric.buildActivity(EmailBackActivity.class).setup().get();
        type(email, R.id.user_name, "lisi");
        type(email, R.id.email, "lisi@example.com");
        Activity verification = next(click(email, R.id.edit_delete));
        assertEquals("lisi@example.com", text(verification, R.id.email));

        assertToast("验证码不能为空", click(verification, R.id.edit_delete));
        String sent = gateway.server().resetCode("lisi");
        // Picks whichever of two codes differs from the one sent, so the entry is always wrong.
        type(verification, R.id.verification, "000000".equals(sent) ? "111111" : "000000");
        assertToast("验证码错误", click(verification, R.id.edit_delete));
        assertNull(shadowOf(verification).getNextStartedActivity());

        TextView resend = verification.findViewById(R.id.countdowntime);
        click(verification, R.id.countdowntime);
        // Resending issues a new code, different from the first.
        assertNotEquals(sent, gateway.server().resetCode("lisi"));
        assertFalse(resend.isEnabled());
        // 30 s in, the button still shows a countdown; by 61 s in all it is enabled and shows its
        // plain resend text again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(resend.getText().toString().endsWith("秒后重新获取"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(resend.isEnabled());
        assertEquals("重新获取", resend.getText().toString());
    }

    @Test
    public void theNewPasswordMustBeTypedTwiceAlikeAndOnlyAfterTheCode() {
        // Opened directly with a userid but without going through the code check, so the gateway
        // refuses the reset even when both fields match.
        Activity reset = Robolectric.buildActivity(ResetPassword.class,
                new Intent().putExtra("userid", "u1")).setup().get();
        assertToast("密码不能为空", click(reset, R.id.edit_delete));
        type(reset, R.id.password, "newpass1");
        type(reset, R.id.confirm_password, "newpass2");
        assertToast("两次输入的密码不一致", click(reset, R.id.edit_delete));
        type(reset, R.id.confirm_password, "newpass1");
        assertToast("密码重置失败", click(reset, R.id.edit_delete));
        assertFalse(reset.isFinishing());
    }

    /**
     * Idles after the click so the reply's toast and any next screen are already there when the
     * caller checks.
     */
    private Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        gateway.idle();
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clears the toasts after checking, so the next assertion can't pass on a toast left from this
     * step.
     */
    private static void assertToast(String expected, Activity activity) {
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    /** The screen the activity started, opened as the app opens it. */
    static Activity next(Activity activity) {
        // Takes the intent the activity started and builds that activity class with the same
        // intent; a class name that can't be loaded fails the test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
