/*
 * Tests of MyDeclareActivity and DeclareInfoActivity against the fake server: setup logs in, pays
 * for c1, posts exam answers for it and opens the declaration list. info() opens an entry screen
 * from a started intent and stops the list the first time, back() restarts and resumes it, and the
 * stopped field keeps the two in step. pick() drives the year picker dialog used on both screens,
 * while list(), refresh() and row() switch tabs, refresh and lay rows out before reading them.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.TestGateway;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyDeclareActivityTest {
    @Rule
    public TestGateway gateway = new TestGateway();
    private ActivityController<MyDeclareActivity> screen;
    private MyDeclareActivity declares;
    /**
     * True between info() and back(); it lets a test open two entry screens in one visit without
     * stopping the list controller again.
     */
    private boolean stopped;

    /** The seeded records (one declared for 2017, one failed) and the credit of a paid course whose exam is passed. */
    @Before
    public void passedExamOfAPaidCourse() throws Exception {
        gateway.login();
        gateway.server().markPaid(Trade.order(gateway, "c1"));
        // Submitting these answers for c1 before the list loads gives the course the passed exam
        // that makes it declarable.
        Trade.post(gateway, "/exam/applyexam", "{\"courseid\":\"c1\", \"questionList\":[{\"convertanswers\":\"q11a\", \"queid\":\"q11\"},"
                + "{\"convertanswers\":\"q12a,q12b\", \"queid\":\"q12\"}, {\"convertanswers\":\"q13b\", \"queid\":\"q13\"}]}");
        screen = Robolectric.buildActivity(MyDeclareActivity.class, new Intent(App.getInstance(), MyDeclareActivity.class)).setup();
        declares = screen.get();
        gateway.idle();
    }

    /** The passed course's credit is declared for a year picked from its own years; the list then shows it declared. */
    @Test
    public void declareTheCreditOfAPassedCourse() {
        RecyclerView all = list(0);
        // The two seeded records come first, and the paid course is the third row, not yet
        // declared.
        assertEquals(3, all.getAdapter().getItemCount());
        View row = row(all, 2);
        assertEquals("专业技术人员职业道德", text(row, R.id.course_name));
        assertEquals("未申报", text(row, R.id.course_amount));
        assertEquals("4学时", text(row, R.id.course_time));
        assertEquals("公需科目", text(row, R.id.course_type_name));
        row.performClick();

        DeclareInfoActivity info = info(shadowOf(declares).getNextStartedActivity());
        // The years come from the course itself, and the name field is filled in and locked.
        assertEquals("适用年度:2017,2018", info.yearly.getText().toString());
        assertEquals("张三", info.name.getText().toString());
        assertFalse(info.name.isEnabled());
        info.declare_year.performClick();
        pick("2018");
        assertEquals("2018", info.declare_year.getText().toString());
        // Granting before the click means saving finds the permission and sends at once, with no
        // request to answer.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        info.saveDelare.performClick();
        gateway.idle();
        assertEquals("申报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());

        // After returning and refreshing tab 0, the same row shows the declared status and tab 3
        // gains a second entry.
        back();
        refresh(0);
        assertEquals("申报成功", text(row(all, 2), R.id.course_amount));
        assertEquals(2, list(3).getAdapter().getItemCount());
    }

    /** The tabs filter by status, loading more repeats nothing, and a year picked above lists what is declared for it or can be. */
    @Test
    public void statusTabsLoadMoreAndYearFilter() {
        RecyclerView failed = list(2);
        assertEquals(1, failed.getAdapter().getItemCount());
        assertEquals("申报失败", text(row(failed, 0), R.id.course_amount));

        RecyclerView all = list(0);
        ((SwipeToLoadLayout) declares.adapter.getItem(0).getView().findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        gateway.idle();
        assertEquals(3, all.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, declares.year.getVisibility());
        declares.year.performClick();
        // Picking 2017 narrows tab 0 to the record declared for that year and the course whose
        // years include it; 全部 restores all three rows.
        pick("2017");
        gateway.idle();
        assertEquals("2017", declares.year.getText().toString());
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals("线下专题讲座：教育信息化", text(row(all, 0), R.id.course_name));
        assertEquals("专业技术人员职业道德", text(row(all, 1), R.id.course_name));
        declares.year.performClick();
        pick("全部");
        gateway.idle();
        assertEquals(3, all.getAdapter().getItemCount());
    }

    /** A declared record offers no saving; declaring one already declared elsewhere is refused with the reason. */
    @Test
    public void aDeclaredRecordIsNotDeclaredAgain() {
        RecyclerView all = list(0);
        row(all, 0).performClick();
        DeclareInfoActivity declared = info(shadowOf(declares).getNextStartedActivity());
        assertEquals("申报成功", declared.courseAmount.getText().toString());
        // Row 0 is the seeded declared record: its entry screen shows the declared status and year
        // and hides the save button.
        assertEquals(View.GONE, declared.saveDelare.getVisibility());
        assertEquals("2017", declared.declare_year.getText().toString());
        declared.finish();
        back();

        row(all, 2).performClick();
        Intent intent = shadowOf(declares).getNextStartedActivity();
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        DeclareInfoActivity first = info(intent);
        // Both screens come from the same intent while the list stays stopped, since info() stops
        // it only once; the first declares for 2017, then the second, still showing the old
        // status, tries 2018 and is refused.
        DeclareInfoActivity second = info(intent);
        first.declare_year.performClick();
        pick("2017");
        first.saveDelare.performClick();
        gateway.idle();
        second.declare_year.performClick();
        pick("2018");
        second.saveDelare.performClick();
        gateway.idle();
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该记录已申报成功，不能重复申报", shadowOf(refused).getMessage().toString());
        assertFalse(second.isFinishing());
        assertEquals(View.VISIBLE, second.saveDelare.getVisibility());
    }

    /** Saving needs a year and the phone-state permission; without either nothing is sent. */
    @Test
    public void savingNeedsAYearAndThePhoneStatePermission() {
        RecyclerView all = list(0);
        row(all, 2).performClick();
        DeclareInfoActivity info = info(shadowOf(declares).getNextStartedActivity());
        // No permission is granted here, so the click requests READ_PHONE_STATE; the test answers
        // it directly with request code 5, denied, which only shows a toast.
        info.saveDelare.performClick();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(info).getLastRequestedPermission().requestedPermissions[0]);
        info.onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有授权IMEI信息无法申报", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        info.saveDelare.performClick();
        // Granted, but no year has been picked, so saving stops at the year prompt and nothing
        // reaches the server, as the unchanged row below shows.
        info.onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("请选择申报年份", ShadowToast.getTextOfLatestToast());
        gateway.idle();
        assertFalse(info.isFinishing());
        info.finish();
        back();
        refresh(0);
        assertEquals("未申报", text(row(all, 2), R.id.course_amount));
    }

    /** Opens the entry's screen over 我的申报, which stops meanwhile. */
    private DeclareInfoActivity info(Intent intent) {
        assertEquals(DeclareInfoActivity.class.getName(), intent.getComponent().getClassName());
        // Only the first entry screen of a visit pauses and stops the list; later ones open over
        // the already stopped list.
        if (!stopped) {
            screen.pause().stop();
            stopped = true;
        }
        return Robolectric.buildActivity(DeclareInfoActivity.class, intent).setup().get();
    }

    /** Back on 我的申报. */
    private void back() {
        // A stopped controller comes back through restart then resume; idling lets any reload on
        // return finish before rows are read.
        screen.restart().resume();
        stopped = false;
        gateway.idle();
    }

    /** Picks an option in the year picker that is showing and confirms it. */
    private static void pick(String option) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's list is the first ListView in the latest dialog's view tree.
        ListView years = find(picker.getWindow().getDecorView(), ListView.class, null);
        // Every item equal to the option is clicked, with its adapter view, its position and that
        // position as id; if none matches, only the confirm button is pressed.
        for (int i = 0; i < years.getCount(); i++) {
            if (option.equals(years.getItemAtPosition(i))) {
                years.performItemClick(years.getAdapter().getView(i, null, years), i, i);
            }
        }
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        // Confirming must close the picker; idling then runs what the confirm posted.
        assertFalse(picker.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // Depth-first search returning the first view of the type whose text, when given, equals
        // it; null text accepts any view of the type. The text is read through a TextView cast, so
        // text may only be given with a TextView type.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        // Children of a ListView are not searched, so a list item's text never matches in place of
        // the confirm button.
        if (view instanceof ViewGroup && !(view instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private RecyclerView list(int tab) {
        declares.viewPager.setCurrentItem(tab);
        gateway.idle();
        return (RecyclerView) declares.adapter.getItem(tab).getView().findViewById(R.id.swipe_target);
    }

    private void refresh(int tab) {
        ((SwipeToLoadLayout) declares.adapter.getItem(tab).getView().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        gateway.idle();
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays out at 480 by 1200 pixels so rows exist as child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1200);
        return list.getChildAt(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
