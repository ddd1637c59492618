/*
 * Shows the signed-in user's exam or course records as a paged, pull-to-refresh list, filtered by
 * status codes chosen from the int passed to newInstance. onViewCreated maps that int to
 * examstatusList and wires the RecyclerView, and onActivityCreated puts the SwipeToLoadLayout into
 * its refreshing state. The layout's refresh and load-more callbacks both go through information.
 * The request body is this fragment's toString, so page, examstatusList and row are shared state
 * read at send time. A reply either replaces the list (refresh) or extends it (load more), then
 * stops both indicators.
 */
package com.renvarix.edu.guizhou.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.adapter.MyExaminationAdapter;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.bean.MyExaminationBean;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.renvarix.edu.guizhou.ui.App;
import com.renvarix.edu.guizhou.utils.DividerItemDecoration;
import com.renvarix.edu.guizhou.widget.swipetoloadlayout.OnLoadMoreListener;
import com.renvarix.edu.guizhou.widget.swipetoloadlayout.OnRefreshListener;
import com.renvarix.edu.guizhou.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MyExaminationFragment extends Fragment  implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Bundle key under which newInstance stores the tab index that onViewCreated reads back.
     */
    private static final String ARG_DATASOURCE = "dataSource";
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    //站点id
    String siteId = Constant.SITEID;

    /**
     * Page size sent in the request body as row; nothing here changes it.
     */
    int row = 10;
    /**
     * Page counter echoed in the body. onRefresh sets it to 0 before sending, a refresh reply sets
     * it to 1, and each load-more reply adds 1. So a refresh followed by one load more sends 0,
     * then 1, and page ends at 2.
     */
    int page = 0;
    /**
     * Status codes sent in the body, set only in onViewCreated; a tab index other than 0 to 3
     * leaves it null, which toString renders as null.
     */
    String[] examstatusList;
    MyExaminationAdapter adapter;

    /**
     * Backing list shared with the adapter by reference; information clears or extends it in place
     * and then notifies the adapter.
     */
    List<MyExaminationBean.DataBean> dataBeen = new ArrayList<>();


    public static Fragment newInstance(int id) {
        MyExaminationFragment fragment = new MyExaminationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_DATASOURCE, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.constant_fragment, container, false);
        ButterKnife.bind(this, view);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int type = getArguments().getInt(ARG_DATASOURCE);
        switch (type) {
            // Tab 0 asks for all three codes at once; tabs 1 to 3 each ask for exactly one of
            // them.
            case 0:
                //所有
                examstatusList = new String[]{"01", "03", "02"};
                break;
            case 1:
                examstatusList = new String[]{"01"};
                break;
            case 2:
                examstatusList = new String[]{"03"};
                break;
            case 3:
                examstatusList = new String[]{"02"};
                break;
        }
        init();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posting defers the call until the layout's message queue runs it, after the view is
        // attached, so the first load is requested by entering the refreshing state rather than by
        // calling information directly.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        adapter = new MyExaminationAdapter(getActivity(), dataBeen);
        swipeTarget.setAdapter(adapter);
        swipeTarget.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST));
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // reached the bottom while idle: load the next page
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }




    /**
     * Doubles as the request body, for example {page=0, examstatusList=[01, 03, 02], row=10} for
     * tab 0 on refresh; changing this format changes what the server receives.
     */
    @Override
    public String toString() {
        return "{" +
                "page=" + page +
                ", examstatusList=" + Arrays.toString(examstatusList) +
                ", row=" + row +
                '}';
    }

    /**
     * Sends one list request, and isRefresh decides whether the reply replaces or extends
     * dataBeen. The token comes from the app's stored login, so a logged-in user is required.
     */
    public void information(final boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("body", toString());
        map.put("siteId", siteId);
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        OkHttpUtils
                .post()
                .url("https://api.edu-portal.example/edu-gateway/course/usercourse")
                .params(map)
                .build()
                .execute(new GenericsCallback<MyExaminationBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.toastL(getActivity(), e.getMessage());
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }

                    @Override
                    public void onResponse(MyExaminationBean response, int id) {
                        // A code equal to Constant.EXTRUSION means the account was signed in
                        // elsewhere. The user is told, listeners are notified over EventBus and
                        // the host activity is closed, leaving the list untouched.
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            getActivity().finish();
                        } else {
                            // The counter moves only after a successful reply, so a failed load
                            // more leaves page unchanged and the next attempt resends the same
                            // page.
                            if (isRefresh) {
                                dataBeen.clear();
                                page = 1;
                            } else {
                                page++;
                            }

                            // On refresh the list is cleared before this check, so a reply with
                            // null data shows an empty list.
                            if (response.getData() != null) {
                                dataBeen.addAll(response.getData());
                            }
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
    public void onLoadMore() {
        information(false);
    }

    @Override
    public void onRefresh() {
        page = 0;
        information(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyExaminationFragment"); 
        // Indicators are switched off on pause so they are not left spinning; a reply arriving
        // later still clears them itself.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyExaminationFragment"); //统计页面
    }
}
