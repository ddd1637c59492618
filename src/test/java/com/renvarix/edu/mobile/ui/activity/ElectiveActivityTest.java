/*
 * Checks the three archive screens against courses set up on the gateway. Three courses are
 * ordered and paid and one is ordered but left unpaid. Each screen must then show its title and
 * exactly one row, naming the course of its category. A second test points the app at an
 * unreachable address and expects the failure toast.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ElectiveActivityTest {
    @Rule
    public TestGateway gateway = new TestGateway();

    /** Each archive screen lists the paid courses of its own category; an unpaid one is in none. */
    @Test
    public void eachArchiveListsItsCategory() throws Exception {
        gateway.login();
        // c1, c2 and c4 go in one order, which is marked paid.
        gateway.server().markPaid(Trade.order(gateway, "c1,c2,c4"));
        // c5 is ordered but its order is never marked paid, so it must appear in no archive.
        Trade.order(gateway, "c5");

        assertArchive(PublicNeedsActivity.class, "公需", "专业技术人员职业道德");
        assertArchive(ProfessionalActivity.class, "专业", "大数据技术基础");
        assertArchive(ElectiveActivity.class, "精品选修", "健康生活方式");
    }

    /** An archive that can't be loaded says so. */
    @Test
    public void aFailedLoadSaysSo() {
        gateway.login();
        // Nothing is expected to listen on loopback port 1, so the archive request fails;
        // TestGateway clears the property again afterwards.
        System.setProperty("edu.gateway", "http://127.0.0.1:1");
        Robolectric.buildActivity(ElectiveActivity.class, new Intent(App.getInstance(), ElectiveActivity.class)).setup();
        gateway.idle();
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
    }

    private void assertArchive(Class<? extends Activity> screen, String title, String course) {
        Activity archive = Robolectric.buildActivity(screen, new Intent(App.getInstance(), screen)).setup().get();
        gateway.idle();
        assertEquals(title, ((TextView) archive.findViewById(R.id.title)).getText().toString());
        RecyclerView list = (RecyclerView) archive.findViewById(R.id.archives_list);
        // Exactly one course per category, so an unpaid or wrongly sorted course would change the
        // count.
        assertEquals(1, list.getAdapter().getItemCount());
        // Measured and laid out so the list binds its first row before its course name is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(course, ((TextView) list.getChildAt(0).findViewById(R.id.course_name)).getText().toString());
    }

}
