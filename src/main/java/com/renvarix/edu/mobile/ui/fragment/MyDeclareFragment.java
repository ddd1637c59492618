/*
 * Shows credit declarations in a pull-to-refresh, load-more list. onCreateView binds the views and
 * listeners, onViewCreated fills the Credit filter from the dataSource argument and the login, and
 * onActivityCreated attaches the adapter and starts refreshing. While the fragment is started,
 * year events from EventBus rewrite the filter and set the layout refreshing again. Each response
 * replaces or extends creditListBeen, hands that list to App, and advances page.
 */
package com.renvarix.edu.mobile.ui.fragment;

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

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.DeclareAdapter;
import com.renvarix.edu.mobile.bean.DeclareBean;
import com.renvarix.edu.mobile.bean.EventBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.OnLoadMoreListener;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.OnRefreshListener;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;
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

/**
 * Lists the user's credit declarations filtered by status and by a year chosen elsewhere through
 * EventBus. Its toString(), built from credit, row and page, is the request body.
 */
public class MyDeclareFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {

    private static final String ARG_DATA_SOURCE = "dataSource";
    DeclareAdapter adapter;
    /**
     * row is the page size serialized as rows; page is the index sent next, reset by onRefresh and
     * advanced only after a successful response.
     */
    int row = 10, page = 0;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Filter state kept for the fragment's lifetime; dataSource and year events change it, and
     * toString serializes it into every request.
     */
    Credit credit = new Credit();
    List<DeclareBean.DataBean.CreditListBean> creditListBeen = new ArrayList<>();

    /**
     * dataSource 0 to 3 selects the status filter in onViewCreated; any other value leaves
     * creditstatus at its initial null.
     */
    public static Fragment newInstance(int dataSource) {
        MyDeclareFragment declareFragment = new MyDeclareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_DATA_SOURCE, dataSource);
        declareFragment.setArguments(bundle);
        return declareFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so year changes are received only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.constant_fragment, container, false);
        // Views are bound before the listeners are set because both calls dereference
        // swipeToLoadLayout.
        ButterKnife.bind(this, view);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Case 0 also clears the year. The other cases leave any year already set on credit
        // unchanged.
        int dataSource = getArguments().getInt(ARG_DATA_SOURCE);
        credit.setSiteId(Constant.SITEID);
        // siteId and userid are set on every view creation, before any request, because
        // Credit.toString always includes them.
        credit.setUserid(App.getInstance().getLoginBean().getData().getUserinfo().getId());
        switch (dataSource) {
            case 0://全部,
                credit.setCreditstatus(null);
                credit.setYear(null);
                break;
            case 1://修读中
                credit.setCreditstatus("01");
                break;
            case 2://审核中
                credit.setCreditstatus("09");
                break;
            case 3://已完成
                credit.setCreditstatus("02");
                break;
        }
        init();
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        swipeTarget.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built here, after onViewCreated has given swipeTarget its layout manager;
        // setting the refreshing state is then the only trigger here for the first load.
        adapter=new DeclareAdapter(getActivity(),creditListBeen);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setRefreshing(true);
    }

    /**
     * 我学习的课程中切换年份Tab触发当前这个事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean event){
        // The label 全部 clears the year filter so the next request sends year as null; any other
        // codename is used directly as the year. The refreshing state is set through post, so it
        // runs after this handler returns.
        if ("全部".equals(event.getCodename()))
            this.credit.setYear(null);
        else
            this.credit.setYear(event.getCodename());
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Load-more sends the current page unchanged; page is incremented only when the response
        // arrives.
        information(false);

    }

    @Override
    public void onRefresh() {
        // Zeroing page makes the refresh request ask for the first page; the response then sets
        // page to 1.
        page = 0;
        information(true);
    }


    /**
     * The request carries the token, fixed service routing values, the siteId and the body from
     * toString(); isRefresh decides whether the response replaces or extends creditListBeen.
     */
    public void information(final boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        map.put("isCustom", "true");
        map.put("serviceName", "baseDataService");
        map.put("method", "select");
        map.put("body", toString());
        map.put("siteId", Constant.SITEID);

        OkHttpUtils.post()
                .url("https://api.learning.example/edu-gateway/course/courseCredit")
                .params(map)
                .build()
                .execute(new GenericsCallback<DeclareBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the indicators are stopped; the list and page stay as
                        // they were and no message is shown.
                        if(swipeToLoadLayout!=null){
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }

                    @Override
                    public void onResponse(DeclareBean response, int id) {
                        // The EXTRUSION code signals the session has ended: a toast, a broadcast
                        // MessageDataEvent and closing the host activity replace any list update.
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            getActivity().finish();
                        } else {
                            // For example, a refresh sends page 0 and sets page to 1; the next
                            // load-more sends 1 and moves page to 2.
                            if (isRefresh) {
                                creditListBeen.clear();
                                page = 1;
                            } else {
                                page++;
                            }
                            if (response.getData() != null) {
                                creditListBeen.addAll(response.getData().getCreditList());
                                // App is handed creditListBeen after every append; when data is
                                // null neither the list nor App is updated, though the adapter is
                                // still notified.
                                App.getInstance().setCreditListBean(creditListBeen);
                            }
                            adapter.notifyDataSetChanged();
                            if(swipeToLoadLayout!=null){
                                swipeToLoadLayout.setRefreshing(false);
                                swipeToLoadLayout.setLoadingMore(false);
                            }

                        }
                    }
                });

    }

    @Override
    public String toString() {
        // For dataSource 2 with no year, on the first refresh: {"credit":{"userid":"…",
        // "siteId":"…", "creditstatus":"09", "year":null}, "rows":10, "page":0}.
        return "{\"credit\":" + credit.toString() + ", \"rows\":" + row + ", \"page\":" + page + "}";
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyDeclareFragment");
        // Stopping the indicators on pause keeps them from spinning while hidden; the request
        // itself is not cancelled here. The analytics page end pairs with onPageStart in onResume.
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyDeclareFragment");
    }

    /**
     * Filter bean whose fields become the "credit" object in the request body.
     */
    class Credit {
        String userid;
        String siteId;
        String creditstatus;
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
            // userid and siteId are always quoted, so a null prints as the string "null".
            // creditstatus becomes JSON null or a quoted value. year is written bare, so null
            // gives JSON null and a set year must already be a valid JSON literal such as a
            // number.
            String json = "{" +
                    "\"userid\":\"" + userid + "\", " +
                    "\"siteId\":\"" + siteId + "\", " +
                    "\"creditstatus\":" + (creditstatus == null ? null : "\"" + creditstatus + "\"") + ", " +
                    "\"year\":" + year +
                    "}";
            return json;
        }
    }

}
