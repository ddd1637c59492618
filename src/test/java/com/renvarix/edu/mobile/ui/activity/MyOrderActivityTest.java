/*
 * Tests the order list screen against the test server. Before each test, the signed-in user has an
 * unpaid c1 order and a later, paid c2 order. Each test opens MyOrderActivity, switches its view
 * pager to a tab, and checks rows of that tab's RecyclerView. After every click that calls the
 * server, `gateway.idle()` runs before the assertions so the reply is already applied. Server-side
 * effects are then checked through `gateway.server()`.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.TestGateway;
import com.renvarix.edu.mobile.ui.App;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    @Rule
    public TestGateway gateway = new TestGateway();
    /**
     * Id of the c1 order, which stays unpaid. Tests compare it with the pay intent's extra and use
     * it to prove a deletion reached the server.
     */
    private String unpaid;

    @Before
    public void twoOrders() throws Exception {
        gateway.login();
        // The unpaid order is created first, so the paid c2 order is the newer one and shows in
        // row 0 of a newest-first list.
        unpaid = Trade.order(gateway, "c1");
        // The boolean that `markPaid` returns is ignored here; the first test relies on it to
        // detect a deleted order.
        gateway.server().markPaid(Trade.order(gateway, "c2"));
    }

    /** All orders, newest first; the unpaid one is cancelled and then deleted from its row. */
    @Test
    public void cancelThenDeleteAnUnpaidOrder() {
        MyOrderActivity orders = open();
        RecyclerView list = list(orders, 0);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is c2 (paid) and row 1 is c1 (unpaid), following the creation order in
        // `twoOrders`.
        View paidRow = row(list, 0), unpaidRow = row(list, 1);
        assertEquals("已支付", text(paidRow, R.id.pay_state));
        // INVISIBLE rather than GONE: the paid row keeps the pay button's space but hides it.
        assertEquals(View.INVISIBLE, paidRow.findViewById(R.id.btn_pay).getVisibility());
        assertEquals("未支付", text(unpaidRow, R.id.pay_state));
        assertEquals("共1门", text(unpaidRow, R.id.course_number));
        // The list row shows c1's price as "20.0", while the details screen later formats the same
        // amount as "￥20.00".
        assertEquals("20.0", text(unpaidRow, R.id.course_price));

        unpaidRow.findViewById(R.id.cancel_order).performClick();
        // Lets the cancel request and its reply finish before the row is read again.
        gateway.idle();
        // The row is fetched again after layout, because the earlier view reference may no longer
        // show the updated data.
        unpaidRow = row(list, 1);
        assertEquals("已取消", text(unpaidRow, R.id.pay_state));
        assertEquals(View.VISIBLE, unpaidRow.findViewById(R.id.delete_order).getVisibility());

        unpaidRow.findViewById(R.id.delete_order).performClick();
        gateway.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // A false result shows the delete removed the order on the server, not just from the list.
        assertFalse("a deleted order can't be paid", gateway.server().markPaid(unpaid));
    }

    /** "未支付" lists only the unpaid order; its pay button opens the pay screen and 查看 the order's details. */
    @Test
    public void unpaidTabPaysAndShowsDetails() {
        MyOrderActivity orders = open();
        // Tab 1 filters to unpaid orders, so only c1's row is left at position 0.
        RecyclerView list = list(orders, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        row.findViewById(R.id.btn_pay).performClick();
        // `getNextStartedActivity` consumes the recorded intent, so the call after the second
        // click sees only the details intent.
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("orderId"));

        row.findViewById(R.id.see).performClick();
        Intent details = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetails.class.getName(), details.getComponent().getClassName());
        // The details screen is built from the captured intent, so it receives the same extras the
        // list screen put in.
        OrderDetails screen = Robolectric.buildActivity(OrderDetails.class, details).setup().get();
        // Loads the order details from the server before the labels are read.
        gateway.idle();
        assertEquals("未支付", text(screen.getWindow().getDecorView(), R.id.pay_state));
        assertEquals("￥20.00", text(screen.getWindow().getDecorView(), R.id.course_price));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.order_list)).getAdapter().getItemCount());
    }

    /** After a change of user in the same run, a cancel acts for the user signed in now. */
    @Test
    public void anotherUserSignedInCancelsTheirOwnOrder() throws Exception {
        // The first user still sees both orders before the account changes.
        assertEquals(2, list(open(), 0).getAdapter().getItemCount());
        // The second account's password contains a double quote.
        gateway.login("lisi", "pass\"word");
        // `Trade.order` is not used here because it looks up the latest order of "zhangsan", not
        // of the user now signed in.
        Trade.post(gateway, "/trade/addCourses", "{cids='c1'}");
        Trade.post(gateway, "/trade/saveOrder", "{cidStr='c1'}");
        RecyclerView list = list(open(), 0);
        // A fresh screen lists only the new user's single order, none of the first user's two.
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.cancel_order).performClick();
        gateway.idle();
        // The cancel succeeded with the current session, so the row's state label changes as it
        // did for the first user.
        assertEquals("已取消", text(row(list, 0), R.id.pay_state));
    }

    /**
     * `setup()` runs create, start and resume with an explicit intent; the idle then lets the
     * first list load arrive.
     */
    private MyOrderActivity open() {
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent(App.getInstance(), MyOrderActivity.class)).setup().get();
        gateway.idle();
        return orders;
    }

    /**
     * After the tab switch, the idle lets the fragment build its view and load its data;
     * `swipe_target` is the RecyclerView inside that view.
     */
    private RecyclerView list(MyOrderActivity orders, int tab) {
        orders.viewPager.setCurrentItem(tab);
        gateway.idle();
        return (RecyclerView) orders.adapter.getItem(tab).getView().findViewById(R.id.swipe_target);
    }

    /**
     * Robolectric does no layout by itself, so an exact 480×2000 measure and layout makes the
     * RecyclerView create its rows. `getChildAt` counts visible children, which matches the
     * adapter position only while every row fits in that height.
     */
    private View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position);
    }


    /**
     * Fails with a cast error if the id is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
