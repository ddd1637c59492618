/*
 * Tests of MyExaminationActivity and ExaminationActivity against the fake server: setup logs in,
 * pays for c1 and keeps c2 unpaid. open() builds the exam screen in steps so a TextWatcher on the
 * countdown text is in place before it starts; the watcher fills clock, which tickAfter reads.
 * choose() and next() click an option row or a page's next control and idle the main looper, and
 * result() reads the latest alert's message. Several tests point edu.gateway at an unreachable
 * endpoint to make a load or submit fail, then set it back to the server's url.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.TestGateway;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyExaminationActivityTest {
    @Rule
    public TestGateway gateway = new TestGateway();
    private String unpaid;
    /**
     * Controller of the exam screen last built by open(); tests pause and resume it while a dialog
     * shows.
     */
    private ActivityController<ExaminationActivity> screen;
    /**
     * Each time written to the countdown text since the last open(), in order.
     */
    private final List<String> clock = new ArrayList<>();

    @Before
    public void oneCoursePaidOneNot() throws Exception {
        gateway.login();
        gateway.server().markPaid(Trade.order(gateway, "c1"));
        unpaid = Trade.order(gateway, "c2");
    }

    /** Only the paid course's exam is open; it is sat from 我的考试, passed, and the list then says so. */
    @Test
    public void sitAndPassTheExamFromMyExams() throws Exception {
        MyExaminationActivity exams = myExams();
        RecyclerView all = list(exams, 0);
        // One row, because c2 is unpaid; the hidden third view appears only once the exam is
        // passed, as checked after the refresh below.
        assertEquals(1, all.getAdapter().getItemCount());
        View row = row(all, 0);
        assertEquals("专业技术人员职业道德", text(row, R.id.news_context));
        assertEquals("未考试", text(row, R.id.news_time));
        assertEquals(View.GONE, row.findViewById(R.id.news_browsing_number).getVisibility());
        row.performClick();
        Intent intent = shadowOf(exams).getNextStartedActivity();
        assertEquals("01", intent.getStringExtra("examstatus"));

        ExaminationActivity exam = open(intent);
        assertEquals("课程考试", exam.title.getText().toString());
        // The first time shown may already be a few ticks past the start, so any minute from 28 to
        // 30 is accepted.
        assertTrue(exam.edit_delete_text.getText().toString().matches("(30|29|28):\\d\\d"));
        // Reading the value recorded after 30:00 checks that counting goes down one second at a
        // time from the start.
        assertEquals("the countdown goes on from the time shown", "29:59", tickAfter("30:00"));
        assertEquals(3, exam.voteSubmitViewpager.getAdapter().getCount());
        assertEquals("【单选】", text(exam.viewItems.get(0), R.id.activity_prepare_test_no));
        choose(exam, 0, 0);
        next(exam, 0);
        assertEquals("【多选】", text(exam.viewItems.get(1), R.id.activity_prepare_test_no));
        choose(exam, 1, 0);
        choose(exam, 1, 1);
        next(exam, 1);
        assertEquals("错误", text(option(exam, 2, 1), R.id.vote_submit_select_text_a));
        choose(exam, 2, 1);
        assertEquals("提交", text(exam.viewItems.get(2), R.id.menu_bottom_nextTV));
        next(exam, 2);
        gateway.idle();
        assertEquals("恭喜您，考试分数为100分,且通过考试", result());
        // The first request body sent to /exam/applyexam must carry this configDto fragment.
        assertTrue(gateway.server().bodies("/exam/applyexam").get(0).contains("\"configDto\":{\"examanswer\":\"1\""));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exam.isFinishing());

        refresh(exams, 0);
        row = row(all, 0);
        // After a refresh the row reads passed and its third view appears; paying c2 then adds its
        // exam on the next refresh.
        assertEquals("已通过", text(row, R.id.news_time));
        assertEquals(View.VISIBLE, row.findViewById(R.id.news_browsing_number).getVisibility());
        gateway.server().markPaid(unpaid);
        refresh(exams, 0);
        assertEquals(2, all.getAdapter().getItemCount());
    }

    /**
     * A single choice keeps the last option tapped, a second tap takes a multiple choice back; the failed exam is
     * listed under 未通过, its answers show the key and the choices made, and it can be sat again.
     */
    @Test
    public void failedExamShowsTheAnswersAndOffersAReExam() {
        ExaminationActivity exam = open(exam("01"));
        choose(exam, 0, 0);
        // Tapping option 1 after option 0 on a single choice keeps only option 1; on the multiple
        // choice option 1 is tapped twice, so only option 0 stays chosen, which the answers screen
        // later shows.
        choose(exam, 0, 1);
        next(exam, 0);
        choose(exam, 1, 0);
        choose(exam, 1, 1);
        choose(exam, 1, 1);
        next(exam, 1);
        choose(exam, 2, 1);
        next(exam, 2);
        gateway.idle();
        assertEquals("很遗憾，您考试分数为30分,未通过考试", result());

        MyExaminationActivity exams = myExams();
        RecyclerView failed = list(exams, 2);
        assertEquals(1, failed.getAdapter().getItemCount());
        View row = row(failed, 0);
        assertEquals("未通过", text(row, R.id.news_time));
        assertEquals("查看答案", text(row, R.id.news_browsing_number));
        row.performClick();
        Intent intent = shadowOf(exams).getNextStartedActivity();
        // A failed exam opens with examstatus 03 and the screen shows the key instead of a fresh
        // exam.
        assertEquals("03", intent.getStringExtra("examstatus"));

        ExaminationActivity answers = open(intent);
        assertEquals("参考答案", answers.title.getText().toString());
        // Pausing and resuming the answers screen must not start a countdown.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no countdown for the answers", answers.timer);
        assertEquals(View.GONE, answers.edit_delete.getVisibility());
        assertEquals("A", text(answers.viewItems.get(0), R.id.correct));
        assertFalse(((CheckBox) option(answers, 0, 0).findViewById(R.id.vote_submit_select_image_a)).isChecked());
        assertTrue(((CheckBox) option(answers, 0, 1).findViewById(R.id.vote_submit_select_image_a)).isChecked());
        next(answers, 0);
        assertEquals("A,B", text(answers.viewItems.get(1), R.id.correct));
        assertFalse(((CheckBox) option(answers, 1, 1).findViewById(R.id.vote_submit_select_image_a)).isChecked());
        next(answers, 1);
        assertEquals("错误", text(answers.viewItems.get(2), R.id.correct));

        assertEquals(View.VISIBLE, answers.reExamination.getVisibility());
        answers.reExamination.performClick();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您是否要重新考试?", shadowOf(again).getMessage().toString());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent reExam = shadowOf(answers).getNextStartedActivity();
        assertEquals(ExaminationActivity.class.getName(), reExam.getComponent().getClassName());
        assertEquals("c1", reExam.getStringExtra("courseid"));
        assertEquals("01", reExam.getStringExtra("examstatus"));
        assertTrue(answers.isFinishing());
    }

    /** Leaving mid-exam asks first; when the time runs out, what has been answered is submitted. */
    @Test
    public void leavingAsksFirstAndTheTimeOutSubmits() throws Exception {
        ExaminationActivity exam = open(exam("01"));
        exam.back.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("您要结束本次考试吗？", text(leave.findViewById(android.R.id.content), R.id.dialog_content));
        // Pausing and resuming while the leave dialog shows must not close the exam; cancelling
        // then keeps it open.
        screen.pause().resume();
        leave.findViewById(R.id.dialog_cancle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exam.isFinishing());

        choose(exam, 0, 0);
        // Setting the remaining time to one second directly makes the countdown run out within the
        // wait below.
        exam.minute = 0;
        exam.second = 1;
        Dialog timeOut = leave;
        // Polls up to 50 times with a real 100 ms sleep and a main-looper idle, about five
        // seconds, until a dialog other than the leave dialog is the latest one.
        for (int i = 0; i < 50 && timeOut == leave; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            timeOut = ShadowDialog.getLatestDialog();
        }
        assertEquals("00:00", exam.edit_delete_text.getText().toString());
        assertEquals("您的答题时间结束,是否提交试卷?", text(timeOut.findViewById(android.R.id.content), R.id.dialog_content));
        timeOut.findViewById(R.id.dialog_sure).performClick();
        gateway.idle();
        // Only the first question was answered, and that partial sheet is what is submitted and
        // scored.
        assertEquals("很遗憾，您考试分数为40分,未通过考试", result());
    }

    /** An exam that can't be loaded closes; a submit that fails says so, and the answers can be submitted again. */
    @Test
    public void aFailedLoadClosesTheExamAndAFailedSubmitCanBeRepeated() {
        // Loading fails against the unreachable endpoint, so the exam screen must finish itself.
        System.setProperty("edu.gateway", "http://127.0.0.1:1");
        assertTrue(open(exam("01")).isFinishing());
        System.setProperty("edu.gateway", gateway.server().url());
        ExaminationActivity exam = open(exam("01"));
        for (int page = 0; page < 3; page++) {
            choose(exam, page, 0);
            if (page < 2) {
                next(exam, page);
            }
        }
        // Breaking the endpoint only now makes the submit, not the load, fail; the screen then
        // hides its progress bar, keeps its timer and lets the same answers be sent again.
        System.setProperty("edu.gateway", "http://127.0.0.1:1");
        next(exam, 2);
        gateway.idle();
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, exam.progressbar.getVisibility());
        assertNotNull("the countdown goes on", exam.timer);
        System.setProperty("edu.gateway", gateway.server().url());
        next(exam, 2);
        gateway.idle();
        assertEquals("很遗憾，您考试分数为40分,未通过考试", result());
    }

    /** Signed in elsewhere: the next load closes 我的考试 with a notice. */
    @Test
    public void signedInElsewhereClosesMyExams() throws Exception {
        MyExaminationActivity exams = myExams();
        // Signing in again with the same account through /rest/auth makes this screen's session
        // the older one, so its next load is rejected.
        Trade.post(gateway, "/rest/auth", "{\"account\":\"zhangsan\",\"password\":\"123456\"}");
        refresh(exams, 0);
        assertEquals("您的账号在其它端口登录,请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(exams.isFinishing());
    }

    private MyExaminationActivity myExams() {
        MyExaminationActivity exams = Robolectric.buildActivity(MyExaminationActivity.class,
                new Intent(App.getInstance(), MyExaminationActivity.class)).setup().get();
        gateway.idle();
        return exams;
    }

    /** The intent the exam list builds for course c1. */
    private static Intent exam(String examstatus) {
        return new Intent(App.getInstance(), ExaminationActivity.class).putExtra("courseid", "c1").putExtra("examstatus", examstatus);
    }

    private ExaminationActivity open(Intent intent) {
        // Only create runs here, so the watcher is attached before start and resume and no
        // countdown value is missed; clock is cleared for the new screen.
        screen = Robolectric.buildActivity(ExaminationActivity.class, intent).create();
        clock.clear();
        screen.get().edit_delete_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clock.add(s.toString());
            }
        });
        // postCreate and visible complete the lifecycle that setup() would run, then idling lets
        // the questions load.
        screen.start().postCreate(null).resume().visible();
        gateway.idle();
        return screen.get();
    }

    /** The time the exam's clock shows next after it showed this one. */
    private String tickAfter(String shown) throws InterruptedException {
        // Waits up to 30 rounds of a 100 ms sleep and an idle while shown is still the last value
        // recorded, then returns the entry after its last occurrence. With clock 30:00, 29:59 it
        // returns 29:59 at once; if the time never moves on, the get below throws.
        for (int i = 0; i < 30 && clock.lastIndexOf(shown) == clock.size() - 1; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return clock.get(clock.lastIndexOf(shown) + 1);
    }

    private String result() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private RecyclerView list(MyExaminationActivity exams, int tab) {
        exams.viewPager.setCurrentItem(tab);
        gateway.idle();
        return (RecyclerView) exams.adapter.getItem(tab).getView().findViewById(R.id.swipe_target);
    }

    private void refresh(MyExaminationActivity exams, int tab) {
        ((SwipeToLoadLayout) exams.adapter.getItem(tab).getView().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        gateway.idle();
    }

    private static View option(ExaminationActivity exam, int page, int position) {
        // An option is a row of the question page's RecyclerView, laid out first by row().
        return row((RecyclerView) exam.viewItems.get(page).findViewById(R.id.list), position);
    }

    private void choose(ExaminationActivity exam, int page, int position) {
        option(exam, page, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void next(ExaminationActivity exam, int page) {
        exam.viewItems.get(page).findViewById(R.id.activity_prepare_test_nextLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays out the list at 480 by 1200 pixels so its rows exist as child views;
        // getChildAt returns null past the last row laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1200);
        return list.getChildAt(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
