/*
 * Opens PayActivity for an order already marked paid on the test server. It checks that the screen
 * shows the result with the paid amount, and that the start-study button opens MyCourseActivity
 * and closes the pay screen.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.TestGateway;
import com.renvarix.edu.mobile.ui.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    @Rule
    public TestGateway gateway = new TestGateway();

    /** An order the test has paid opens on its result; 开始学习 goes to my courses. */
    @Test
    public void paidOrderShowsItsResult() throws Exception {
        // `Trade.order` reads the token of the signed-in session, so sign-in comes first.
        gateway.login();
        String orderId = Trade.order(gateway, "c1");
        // The order is paid before the screen opens, so the first status load already sees it
        // paid.
        gateway.server().markPaid(orderId);

        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent(App.getInstance(), PayActivity.class).putExtra("orderId", orderId)).setup().get();
        // Waits for the order status request before the layouts are checked.
        gateway.idle();
        View screen = pay.getWindow().getDecorView();
        // The waiting-to-pay layout is hidden once the order is known to be paid.
        assertEquals(View.GONE, pay.findViewById(R.id.wait_pay_layout).getVisibility());
        assertEquals("支付成功", ((TextView) screen.findViewById(R.id.pay_state)).getText().toString());
        assertEquals("￥20.00", ((TextView) screen.findViewById(R.id.alreadypaid)).getText().toString());
        pay.findViewById(R.id.start_study).performClick();
        assertEquals(MyCourseActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // Starting the course screen also finishes the pay screen.
        assertTrue(pay.isFinishing());
    }

}
