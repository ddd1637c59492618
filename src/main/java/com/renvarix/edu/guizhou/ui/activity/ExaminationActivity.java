/*
 * Runs a timed course exam or shows its reference answers, chosen by the examstatus extra: "01"
 * fetches questions and counts down, while "02" and "03" fetch an answer sheet, with "03" also
 * offering a retake. Each request posts a hand-built JSON body with siteId and a login token, then
 * fills the ViewPager through one of two adapters, one inflated page per question. A Timer thread
 * posts a tick each second to handlerTime, which updates minute and second on the main thread.
 * handlerStopTime queues stop and start requests, and isPause stops onResume from restarting the
 * clock.
 */
package com.renvarix.edu.guizhou.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.adapter.ExaminationSubmitAdapter;
import com.renvarix.edu.guizhou.adapter.ReExaminationAdapter;
import com.renvarix.edu.guizhou.bean.ExaminationBean;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.bean.QuestionList;
import com.renvarix.edu.guizhou.bean.ReExaminationBean;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.renvarix.edu.guizhou.ui.App;
import com.renvarix.edu.guizhou.utils.Utils;
import com.renvarix.edu.guizhou.widget.viewpager.ReaderViewPager;
import com.renvarix.edu.guizhou.widget.viewpager.ViewPagerScroller;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ExaminationActivity extends BaseActivity {
    /**
     * Read from the launching Intent in onCreate and embedded by both toString and body, so every
     * request carries it.
     */
    String courseid;

    /**
     * Holds the dialog built by showSubmitDialog; nothing else in this class reads it.
     */
    Dialog builderSubmit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more_back)
    LinearLayout back;
    @BindView(R.id.vote_submit_relative)
    RelativeLayout voteSubmitRelative;
    @BindView(R.id.vote_submit_viewpager)
    ReaderViewPager voteSubmitViewpager;
    @BindView(R.id.vote_submit_linear_dot)
    LinearLayout voteSubmitLinearDot;
    @BindView(R.id.reExamination)
    RelativeLayout reExamination;
    @BindView(R.id.progressbar)
    LinearLayout progressbar;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingcar;
    @BindView(R.id.edit_delete)
    LinearLayout edit_delete;
    @BindView(R.id.edit_delete_text)
    TextView edit_delete_text;
    private ProgressDialog progressDialog;
    private String pageCode;
    private int pageScore;
    /**
     * One inflated page per question, handed to whichever adapter is built; the pager shows one
     * page per entry.
     */
    List<View> viewItems = new ArrayList<>();
    private String isPerfectData = "1";
    /**
     * Shown by showTimeOutDialog when backtype is neither "0" nor "1"; nothing in this class
     * assigns it beyond the empty default.
     */
    private String errorMsg = "";
    /**
     * Placeholder start until the doexam response overwrites it with the server's time limit,
     * because onResume can start the clock before that response arrives.
     */
    int minute = 29;
    int second = 0;
    /**
     * Set while the quit dialog is up or answers are shown, so onResume skips restarting the
     * countdown; cleared only by "continue answering".
     */
    boolean isPause = false;
    Timer timer;
    TimerTask timerTask;
    String dateStr = "";
    String siteId = Constant.SITEID;
    ExaminationSubmitAdapter pagerAdapter;
    ReExaminationAdapter reExaminationAdapter;
    List<ExaminationBean.DataBean.QuestionListBean> questionListBeen = new ArrayList<>();
    /**
     * Counts how many ticks found 00:00, so the time-out dialog opens only on the first one even
     * if a late queued tick arrives.
     */
    int isFirst;

    // Counts the remaining exam time down by one second per message
    Handler handlerTime = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Colour is decided from the value before this tick's decrement, so the text turns red
            // on the tick after minute drops to 0.
            if (minute < 1) {
                edit_delete_text.setTextColor(Color.RED);
            } else {
                edit_delete_text.setTextColor(Color.WHITE);
            }
            // Last minute: stop at 00:00, otherwise only seconds go down, e.g. 0:10 becomes
            // "00:09" with a padding zero.
            if (minute == 0) {
                if (second == 0) {
                    // Reaching 00:00 opens the submit-or-exit dialog once and cancels the Timer so
                    // no further ticks are scheduled.
                    isFirst++;
                    if (isFirst == 1) {
                        showTimeOutDialog(true, "0");
                    }
                    edit_delete_text.setText("00:00");
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (timerTask != null) {
                        timerTask = null;
                    }
                } else {
                    second--;
                    if (second >= 10) {
                        edit_delete_text.setText("0" + minute + ":" + second);
                    } else {
                        edit_delete_text.setText("0" + minute + ":" + 0 + second);
                    }
                }
            } else {
                // Borrowing a minute: minute 1, second 0 becomes minute 0, second 59 and shows
                // "00:59"; minute 12, second 0 shows "11:59".
                if (second == 0) {
                    second = 59;
                    minute--;
                    if (minute >= 10) {
                        edit_delete_text.setText(minute + ":" + second);
                    } else {
                        edit_delete_text.setText("0" + minute + ":" + second);
                    }
                } else {
                    // Plain second step with zero padding on either part, e.g. minute 12, second 5
                    // becomes "12:04" and minute 3, second 10 becomes "03:09".
                    second--;
                    if (second >= 10) {
                        if (minute >= 10) {
                            edit_delete_text.setText(minute + ":" + second);
                        } else {
                            edit_delete_text.setText("0" + minute + ":" + second);
                        }
                    } else {
                        if (minute >= 10) {
                            edit_delete_text.setText(minute + ":" + 0 + second);
                        } else {
                            edit_delete_text.setText("0" + minute + ":" + 0 + second);
                        }
                    }
                }
            }
            return false;
        }
    });
    /**
     * Stop (what 0) and start (what 1) requests go through the main thread's message queue, so
     * they run after the current callback or lifecycle method returns rather than inside it.
     */
    private Handler handlerStopTime = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    stopTime();
                    break;
                case 1:
                    startTime();
                    break;
            }
            return false;
        }
    });
    /**
     * Fixed defaults sent in the submit body; nothing in this class reassigns them, so the
     * server's own config reaches it only through configDto.
     */
    String timelimit = "30";
    String passscore = "60";
    String totalpoint = "100";
    /**
     * Taken once when the activity object is constructed, so the submitted start time is creation
     * time, not when questions arrived.
     */
    String starttime = Utils.getTime();
    String showAnswers = "true";
    String iserror = "false";
    String totalQuestion = "10";
    /**
     * Built during field initialisation, when every exam config field is still null, so each value
     * reads as the quoted text "null" until the doexam response rebuilds it.
     */
    String configDto = toStrings();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound first; everything below, including the pager scroller swap, touches
        // bound views.
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        title.setText("考试");
        back.setVisibility(View.VISIBLE);
        shoppingcar.setVisibility(View.GONE);
        // The launching Intent must carry extras with courseid and examstatus, and examstatus
        // drives every later switch.
        courseid = getIntent().getExtras().getString("courseid");
        examstatus = getIntent().getExtras().getString("examstatus");
        Logger.d("CourseId", courseid);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While taking the exam, back pauses and asks to quit; in answer modes it leaves
                // directly. Any other status makes the button do nothing.
                switch (examstatus) {
                    case "01":
                        isPause = true;
                        showTimeOutDialog(true, "1");
                        Message msg = new Message();
                        msg.what = 0;
                        handlerStopTime.sendMessage(msg);
                        break;
                    case "02":
                    case "03":
                        finish();
                        break;
                }

            }
        });
        // Scroller swap happens before getdata, so the pager already has the custom scroller when
        // an adapter is attached.
        initViewPagerScroll();
        getdata();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.examination_activity;
    }

    /**
     * Success notice with both buttons hidden, no outside-touch cancel and a key listener that
     * consumes every key, so the user cannot dismiss it.
     */
    protected void showSubmitDialog() {
        builderSubmit = new Dialog(this, R.style.dialog);
        builderSubmit.setContentView(R.layout.my_dialog);
        TextView view = (TextView) builderSubmit.findViewById(R.id.dialog_title);
        TextView content = (TextView) builderSubmit.findViewById(R.id.dialog_content);
        content.setText("提交成功，感谢您的参与!");
        Button confirm_btn = (Button) builderSubmit.findViewById(R.id.dialog_sure);
        confirm_btn.setVisibility(View.GONE);
        Button cancel_btn = (Button) builderSubmit.findViewById(R.id.dialog_cancle);
        cancel_btn.setVisibility(View.GONE);
        builderSubmit.setCanceledOnTouchOutside(false);
        builderSubmit.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        builderSubmit.show();

    }

    /**
     * Shown only in status "03", after the answer response has set reExaminationAdapter, whose
     * bean supplies the course id.
     */
    @OnClick(R.id.reExamination)
    public void reExamination() {
        new AlertDialog.Builder(ExaminationActivity.this).setTitle("温馨提示!!!").setMessage("您是否要重新考试?").setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Bundle bundle = new Bundle();
                bundle.putString("courseid", reExaminationAdapter.examinationBean.getData().getCourseid());
                bundle.putString("examstatus", "01");
                // Restarts this same activity in exam mode and finishes the current one, so the
                // new exam begins with fresh timer state and page lists.
                startActivity(new Intent(ExaminationActivity.this, ExaminationActivity.class).putExtras(bundle));
                finish();
            }
        }).setNegativeButton("否", null).show();
    }

    /**
     * JSON request body for doexam and showanswer; values are placed between quotes as they are,
     * e.g. courseid 12 and siteId 3 give {"courseid":"12", "siteId":"3"}.
     */
    @Override
    public String toString() {
        return "{" +
                "courseid='" + courseid + '\'' +
                ", siteId='" + siteId + '\'' +
                '}';
    }

    /**
     * An unknown status starts no request, leaving the progress bar visible.
     */
    public void getdata() {
        switch (examstatus) {
            case "01":
                setTitle("课程考试");
                examination();
                break;
            case "02":
                setTitle("参考答案");
                ToTest();
                break;
            case "03":
                setTitle("参考答案");
                ToTest();
                break;
        }
    }

    /**
     * Stand-alone console demo, unrelated to the activity: prints "A,B,C,D" from reversing
     * "D,C,B,A", then runs sort.
     */
    public static void main(String[] args) {
        String sourceString = "D,C,B,A";
        StringBuffer sb = new StringBuffer(sourceString);
        System.out.println(sb.reverse().toString());
        sort();
    }

    /**
     * Exchange sort: each slot i is swapped with any later smaller char, so d,a,c becomes a,d,c,
     * then a,c,d, printed before and after.
     */
    static void sort() {

        char[] chr = new char[]{'d', 'a', 'c'};
        System.out.println("排序前");
        printAry(chr);//输出数组

        for (int i = 0; i < chr.length; i++) {
            for (int j = i + 1; j < chr.length; j++) {
                if (chr[i] > chr[j]) {
                    char temp = chr[i];
                    chr[i] = chr[j];
                    chr[j] = temp;
                }
            }
        }
        System.out.println("排序后");
        printAry(chr);
    }

    static void printAry(char[] ary) {
        for (int i = 0; i < ary.length; i++) {
            System.out.println(ary[i]);
        }

    }

    /**
     * Loads the answer sheet: a network error or a login-elsewhere code shows a toast and closes
     * the screen, otherwise the pager is filled with answers.
     */
    private void ToTest() {
        Map<String, String> map = new HashMap<>();
        map.put("body", this.toString());
        map.put("siteId", Constant.SITEID);

        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        OkHttpUtils.post().url("https://api.exam-portal.example/edu-gateway/exam/showanswer").params(map).build().execute(new GenericsCallback<ReExaminationBean>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.toastS(ExaminationActivity.this, e.getMessage());
                finish();
            }

            @Override
            public void onResponse(ReExaminationBean response, int id) {
                if (Constant.EXTRUSION.equals(response.getCode())) {
                    ToastUtils.toastS(ExaminationActivity.this, "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                    finish();
                } else {


                    progressbar.setVisibility(View.GONE);
                    // Answer mode needs no clock, so isPause keeps onResume from restarting it and
                    // the stop message halts one that onResume may already have started.
                    isPause = true;
                    Message msg = new Message();
                    msg.what = 0;
                    handlerStopTime.sendMessage(msg);
                    edit_delete.setVisibility(View.GONE);
                    edit_delete_text.setVisibility(View.GONE);
                    for (int i = 0; i < response.getData().getQuestionList().size(); i++) {
                        viewItems.add(getLayoutInflater().inflate(R.layout.vote_submit_viewpager_item, null));
                    }
                    reExaminationAdapter = new ReExaminationAdapter(ExaminationActivity.this, viewItems, examstatus, response);
                    voteSubmitViewpager.setAdapter(reExaminationAdapter);
                    voteSubmitViewpager.getParent().requestDisallowInterceptTouchEvent(false);
                    // Only status "03" reveals the retake button; "02" shows answers alone.
                    if ("03".equals(examstatus)) {
                        reExamination.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Loads questions and the server's exam config, stores each config value, and resets the
     * countdown from the server's time limit.
     */
    private void examination() {
        Map<String, String> map = new HashMap<>();
        map.put("body", this.toString());
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        map.put("siteId", Constant.SITEID);
        Logger.d(this.toString());
        OkHttpUtils.post().url("https://api.exam-portal.example/edu-gateway/exam/doexam").params(map).build().execute(new GenericsCallback<ExaminationBean>(new JsonGenericsSerializator()) {


            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.toastS(ExaminationActivity.this, e.getMessage());
                finish();
            }

            @Override
            public void onResponse(ExaminationBean response, int id) {
                if (Constant.EXTRUSION.equals(response.getCode())) {
                    ToastUtils.toastS(ExaminationActivity.this, "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                    finish();
                } else {
                    examanswer = response.getData().getConfigDto().getExamanswer();
                    examjudgepercent = response.getData().getConfigDto().getExamjudgepercent();
                    exammultipleprecent = response.getData().getConfigDto().getExammultipleprecent();
                    exampasspoint = response.getData().getConfigDto().getExampasspoint();
                    examradiopercent = response.getData().getConfigDto().getExamradiopercent();
                    examresult = response.getData().getConfigDto().getExamresult();
                    examtime = response.getData().getConfigDto().getExamtime();
                    examtopicnum = response.getData().getConfigDto().getExamtopicnum();
                    examtotalpoint = response.getData().getConfigDto().getExamtotalpoint();
                    // Rebuilt after the fields are filled, so the later submit body carries the
                    // server's config instead of nulls.
                    configDto = toStrings();
                    edit_delete.setVisibility(View.VISIBLE);
                    edit_delete_text.setVisibility(View.VISIBLE);
                    edit_delete_text.setText(response.getData().getConfigDto().getExamtime() + ":00");
                    // examtime must be a whole number of minutes or parseInt throws; e.g. "45"
                    // shows "45:00" and the next tick shows "44:59".
                    minute = Integer.parseInt(response.getData().getConfigDto().getExamtime());
                    second = 0;
                    // Either branch leaves questionListBeen holding exactly this response's
                    // questions; uploadExamination compares its size with the answers.
                    if (questionListBeen.isEmpty()) {
                        questionListBeen.addAll(response.getData().getQuestionList());
                    } else {
                        questionListBeen.clear();
                        questionListBeen.addAll(response.getData().getQuestionList());
                    }
                    for (int i = 0; i < questionListBeen.size(); i++) {
                        viewItems.add(getLayoutInflater().inflate(R.layout.vote_submit_viewpager_item, null));
                    }
                    pagerAdapter = new ExaminationSubmitAdapter(ExaminationActivity.this, viewItems, questionListBeen);
                    voteSubmitViewpager.setAdapter(pagerAdapter);
                    voteSubmitViewpager.getParent().requestDisallowInterceptTouchEvent(false);
                    progressbar.setVisibility(View.GONE);
                }


            }
        });
    }

    // Swaps ViewPager's private scroller for a custom one to control page scrolling
    private void initViewPagerScroll() {
        try {
            // Uses reflection on ViewPager's private mScroller field; if any step throws, the
            // exception is swallowed and the default scroller stays.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(voteSubmitViewpager.getContext());
            mScroller.set(voteSubmitViewpager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Lets other code move the pager to page i.
     */
    public void setCurrentView(int i) {
        voteSubmitViewpager.setCurrentItem(i);
    }

    @Override
    protected void onDestroy() {
        stopTime();
        // Makes any tick still queued after destroy skip the minute 0, second 0 branch: with
        // minute -1 and second -1 it only decrements, so no dialog opens.
        minute = -1;
        second = -1;
        super.onDestroy();
    }

    String examanswer;

    String examjudgepercent;
    String exammultipleprecent;
    String exampasspoint;
    String examradiopercent;
    String examresult;
    String examtime;
    String examtopicnum;
    String examtotalpoint;
    String examstatus;

    /**
     * Config object embedded as configDto, every value quoted, e.g. examtime 30 gives
     * "examtime":"30" and an unset field gives "null".
     */
    public String toStrings() {
        return "{" +
                "\"examanswer\":" + "\"" + examanswer + "\"" + ", " +
                "\"examjudgepercent\":" + "\"" + examjudgepercent + "\"" + ", " +
                "\"exammultipleprecent\":" + "\"" + exammultipleprecent + "\"" + ", " +
                "\"exampasspoint\":" + "\"" + exampasspoint + "\"" + ", " +
                "\"examradiopercent\":" + "\"" + examradiopercent + "\"" + ", " +
                "\"examresult\":" + "\"" + examresult + "\"" + ", " +
                "\"examtime\":" + "\"" + examtime + "\"" + ", " +
                "\"examtopicnum\":" + "\"" + examtopicnum + "\"" + ", " +
                "\"examtotalpoint\":" + "\"" + examtotalpoint + "\"" +
                '}';
    }

    String question;

    /**
     * Submit body: question and configDto are inserted unquoted because they already hold a JSON
     * array and object, while the other values are quoted.
     */
    public String body() {
        return "{" +
                "\"courseid\":" + "\"" + courseid + "\"" + ", " +
                "\"questionList\":" + question + ", " +
                "\"timelimit\":" + "\"" + timelimit + "\"" + ", " +
                "\"passscore\":" + "\"" + passscore + "\"" + ", " +
                "\"totalpoint\":" + "\"" + totalpoint + "\"" + ", " +
                "\"starttime\":" + "\"" + starttime + "\"" + ", " +
                "\"showAnswers\":" + "\"" + showAnswers + "\"" + ", " +
                "\"iserror\":" + "\"" + iserror + "\"" + ", " +
                "\"totalQuestion\":" + "\"" + totalQuestion + "\"" + ", " +
                "\"configDto\":" + configDto +
                '}';
    }

    /**
     * Submits answers: shows progress and stops the clock first so no time-out fires mid-request,
     * then joins each answer's toString into a JSON array.
     */
    public void uploadExamination(List<QuestionList> questionLists) {
        progressbar.setVisibility(View.VISIBLE);
        Message msg = new Message();
        msg.what = 0;
        handlerStopTime.sendMessage(msg);
        String questionList = "[";
        if (questionLists.size() > 0) {
            // When both lists match, each answer is appended with a comma and the last one closes
            // the array, e.g. answers A and B give "[A,B]".
            if (questionLists.size() == questionListBeen.size()) {
                for (int i = 0; i < questionLists.size(); i++) {
                    if (i == questionLists.size() - 1) {
                        questionList += questionLists.get(i).toString() + "]";
                    } else {
                        questionList += questionLists.get(i).toString() + ",";
                    }
                    if (questionLists.size() == 0) {
                        questionList += "]";
                    }
                }
            } else {
                // Otherwise the loop length comes from the question count, reading the answer at
                // the same index.
                for (int i = 0; i < questionListBeen.size(); i++) {
                    if (i == questionListBeen.size() - 1) {
                        questionList += questionLists.get(i).toString() + "]";
                    } else {
                        questionList += questionLists.get(i).toString() + ",";
                    }
                    if (questionListBeen.size() == 0) {
                        questionList += "]";
                    }
                }
            }
        } else {
            for (int i = 0; i < questionListBeen.size(); i++) {
                if (i == questionListBeen.size() - 1) {
                    questionList += questionLists.get(i).toString() + "]";
                } else {
                    questionList += questionLists.get(i).toString() + ",";
                }
                if (questionListBeen.size() == 0) {
                    questionList += "]";
                }
            }
        }

        question = questionList;

        Logger.json("question" + question);
        Logger.json("questionList" + questionList);
        Logger.json(body());
        Map<String, String> map = new HashMap<>();
        map.put("body", body());
        map.put("siteId", Constant.SITEID);
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        // Result arrives as PassExamBean; a login-elsewhere code closes the screen, any other code
        // shows the score dialog.
        OkHttpUtils.post().url("https://api.exam-portal.example/edu-gateway/exam/applyexam").params(map).build().execute(new GenericsCallback<PassExamBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressbar.setVisibility(View.GONE);
                ToastUtils.toastS(ExaminationActivity.this, "提交失败");
                Message msg = new Message();
                // A failed submit restarts the clock so the user can keep answering and submit
                // again.
                msg.what = 1;
                handlerStopTime.sendMessage(msg);
            }

            @Override
            public void onResponse(PassExamBean response, int id) {
                if (Constant.EXTRUSION.equals(response.getCode())) {
                    ToastUtils.toastS(ExaminationActivity.this, "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                    finish();
                } else {
                    showpassDialog(response.getData().getTotalscore(), response.getData().getPass());
                }
            }
        });

    }

    /**
     * Confirming the result closes the screen; a retake then needs a fresh launch.
     */
    public void showpassDialog(String totalpoint, boolean pass) {
        progressbar.setVisibility(View.GONE);
        new AlertDialog.Builder(ExaminationActivity.this).setTitle("考试结果").setMessage(pass(pass, totalpoint)).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        }).show();
    }

    /**
     * Picks the passed or failed wording and embeds the score, e.g. true with 80 gives a
     * congratulations message for 80 points.
     */
    private String pass(boolean pass, String totalpoint) {
        if (pass) {
            return "恭喜您，考试分数为" + totalpoint + "分,且通过考试";
        } else {
            return "很遗憾，您考试分数为" + totalpoint + "分,未通过考试";
        }
    }

    /**
     * Submit response shape: a code plus data with message, error flag, total score and pass flag;
     * only code, totalscore and pass are read here.
     */
    class PassExamBean {
        private String code;
        private DataBean data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public class DataBean {
            private String msg;
            private boolean isError;
            private String totalscore;
            private boolean pass;

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public boolean isIsError() {
                return isError;
            }

            public void setIsError(boolean isError) {
                this.isError = isError;
            }

            public String getTotalscore() {
                return totalscore;
            }

            public void setTotalscore(String totalscore) {
                this.totalscore = totalscore;
            }

            public boolean getPass() {
                return pass;
            }

            public void setPass(boolean pass) {
                this.pass = pass;
            }
        }
    }

    /**
     * backtype "0" is the time-out dialog (submit or exit), "1" is the quit prompt (exit or
     * continue), anything else shows errorMsg with one button.
     */
    protected void showTimeOutDialog(final boolean flag, final String backtype) {
        final Dialog builder = new Dialog(this, R.style.dialog);
        builder.setContentView(R.layout.my_dialog);
        TextView view = (TextView) builder.findViewById(R.id.dialog_title);
        TextView content = (TextView) builder.findViewById(R.id.dialog_content);
        if (backtype.equals("0")) {
            content.setText("您的答题时间结束,是否提交试卷?");
        } else if (backtype.equals("1")) {
            content.setText("您要结束本次考试吗？");
        } else {
            content.setText("" + errorMsg);
        }
        Button confirm_btn = (Button) builder.findViewById(R.id.dialog_sure);
        Button cancel_btn = (Button) builder.findViewById(R.id.dialog_cancle);
        if (backtype.equals("0")) {
            confirm_btn.setText("提交");
            cancel_btn.setText("退出");
        } else if (backtype.equals("1")) {
            confirm_btn.setText("退出");
            cancel_btn.setText("继续答题");
        } else {
            confirm_btn.setText("确定");
            cancel_btn.setVisibility(View.GONE);
        }
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting reads answers from pagerAdapter, which only the exam branch creates.
                if (backtype.equals("0")) {
                    builder.dismiss();
                    uploadExamination(pagerAdapter.questionLists);
                } else {
                    builder.dismiss();
                    finish();
                }
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exiting after time-out finishes the activity; "continue answering" clears
                // isPause and restarts the countdown.
                if (backtype.equals("0")) {
                    finish();
                    builder.dismiss();
                } else {
                    isPause = false;
                    builder.dismiss();
                    Message msg = new Message();
                    msg.what = 1;
                    handlerStopTime.sendMessage(msg);
                }
            }
        });
        builder.setCanceledOnTouchOutside(false);
        // Returning flag from the key listener consumes every key when true, so back cannot
        // dismiss the dialog; both calls here pass true.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return flag;
            }
        });
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In exam mode back is consumed so the quit prompt handles leaving; answer modes
            // finish and still fall through to the default handling.
            switch (examstatus) {
                case "01":
                    isPause = true;
                    showTimeOutDialog(true, "1");
                    Message msg = new Message();
                    msg.what = 0;
                    handlerStopTime.sendMessage(msg);
                    return true;
                case "02":
                case "03":
                    finish();
                    break;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    private void startTime() {
        // A task still set is already scheduled, and a TimerTask cannot be scheduled twice.
        if (timerTask != null) {
            return;
        }
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            // Runs on the Timer's thread, so it only posts a message and lets handlerTime touch
            // views on the main thread.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 0;
                    handlerTime.sendMessage(msg);
                }
            };
        }
        if (timer != null && timerTask != null)
            timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onPause() {
        // Leaving the screen always stops the clock; onResume decides whether to restart it.
        Message msg = new Message();
        msg.what = 0;
        handlerStopTime.sendMessage(msg);
        MobclickAgent.onPageEnd("考试");
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Restarts the countdown only when no dialog or answer view has paused it.
        if (!isPause) {
            Message msg = new Message();
            msg.what = 1;
            handlerStopTime.sendMessage(msg);
        }
        MobclickAgent.onPageStart("考试");
        super.onResume();
    }

    /**
     * Cancels and nulls both objects, because a cancelled Timer or TimerTask cannot be scheduled
     * again; startTime then builds fresh ones.
     */
    private void stopTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

}
