/*
 * Shows one list of the logged-in user's orders for the status string given to newInstance, with
 * pull-to-refresh and load-more paging. SwipeToLoadLayout calls onRefresh or onLoadMore, and both
 * go through information(). That method posts toString() as the form body along with the login
 * token. Its callback either closes the activity on the logged-elsewhere code, or adds the page to
 * dataBeen (the list the adapter reads) and stops the indicators. The first load and the reloads
 * after an order is cancelled or deleted only set the layout to refreshing; nothing here calls
 * onRefresh directly.
 */
package com.renvarix.edu.guizhou.ui.fragment;

import android.content.Intent;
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
import butterknife.Unbinder;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.adapter.OrderSubclassAdapter;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.bean.OrderSubclassBean;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.builder.PostFormBuilder;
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

/**
 * 用户界面--查询各种订单
 */
public class OrderSubclassFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Bound in onViewCreated and set to null by unbind, which is why the network callbacks check
     * it for null.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView newRecycerview;
    /**
     * Argument key for the order status; onViewCreated copies its value into ordStatus.
     */
    private static final String ARG_DATASOURCE = "dataSource";
    Unbinder unbinder;
    OrderSubclassAdapter orderSubclassAdapter;
    public String userId;
    /**
     * Page index sent in the body. onRefresh sets it to 0 before the request, and a successful
     * refresh sets it to 1. Each successful load-more then adds one, so the first load-more sends
     * 1 and leaves 2.
     */
    public int index = 0;
    private int pageSize = 10;
    public String siteId = Constant.SITEID;
    public String ordStatus;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    List<OrderSubclassBean.DataBean> dataBeen = new ArrayList<>();
    String token;

    /**
     * The dataSource string becomes ordStatus and is sent as the status filter in every request.
     */
    public static Fragment newInstance(String dataSource) {
        Fragment fragment = new OrderSubclassFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DATASOURCE, dataSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // Without login data userId stays null, and toString then writes it as the text null.
        if (App.getInstance().getLoginBean().getData() != null) {
            userId = App.getInstance().getLoginBean().getData().getUserinfo().getId();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.constant_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // getArguments() is only non-null when the fragment was made through newInstance.
        ordStatus = getArguments().getString(ARG_DATASOURCE);
        newRecycerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderSubclassAdapter = new OrderSubclassAdapter(getActivity(), dataBeen);
        newRecycerview.setAdapter(orderSubclassAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted to the view's queue so that setRefreshing runs after this lifecycle callback has
        // returned.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 finishes the host activity whatever the resultCode is; other codes are
        // ignored.
        switch (requestCode) {
            case 1:
                getActivity().finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageDataEvent event) {
        // The two messages are handled the same way: each triggers a refresh of the list.
        if ("取消订单，刷新列表".equals(event.message)) {
            swipeToLoadLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeToLoadLayout.setRefreshing(true);
                }
            });
        } else if ("删除订单，刷新列表".equals(event.message)) {
            swipeToLoadLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeToLoadLayout.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public String toString() {
        // Used as the request body, for example {siteId='…', userId='…', pageSize=10, index=0,
        // ordStatus='…'}. It is built at call time, so the current index is the one sent.
        return "{" +
                "siteId='" + siteId + '\'' +
                ", userId='" + userId + '\'' +
                ", pageSize=" + pageSize +
                ", index=" + index +
                ", ordStatus='" + ordStatus + '\'' +
                '}';
    }


    /**
     * isRefresh chooses whether the response replaces the list or is appended to it. The request
     * is asynchronous, and its result is applied in the callback.
     */
    public void information(final boolean isRefresh) {
        if (App.getInstance().getLoginBean().getData() != null) {
            // Without login data the token keeps its last value, which is null if it was never
            // set.
            token = App.getInstance().getLoginBean().getData().getToken();
        }
        Map<String, String> map = new HashMap<>();
        map.put("body", toString());
        map.put("token", token);
        PostFormBuilder builder = OkHttpUtils.post().url("https://api.edu-portal.example/" +
                "edu-gateway/trade/getOrderList");
                builder.params(map).build().execute(new GenericsCallback<OrderSubclassBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the indicators stop; index and the list are left as they were.
                if (swipeToLoadLayout!=null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }

            @Override
            public void onResponse(OrderSubclassBean response, int id) {
                // On the logged-elsewhere code the fragment shows a toast, rebroadcasts the code
                // and closes the activity. The list and index stay unchanged.
                if (Constant.EXTRUSION.equals(response.getCode())) {
                    ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                    getActivity().finish();
                } else {
                    // A refresh clears the old rows before the new page is added, so a refresh
                    // that returns nothing leaves the list empty.
                    if (isRefresh) {
                        dataBeen.clear();
                        index = 1;
                    } else {
                        index++;
                    }
                    // A null data field adds no rows, but the adapter is still notified and the
                    // indicators still stop.
                    if (response.getData() != null) {
                        dataBeen.addAll(response.getData());
                    }
                    orderSubclassAdapter.notifyDataSetChanged();
                    if (swipeToLoadLayout!=null) {
                        swipeToLoadLayout.setRefreshing(false);//加入这行代码取消加载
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
        // Resets the index before the request, so the body of a refresh always carries index=0.
        index = 0;
        information(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OrderSubclassFragment");
        // Stops any running indicator when the page loses focus; the request itself is not
        // cancelled.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if(swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OrderSubclassFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unbinding here, not in onDestroyView, keeps the view fields set until the fragment is
        // destroyed.
        unbinder.unbind();
    }
}
