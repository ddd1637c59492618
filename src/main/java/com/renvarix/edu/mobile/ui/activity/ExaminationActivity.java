/*
 * Runs a course exam screen that shows one question per page in a swipeable pager, in one of two
 * modes chosen by the "examstatus" extra. "01" posts to doexam, copies the returned config into
 * the exam* fields and starts a minute:second countdown. "02" and "03" post to showanswer and show
 * the answers with the countdown hidden. handlerTime, handlerStopTime, startTime and stopTime
 * share minute, second, timer, timerTask and isPause, and onPause, onResume, the leave dialog and
 * the requests start or stop the countdown through them. uploadExamination joins the adapter's
 * answers into the questionList JSON, stores it in question, posts body() to applyexam and shows
 * the score dialog.
 */
package com.renvarix.edu.mobile.ui.activity;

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
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.ExaminationSubmitAdapter;
import com.renvarix.edu.mobile.adapter.ReExaminationAdapter;
import com.renvarix.edu.mobile.bean.ExaminationBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.QuestionList;
import com.renvarix.edu.mobile.bean.ReExaminationBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.utils.Utils;
import com.renvarix.edu.mobile.widget.viewpager.ReaderViewPager;
import com.renvarix.edu.mobile.widget.viewpager.ViewPagerScroller;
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
    @BindView(R.id.more_back)
    LinearLayout back;
    //viewpager对象
    @BindView(R.id.vote_submit_viewpager)
    ReaderViewPager voteSubmitViewpager;
    @BindView(R.id.vote_submit_relative)
    RelativeLayout voteSubmitRelative;
    @BindView(R.id.vote_submit_linear_dot)
    LinearLayout voteSubmitLinearDot;
    //viewpager子对象对应的集合
    List<View> viewItems = new ArrayList<>();
    //viewpage子对象对应的adapter对象
    ExaminationSubmitAdapter pagerAdapter;
    /**
     * Set only by ToTest; reExamination() reads the course id from the bean this adapter was built
     * with.
     */
    ReExaminationAdapter reExaminationAdapter;
    @BindView(R.id.edit_delete)
    LinearLayout edit_delete;
    @BindView(R.id.edit_delete_text)
    TextView edit_delete_text;
    /**
     * Holds the last dialog built by showSubmitDialog; each call replaces it with a new instance.
     */
    Dialog builderSubmit;
    private String pageCode;
    String courseid;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.reExamination)
    RelativeLayout reExamination;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingcar;
    @BindView(R.id.progressbar)
    LinearLayout progressbar;
    private int pageScore;
    private String isPerfectData = "1";
    /**
     * Shown as the dialog text when showTimeOutDialog gets a backtype other than "0" or "1"; it
     * starts empty.
     */
    private String errorMsg = "";
    String examstatus;
    private ProgressDialog progressDialog;
    //计时结束的次数，只在第一次时弹出提示
    int isFirst;
    /**
     * Starting values for the countdown, 29:00, used only until a successful examination() load
     * overwrites them with the configured minutes.
     */
    int minute = 29;//分钟
    int second = 0;//秒

    /**
     * Only startTime creates these and only stopTime or the 00:00 branch of handlerTime clears
     * them, so a non-null timerTask means a countdown is scheduled.
     */
    Timer timer;
    TimerTask timerTask;
    boolean isPause = false;//标记是否处于暂停状态

    String dateStr = "";
    String siteId = Constant.SITEID;

    /**
     * Questions from the last doexam response; its size sets the number of pages and bounds the
     * answer loop in uploadExamination.
     */
    List<ExaminationBean.DataBean.QuestionListBean> questionListBeen = new ArrayList<>();

    /**
     * These stay null until examination() succeeds, so toStrings() writes the text null inside
     * quotes for each one before that.
     */
    String examanswer;
    String examjudgepercent;
    String exammultipleprecent;
    String exampasspoint;
    String examradiopercent;
    String examresult;
    String examtime;
    String examtopicnum;
    String examtotalpoint;

    /**
     * Runs on the main thread once per tick posted by startTime(), so it can touch views directly.
     * It counts down minute:second and pads each part to two digits when it is under 10. Example:
     * examtime "30" shows "30:00" and sets minute to 30 with second 0; the first tick rolls this
     * to 29:59.
     */
    Handler handlerTime = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The text turns red once fewer than one whole minute is left, for example at 00:59,
            // and is white otherwise.
            if (minute < 1) {
                edit_delete_text.setTextColor(Color.RED);
            } else {
                edit_delete_text.setTextColor(Color.WHITE);
            }
            if (minute == 0) {
                if (second == 0) {
                    // The timer is cancelled below, but onResume can start a new one. A later tick
                    // then finds 00:00 again and isFirst reaches 2, so no second dialog appears.
                    isFirst++;
                    if (isFirst == 1) {
                        showTimeOutDialog(true, "0");
                    }
                    edit_delete_text.setText("00:00");
                    // Cancelling and nulling both here lets a later startTime build a fresh Timer
                    // and TimerTask instead of reusing a cancelled one.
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
                        edit_delete_text.setText("0" + minute + ":0" + second);
                    }
                }
            } else {
                if (second == 0) {
                    second = 59;
                    minute--;
                    if (minute >= 10) {
                        edit_delete_text.setText(minute + ":" + second);
                    } else {
                        edit_delete_text.setText("0" + minute + ":" + second);
                    }
                } else {
                    second--;
                    if (second >= 10) {
                        if (minute >= 10) {
                            edit_delete_text.setText(minute + ":" + second);
                        } else {
                            edit_delete_text.setText("0" + minute + ":" + second);
                        }
                    } else {
                        if (minute >= 10) {
                            edit_delete_text.setText(minute + ":0" + second);
                        } else {
                            edit_delete_text.setText("0" + minute + ":0" + second);
                        }
                    }
                }
            }
            return false;
        }
    });
    /**
     * Routes countdown control through the main looper: what 0 calls stopTime and what 1 calls
     * startTime. Other values are ignored, so the change happens in the order the messages were
     * queued.
     */
    private Handler handlerStopTime = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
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

    @Override
    protected int getLayoutResId() {
        return R.layout.examination_activity;
    }

    /**
     * Both buttons are hidden, an outside touch does not cancel, and the key listener consumes
     * every key including back, so the dialog offers no way to close it by itself.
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
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                return true;
            }
        });
        builderSubmit.show();
    }

    /**
     * Confirming opens a new instance of this screen in exam mode "01" for the same course and
     * finishes this one, so a fresh countdown and question set are loaded.
     */
    @OnClick(R.id.reExamination)
    public void reExamination() {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示!!!")
                .setMessage("您是否要重新考试?")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //点击确定按钮，当前Activity销毁，进行重新考试,跳转到考试页面
                        Bundle bundle = new Bundle();
                        // The reExamination button only becomes visible after a successful "03"
                        // load in ToTest, so reExaminationAdapter is set by the time this runs.
                        bundle.putString("courseid", reExaminationAdapter.examinationBean.getData().getCourseid());
                        bundle.putString("examstatus", "01");
                        startActivity(new Intent(ExaminationActivity.this, ExaminationActivity.class).putExtras(bundle));
                        finish();

                    }
                })
                .setNegativeButton("否", null)
                .show();
    }

    /**
     * Target type for the applyexam response. uploadExamination reads only code, data.totalscore
     * and data.pass from it to choose between closing the screen and showing the score dialog.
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

    //请求服务器的参数
    String timelimit = "30";
    /**
     * These fixed values go into body() unchanged; the config loaded in examination() does not
     * update them.
     */
    String passscore = "60";//合格分数
    String totalpoint = "100";//考试总分
    String question;
    /**
     * Captured once when the activity instance is constructed, not when the exam loads or is
     * submitted.
     */
    String starttime = Utils.getTime();
    String showAnswers = "true";
    String iserror = "false";
    String totalQuestion = "10";//题目数量
    /**
     * Built from the exam* fields; rebuilt when the exam's config arrives.
     */
    String configDto = toStrings();

    /**
     * ButterKnife.bind must come before any bound view is touched, which is why the view setup,
     * the scroller swap and the first load all follow it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        title.setText("考试");
        back.setVisibility(View.VISIBLE);
        shoppingcar.setVisibility(View.GONE);
        // Both extras are required: getExtras() must not be null, and a null examstatus makes the
        // string switches below throw NullPointerException.
        courseid = getIntent().getExtras().getString("courseid");
        examstatus = getIntent().getExtras().getString("examstatus");
        Logger.d("CourseId", courseid);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "01" asks before leaving: it pauses, opens the leave dialog and stops the
                // timer. "02" and "03" close at once, and any other value does nothing.
                switch (examstatus) {
                    case "01":
                        isPause = true;
                        showTimeOutDialog(true, "1");
                        Message msg = new Message();
                        msg.what = 0;
                        handlerStopTime.sendMessage(msg);
                        break;
                    case "03":
                        finish();
                        break;
                    case "02":
                        finish();
                        break;
                }

            }
        });
        // Runs after binding so voteSubmitViewpager exists, and before getdata so the replaced
        // scroller is in place when pages are added.
        initViewPagerScroll();
        getdata();
    }

    /**
     * setTitle sets the activity's own title, separate from the title TextView set in onCreate. A
     * status other than the three listed loads nothing, so the progress bar stays visible.
     */
    public void getdata() {
        switch (examstatus) {
            case "01":
                setTitle("课程考试");
                examination();
                break;
            case "03":
                setTitle("参考答案");
                ToTest();
                break;
            case "02":
                setTitle("参考答案");
                ToTest();
                break;
        }
    }

    /**
     * Standalone console entry point: reversing "D,C,B,A" character by character prints "A,B,C,D",
     * then sort() runs.
     */
    public static void main(String[] args) {
        String str = "D,C,B,A";
        StringBuffer sb = new StringBuffer(str);
        System.out.println(sb.reverse().toString());
        sort();
    }

    /**
     * Exchange sort in ascending char order. For d,a,c: at i=0, d>a swaps to a,d,c and a<c keeps
     * it; at i=1, d>c swaps to a,c,d.
     */
    static void sort() {
        // 声明一个char型别的数组
        char[] chr = new char[]{'d', 'a', 'c'};
        System.out.println("排序前");
        printAry(chr);
        // 开始进行排序，我们先写一个两层的for循环
        for (int i = 0; i < chr.length; i++) {
            for (int j = i + 1; j < chr.length; j++) {
                // 如果前面的比后面的大，那么我们就让他们换位置
                if (chr[i] > chr[j]) {
                    char t = chr[i];
                    chr[i] = chr[j];
                    chr[j] = t;
                }
            }
        }
        System.out.println("排序后");
        printAry(chr);
    }

    /**
     * Prints one character per line.
     */
    static void printAry(char[] ary) {
        for (int i = 0; i < ary.length; i++)
            System.out.println(ary[i]);
    }


    /**
     * Loads the reference answers for modes "02" and "03", sending toString() as the body. A
     * network error or a session-taken code closes the screen.
     */
    private void ToTest() {
        Map<String, String> map = new HashMap<>();
        map.put("body", toString());
        map.put("siteId", Constant.SITEID);
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        OkHttpUtils.post()
                .url("https://api.edu-portal.example/edu-gateway/exam/showanswer")
                .params(map)
                .build()
                .execute(new GenericsCallback<ReExaminationBean>(new JsonGenericsSerializator()) {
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
                            // isPause is set so onResume does not restart the countdown, and the
                            // what 0 message stops the timer that onResume started before this
                            // load finished.
                            isPause = true;
                            Message msg = new Message();
                            msg.what = 0;
                            handlerStopTime.sendMessage(msg);
                            edit_delete.setVisibility(View.GONE);
                            edit_delete_text.setVisibility(View.GONE);
                            // One inflated page is appended per returned question, and
                            // ReExaminationAdapter fills them from the response.
                            for (int i = 0; i < response.getData().getQuestionList().size(); i++) {
                                //为每道题添加一个页面
                                viewItems.add(getLayoutInflater().inflate(R.layout.vote_submit_viewpager_item, null));

                            }
                            //为viewpage设置适配器
                            reExaminationAdapter = new ReExaminationAdapter(ExaminationActivity.this, viewItems, examstatus, response);
                            voteSubmitViewpager.setAdapter(reExaminationAdapter);
                            voteSubmitViewpager.getParent().requestDisallowInterceptTouchEvent(false);
                            // Only "03" offers a retake; "02" shows answers without the button.
                            if ("03".equals(examstatus)) {
                                reExamination.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Starts an exam: it fetches questions and the exam config, then starts the countdown from the
     * configured minutes. A failed load closes the screen.
     */
    private void examination() {
        Map<String, String> map = new HashMap<>();
        map.put("body", toString());
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        map.put("siteId", Constant.SITEID);
        Logger.d(toString());
        OkHttpUtils.post()
                .url("https://api.edu-portal.example/edu-gateway/exam/doexam")
                .params(map)
                .build()
                .execute(new GenericsCallback<ExaminationBean>(new JsonGenericsSerializator()) {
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
                            configDto = toStrings();
                            edit_delete.setVisibility(View.VISIBLE);
                            edit_delete_text.setVisibility(View.VISIBLE);

                            edit_delete_text.setText(response.getData().getConfigDto().getExamtime() + ":00");
                            // The display starts at "<examtime>:00", so minute holds examtime and
                            // second 0, whatever ticks before the load left; the first tick then
                            // borrows 59 seconds from it. examtime must parse as an int, or
                            // parseInt throws.
                            minute = Integer.parseInt(response.getData().getConfigDto().getExamtime());
                            second = 0;
                            // Both branches end with the list holding exactly the new questions;
                            // clearing an empty list first would change nothing.
                            if (questionListBeen.isEmpty()) {
                                questionListBeen.addAll(response.getData().getQuestionList());
                            } else {
                                questionListBeen.clear();
                                questionListBeen.addAll(response.getData().getQuestionList());
                            }

                            // Pages are appended to viewItems one per question, so its size
                            // matches the question count passed to ExaminationSubmitAdapter on a
                            // first load.
                            for (int i = 0; i < questionListBeen.size(); i++) {
                                //为每道题添加一个页面
                                viewItems.add(getLayoutInflater().inflate(R.layout.vote_submit_viewpager_item, null));

                            }
                            //为viewpage设置适配器
                            pagerAdapter = new ExaminationSubmitAdapter(ExaminationActivity.this, viewItems, questionListBeen);
                            voteSubmitViewpager.setAdapter(pagerAdapter);
                            // Passing false lets the pager's parent intercept touch events again.
                            voteSubmitViewpager.getParent().requestDisallowInterceptTouchEvent(false);
                            progressbar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Swaps ViewPager's private mScroller for a ViewPagerScroller by reflection. If the field is
     * missing or cannot be set, the exception is caught and the pager keeps its default scroller.
     */
    private void initViewPagerScroll() {
        try {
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
     * 供给子页面进行跳转
     *
     * @param index 索引
     */
    public void setCurrentView(int index) {
        // Lets the question pages move the pager to another question by index.
        voteSubmitViewpager.setCurrentItem(index);
    }


    /**
     * minute and second become -1, so the minute == 0 test in handlerTime fails for any tick still
     * queued, and the time-out dialog cannot open after destruction.
     */
    @Override
    protected void onDestroy() {
        stopTime();
        minute = -1;
        second = -1;
        super.onDestroy();
    }

    /**
     * Used as the "body" parameter for doexam and showanswer. Values are wrapped in single quotes,
     * and a null courseid is written as null.
     */
    @Override
    public String toString() {
        return "{" +
                "courseid='" + courseid + '\'' +
                ", siteId='" + siteId + '\'' +
                '}';
    }

    /**
     * Produces a JSON object whose nine values are all written as quoted strings. The result is
     * inserted unquoted as configDto in body().
     */
    public String toStrings() {
        return "{" +
                "\"examanswer\":\"" + examanswer + '\"' +
                ", \"examjudgepercent\":\"" + examjudgepercent + '\"' +
                ", \"exammultipleprecent\":\"" + exammultipleprecent + '\"' +
                ", \"exampasspoint\":\"" + exampasspoint + '\"' +
                ", \"examradiopercent\":\"" + examradiopercent + '\"' +
                ", \"examresult\":\"" + examresult + '\"' +
                ", \"examtime\":\"" + examtime + '\"' +
                ", \"examtopicnum\":\"" + examtopicnum + '\"' +
                ", \"examtotalpoint\":\"" + examtotalpoint + '\"' +
                '}';
    }

    /**
     * Assembles the applyexam request JSON. questionList and configDto are spliced in as raw JSON,
     * so question must be set by uploadExamination before this is called.
     */
    public String body() {
        return "{" +
                "\"courseid\":\"" + courseid + '\"' +
                ", \"questionList\":" + question +
                ", \"timelimit\":\"" + timelimit + '\"' +
                ", \"passscore\":\"" + passscore + '\"' +
                ", \"totalpoint\":\"" + totalpoint + '\"' +
                ", \"starttime\":\"" + starttime + '\"' +
                ", \"showAnswers\":\"" + showAnswers + '\"' +
                ", \"iserror\":\"" + iserror + '\"' +
                ", \"totalQuestion\":\"" + totalQuestion + '\"' +
                ", \"configDto\":" + configDto +
                '}';
    }

    /**
     * Stops the countdown and shows the progress bar first, so time does not run while the
     * submission is in flight.
     */
    public void uploadExamination(List<QuestionList> questionLists) {
        progressbar.setVisibility(View.VISIBLE);
        Message msg = new Message();
        msg.what = 0;
        handlerStopTime.sendMessage(msg);
        // Each answer's toString() is joined with commas and closed with "]". For two answers A
        // and B the loop builds "[A," and then "[A,B]".
        String questionList = "[";
        if (questionLists.size() > 0) {
            // When the counts match, the loop runs over the answers themselves. Otherwise it runs
            // questionListBeen.size() times and still indexes questionLists, which then needs at
            // least that many entries or get throws.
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
        // question must hold the finished array before body() runs below, both for the log and for
        // the request.
        question = questionList;
        Logger.json("question" + question);
        Logger.json("questionList" + questionList);
        Logger.json(body());
        Map<String, String> map = new HashMap<>();
        map.put("body", body());
        map.put("siteId", Constant.SITEID);
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        OkHttpUtils.post()
                .url("https://api.edu-portal.example/edu-gateway/exam/applyexam")
                .params(map)
                .build()
                .execute(new GenericsCallback<PassExamBean>(new JsonGenericsSerializator()) {
                    // A failed submit hides the progress bar and restarts the countdown, so the
                    // answers can be submitted again.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressbar.setVisibility(View.GONE);
                        ToastUtils.toastS(ExaminationActivity.this, "提交失败");
                        handlerStopTime.sendEmptyMessage(1);
                    }

                    // A code "100" closes the screen as in the other requests; any other code
                    // shows the score dialog.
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
     * Hides the progress bar left on by uploadExamination, then shows the score; confirming
     * finishes the screen.
     */
    public void showpassDialog(String totalpoint, boolean pass) {
        progressbar.setVisibility(View.GONE);
        new AlertDialog.Builder(this)
                .setTitle("考试结果")
                .setMessage(pass(pass, totalpoint))
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //点击确定按钮，当前Activity销毁
                        finish();
                    }
                })
                .show();
    }

    /**
     * Builds the result text from the pass flag, with the server's score string inserted as given.
     */
    private String pass(boolean pass, String totalpoint) {
        if (pass) {
            return "恭喜您，考试分数为" + totalpoint + "分,且通过考试";
        } else {
            return "很遗憾，您考试分数为" + totalpoint + "分,未通过考试";
        }
    }

    //答题超时或中途退出时弹出确认 dialog
    protected void showTimeOutDialog(final boolean flag, final String backtype) {
        final Dialog builder = new Dialog(this, R.style.dialog);
        builder.setContentView(R.layout.my_dialog);
        TextView view = (TextView) builder.findViewById(R.id.dialog_title);
        TextView content = (TextView) builder.findViewById(R.id.dialog_content);
        // backtype picks the text and buttons: "0" for time out (submit or exit), "1" for leaving
        // (exit or keep answering), and anything else for errorMsg with a single OK button.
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

        // Confirm submits on time out; for every other backtype it closes the screen.
        confirm_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (backtype.equals("0")) {
                    builder.dismiss();
                    // pagerAdapter is assigned only by a successful examination() load, so this
                    // needs the exam questions to have loaded.
                    uploadExamination(pagerAdapter.questionLists);
                } else {
                    builder.dismiss();
                    finish();
                }
            }
        });

        // On time out, cancel exits. Otherwise it clears isPause and sends what 1 to restart the
        // countdown that the back handlers stopped.
        cancel_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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
        // Returning flag from every key event means true swallows all keys, back included, so the
        // dialog closes only through its buttons.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                return flag;
            }
        });
        builder.show();
    }

    /**
     * 监听返回按钮
     **/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In exam mode back is consumed (true) and the leave dialog opens instead of finishing. In
        // answer modes the screen finishes before the default handling, and other keys go straight
        // to super.
        boolean isTrue;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (examstatus) {
                case "01":
                    isPause = true;
                    showTimeOutDialog(true, "1");
                    Message msg = new Message();
                    msg.what = 0;
                    handlerStopTime.sendMessage(msg);
                    isTrue = true;
                    break;
                case "03":
                    finish();
                    isTrue = super.onKeyDown(keyCode, event);
                    break;
                case "02":
                    finish();
                    isTrue = super.onKeyDown(keyCode, event);
                    break;
                default:
                    isTrue = super.onKeyDown(keyCode, event);
                    break;
            }

        } else {
            isTrue = super.onKeyDown(keyCode, event);
        }
        return isTrue;
    }

    /**
     * A java.util.Timer cannot be rescheduled once cancelled, and a TimerTask cannot be scheduled
     * twice. stopTime() therefore nulls both, and this method creates new ones only when they are
     * null; a task still set is already scheduled, so the countdown is left running. Delay 0 means
     * the first tick fires immediately, then every 1000 ms.
     */
    private void startTime() {
        if (timerTask != null) {
            return;
        }
        if (timer == null) {
            timer = new Timer();
        }


        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 0;
                    handlerTime.sendMessage(msg);
                }
            };
        }

        if (timer != null && timerTask != null) {
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * Stops the countdown whenever the screen leaves the foreground; onResume decides whether to
     * start it again.
     */
    @Override
    protected void onPause() {
        Message msg = new Message();
        msg.what = 0;
        handlerStopTime.sendMessage(msg);
        MobclickAgent.onPageEnd("考试");
        super.onPause();
    }

    /**
     * Coming back resumes the countdown, unless it is paused: by the leave dialog, which resumes
     * it itself, or by the answer modes once their answers load. This also runs on first start,
     * before the exam has loaded, and sets the timer going in the answer modes until their load
     * stops it.
     */
    @Override
    protected void onResume() {
        if (!isPause) {
            Message msg = new Message();
            msg.what = 1;
            handlerStopTime.sendMessage(msg);
        }
        MobclickAgent.onPageStart("考试");
        super.onResume();
    }

    /**
     * Cancels and nulls both objects so startTime builds new ones next time; when already stopped,
     * the null checks make this do nothing.
     */
    private void stopTime() {
        //停止计时器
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
