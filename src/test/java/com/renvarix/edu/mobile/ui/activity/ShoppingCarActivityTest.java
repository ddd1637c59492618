/*
 * Tests the cart screen after courses c1 and c2 have been added through the gateway. The tests
 * cover selection totals, submitting an order into PayActivity, deletion from the swipe menu and
 * from edit mode, a session lost to a later sign-in, and EventBus unregistration. Row 0 is c1 at
 * 20.00 and row 1 is c2 at 36.00, since selecting all gives 56.00 and unchecking row 0 leaves
 * 36.00. Bound views are clicked through `click()`, and `gateway.idle()` follows every server
 * call. `row()` lays out the ListView so its rows exist.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.TestGateway;
import com.renvarix.edu.mobile.bean.LoginBean;
import com.renvarix.edu.mobile.ui.App;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCarActivityTest {
    @Rule
    public TestGateway gateway = new TestGateway();
    /**
     * Built in `openCart` and shared by the test methods; the session test builds a second screen
     * instead.
     */
    private ShoppingCarActivity cart;

    @Before
    public void openCart() throws Exception {
        gateway.login();
        // The cart is filled on the server before the screen opens, so the screen's first load
        // already lists both courses.
        Trade.post(gateway, "/trade/addCourses", "{cids='c1,c2'}");
        cart = Robolectric.buildActivity(ShoppingCarActivity.class, new Intent(App.getInstance(), ShoppingCarActivity.class)).setup().get();
        gateway.idle();
    }

    /** A new user's cart: check a course, submit, the pay screen opens on the new order; paying leaves it unpaid. */
    @Test
    public void checkedCourseIsOrderedAndPaymentAnswersUnpaid() {
        assertEquals(2, list().getAdapter().getCount());
        assertEquals("专业技术人员职业道德", text(row(0), R.id.tv_goods_name));
        row(0).findViewById(R.id.btn_check).performClick();
        // Only row 0 (c1) is checked, so the total is its 20.00.
        assertEquals("合计:20.00", text(cart.getWindow().getDecorView(), R.id.tv_add_all));
        click(cart.findViewById(R.id.btn_pay));
        gateway.idle();

        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        String orderId = next.getStringExtra("orderId");
        // The intent carries the newest order on the server for "zhangsan", the user that
        // `gateway.login()` signs in here.
        assertEquals(gateway.server().latestOrder("zhangsan"), orderId);
        // Submitting the order also closes the cart.
        assertTrue(cart.isFinishing());

        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next).setup().get();
        gateway.idle();
        View screen = pay.getWindow().getDecorView();
        assertEquals("￥20.00", text(screen, R.id.total));
        assertEquals("￥200.00", text(screen, R.id.balance));
        click(pay.findViewById(R.id.weChat));
        // Choosing WeChat checks its box and leaves Alipay unchecked.
        assertTrue(((CheckBox) pay.findViewById(R.id.weChatCheckbox)).isChecked());
        assertFalse(((CheckBox) pay.findViewById(R.id.alipayCheckbox)).isChecked());
        click(pay.findViewById(R.id.btn_pay));
        gateway.idle();
        // The pay request answers unpaid, so the result layout shows with the already-paid line
        // hidden.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.pay_result_layout).getVisibility());
        assertEquals("未支付", text(screen, R.id.pay_state));
        assertEquals(View.GONE, pay.findViewById(R.id.linea_already_paid).getVisibility());
        // `markPaid` returns true only because the order was not yet paid.
        assertTrue("the order is still unpaid", gateway.server().markPaid(orderId));
    }

    /** Paying needs a checked course; select-all checks every row, and unchecking one row clears select-all. */
    @Test
    public void selectionDecidesTotalsAndOrder() {
        // With nothing checked, submitting only shows a toast.
        click(cart.findViewById(R.id.btn_pay));
        assertEquals("您还没有选择商品哦！", ShadowToast.getTextOfLatestToast());
        // No order reached the server.
        assertNull(gateway.server().latestOrder("zhangsan"));

        CheckBox all = (CheckBox) cart.findViewById(R.id.btn_check_all);
        all.performClick();
        View screen = cart.getWindow().getDecorView();
        // Select-all checks both rows: 20.00 + 36.00 = 56.00, across 2 items.
        assertEquals("合计:56.00", text(screen, R.id.tv_add_all));
        assertEquals("(2)", text(screen, R.id.tv_count));
        assertTrue(((CheckBox) row(1).findViewById(R.id.btn_check)).isChecked());
        // Unchecking c1 leaves only c2: 36.00 across 1 item.
        row(0).findViewById(R.id.btn_check).performClick();
        assertFalse(all.isChecked());
        // The edit bar's select-all box is cleared together with the normal one.
        assertFalse(((CheckBox) cart.findViewById(R.id.btn_check_all_deit)).isChecked());
        assertEquals("合计:36.00", text(screen, R.id.tv_add_all));
        assertEquals("(1)", text(screen, R.id.tv_count));
    }

    /** The swipe menu deletes its own row's course even while another is checked; edit mode deletes the checked ones and clears the totals. */
    @Test
    public void swipeAndEditModeDelete() {
        // Row 0 is checked before row 1 is swiped, so the test can show that the swipe deletes its
        // own row, not the checked one.
        row(0).findViewById(R.id.btn_check).performClick();
        ((ViewGroup) ((ViewGroup) row(1)).getChildAt(1)).getChildAt(0).performClick();
        // The click above hits the first child of row 1's second child, its swipe-menu button.
        // This waits for that delete request to finish.
        gateway.idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list().getAdapter().getCount());
        // The remaining row is c1, still checked.
        assertEquals("专业技术人员职业道德", text(row(0), R.id.tv_goods_name));

        // Edit mode relabels the toggle and shows the edit bar with its own total.
        click(cart.findViewById(R.id.edit_delete));
        assertEquals("完成", text(cart.getWindow().getDecorView(), R.id.edit_delete_text));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_edit_bar).getVisibility());
        View screen = cart.getWindow().getDecorView();
        // The still-checked c1 gives the edit-bar total of 20.00.
        assertEquals("20.00", text(screen, R.id.tv_total));
        click(cart.findViewById(R.id.btn_delete));
        gateway.idle();
        assertEquals(0, list().getAdapter().getCount());
        // Deleting the last course empties the list and shows the add-course view.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.add_course_re).getVisibility());
        assertEquals("0.00", text(screen, R.id.tv_total));
        assertEquals("合计:0.00", text(screen, R.id.tv_add_all));
        // All three totals reset to zero once the checked row is gone.
        assertEquals("(0)", text(screen, R.id.tv_count));
        click(cart.findViewById(R.id.btn_pay));
        // An emptied cart refuses to submit, as one with nothing checked does.
        assertEquals("您还没有选择商品哦！", ShadowToast.getTextOfLatestToast());
    }

    /** A session taken by a later sign-in (code 100) closes the screen. */
    @Test
    public void signedInElsewhereClosesTheCart() {
        // The current login is kept, a new sign-in replaces the server session, and then the old
        // login is restored. The app therefore calls with a token the server no longer accepts.
        LoginBean mine = App.getInstance().getLoginBean();
        gateway.login();
        App.getInstance().setLoginBean(mine);
        ShoppingCarActivity again = Robolectric.buildActivity(ShoppingCarActivity.class, new Intent(App.getInstance(), ShoppingCarActivity.class)).setup().get();
        gateway.idle();
        // The server's answer shows as this toast before the screen finishes.
        assertEquals("您的账号在其它端口登录,请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }

    /** A closed cart takes no more of the app's events. */
    @Test
    public void aClosedCartIsNoLongerSubscribed() {
        ActivityController<ShoppingCarActivity> screen = Robolectric.buildActivity(ShoppingCarActivity.class,
                new Intent(App.getInstance(), ShoppingCarActivity.class)).setup();
        // Registered as soon as `setup()` has run.
        assertTrue(EventBus.getDefault().isRegistered(screen.get()));
        screen.pause().stop().destroy();
        // After pause, stop and destroy the activity is off the default bus, so later posts no
        // longer reach it.
        assertFalse(EventBus.getDefault().isRegistered(screen.get()));
    }

    /** A click on a bound view; ButterKnife takes the next one only after the main looper has run. */
    private static void click(View view) {
        // `performClick` alone, followed by idling the main looper.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    private ListView list() {
        return (ListView) cart.findViewById(R.id.shopping_car_list);
    }

    /**
     * Measures and lays out the ListView at 480×800 so it creates rows. Children are visible rows,
     * so a child index equals the position only while all rows fit.
     */
    private View row(int position) {
        ListView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
