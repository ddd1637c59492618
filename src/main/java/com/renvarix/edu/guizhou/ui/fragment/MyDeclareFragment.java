/*
 * Shows the user's credit declarations in a pull-to-refresh, load-more list, filtered by a status
 * chosen at creation and by a year received over EventBus. newInstance stores a data-source
 * number, and onViewCreated turns it into the status and user fields of the Credit object.
 * onActivityCreated then attaches the adapter and starts a refresh. Each refresh or load-more
 * calls information, which posts toString's JSON-like text built from Credit, row and page. On
 * reply it resets or extends creditListBeen, hands the list to the application object and stops
 * the indicators, and year events change Credit.year and start a new refresh.
 */
package com.renvarix.edu.guizhou.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.adapter.DeclareAdapter;
import com.renvarix.edu.guizhou.bean.DeclareBean;
import com.renvarix.edu.guizhou.bean.EventBean;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.renvarix.edu.guizhou.ui.App;
import com.renvarix.edu.guizhou.widget.swipetoloadlayout.OnLoadMoreListener;
import com.renvarix.edu.guizhou.widget.swipetoloadlayout.OnRefreshListener;
import com.renvarix.edu.guizhou.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDeclareFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {

    private static final String ARG_DATA_SOURCE = "dataSource";
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * row is the page size sent as rows; page is 0 before the first reply, 1 after a refresh reply
     * and one higher after each load-more reply.
     */
    int row = 10;
    int page = 0;
    /**
     * One filter object reused for every request; onViewCreated and year events change it in
     * place, and toString serializes it into the body.
     */
    Credit credit = new Credit();
    /**
     * Backing list for the adapter; it is only cleared and appended to in place, never reassigned.
     */
    List<DeclareBean.DataBean.CreditListBean> creditListBeen = new ArrayList<>();
    DeclareAdapter adapter;


    public static Fragment newInstance(int dataSource) {

        MyDeclareFragment myDeclareFragment = new MyDeclareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_DATA_SOURCE, dataSource);

        myDeclareFragment.setArguments(bundle);
        return myDeclareFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and released in onStop, so year events reach the fragment only
        // while it is started; EventBus throws if the same object is registered twice without
        // unregistering.
        EventBus.getDefault().register(this);//eventbus声明接受对象
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.constant_fragment, container, false);
        // Binding happens here, before the listeners below, so the annotated fields are already
        // set when onViewCreated and onActivityCreated use them.
        ButterKnife.bind(this, view);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int type = getArguments().getInt(ARG_DATA_SOURCE);

        credit.setSiteId(Constant.SITEID);
        credit.setUserid(App.getInstance().getLoginBean().getData().getUserinfo().getId());
        // Data source 0 clears both status and year; 1 to 3 each set one status and leave year as
        // it was; any other value sets neither.
        switch (type) {
            case 0:
                credit.setCreditstatus(null);
                credit.setYear(null);
                break;
            case 1:
                credit.setCreditstatus("01");
                break;
            case 2:
                credit.setCreditstatus("09");
                break;
            case 3:
                credit.setCreditstatus("02");
                break;
        }

        init();


    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Only the layout manager is set here; the adapter is attached later in onActivityCreated.
        swipeTarget.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new DeclareAdapter(getActivity(), creditListBeen);
        swipeTarget.setAdapter(adapter);
        // Unlike the year handler, this call is not posted; the first load depends on the layout
        // passing the refresh on to onRefresh.
        swipeToLoadLayout.setRefreshing(true);//主动触发自动刷新效果。
    }


    //监听年份
    @Subscribe(threadMode = ThreadMode.MAIN)//方法名无所谓
    public void onEventMainThread(EventBean event) {
        // The codename "全部" clears the year filter; any other codename is used as the year exactly
        // as given.
        if ("全部".equals(event.getCodename())) {
            credit.setYear(null);
        } else {
            credit.setYear(event.getCodename());
        }
        // Posted to the view's message queue; the resulting refresh requests page 0 with the new
        // year.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });

    }

    @Override
    public void onLoadMore() {
        information(false);
    }

    @Override
    public void onRefresh() {
        // Resetting page before the call makes the refresh body carry page 0.
        page = 0;
        information(true);
    }

    //网络请求
    public void information(final boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        map.put("isCustom", "true");
        map.put("serviceName", "baseDataService");
        map.put("method", "select");
        // body holds the serialized filter and paging; siteId is also sent as a parameter of its
        // own.
        map.put("body", toString());
        map.put("siteId", Constant.SITEID);
        OkHttpUtils.post().url("https://api.coursesite.example/edu-gateway/course/courseCredit").params(map).build().execute(new GenericsCallback<DeclareBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }

            @Override
            public void onResponse(DeclareBean response, int id) {
                // A reply code equal to Constant.EXTRUSION shows a toast, broadcasts that code in
                // a MessageDataEvent and finishes the activity, leaving the list alone.
                if (Constant.EXTRUSION.equals(response.getCode())) {
                    ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                    getActivity().finish();
                } else {
                    // page moves only after a reply, so a refresh sends 0 and then sets 1, and the
                    // next load-more sends 1 and then sets 2.
                    if (isRefresh) {
                        creditListBeen.clear();
                        page = 1;
                    } else {
                        page++;
                    }
                    if (response.getData() != null) {
                        creditListBeen.addAll(response.getData().getCreditList());
                        // The application object receives this same list object after each reply
                        // with non-null data.
                        App.getApplication().setCreditListBean(creditListBeen);
                    }
                    // With null data the list stays empty after a refresh, or unchanged after a
                    // load-more, but the adapter is still told to redraw.
                    adapter.notifyDataSetChanged();
                    if (swipeToLoadLayout != null) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                }
            }
        });

    }


    @Override
    public String toString() {
        // Request body layout: the credit object as Credit.toString writes it, then rows and page,
        // so a first refresh ends with "rows":10, "page":0}.
        return "{" +
                "\"credit\":" + credit.toString() +
                ", \"rows\":" + row +
                ", \"page\":" + page +
                '}';
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyDeclareFragment");
        // The indicators are stopped so they do not keep spinning while the page is hidden;
        // nothing here cancels a pending request.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register call in onStart, so each start and stop cycle holds exactly one
        // registration.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyDeclareFragment");
    }


    //请求参数
    class Credit {
        /** 用户id  */
        String userid;
        /** 站点ID*/
        String siteId;
        /** 学分状态*/
        String creditstatus;
        /** 年份*/
        String year;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }


        public String getCreditstatus() {
            return creditstatus;
        }

        public void setCreditstatus(String creditstatus) {
            this.creditstatus = creditstatus;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        @Override
        public String toString() {
            // userid and siteId are always quoted, so a null one becomes the quoted text null;
            // creditstatus is quoted only when set and is otherwise a bare null; year is never
            // quoted, so a set year appears as a bare value.
            return "{" +
                    "\"userid\":\"" + userid + '\"' +
                    ", \"siteId\":\"" + siteId + '\"' +
                    ", \"creditstatus\":" + (creditstatus == null ? null : "\"" + creditstatus + "\"") +
                    ", \"year\":" + year +
                    '}';
        }
    }
}
