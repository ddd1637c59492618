/*
 * Shows a pull-to-refresh, paged list of orders filtered by a status string passed in through
 * newInstance. A refresh or load-more gesture calls information. It posts the current paging
 * state, serialized by toString, together with the login token. It then replaces or extends the
 * rows in dataBeen and redraws the adapter. The index field is shared between request and response
 * handling: onRefresh sets it to 0, a successful refresh sets it to 1 and each successful
 * load-more adds one. Refreshes are also started when the host activity is created and when either
 * of two order-change messages arrives over EventBus.
 */
package com.renvarix.edu.mobile.ui.fragment;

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

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.OrderSubclassAdapter;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.OrderSubclassBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.builder.PostFormBuilder;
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

public class OrderSubclassFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {


    /**
     * Bundle key written by newInstance and read back in onViewCreated.
     */
    private static final String ARG_DATASOURCE = "dataSource";
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    Unbinder unbinder;
    @BindView(R.id.swipe_target)
    RecyclerView newRecycerview;
    OrderSubclassAdapter orderSubclassAdapter;
    /**
     * Page number sent with the next request; toString reads it, so it must hold the page to fetch
     * before information is called.
     */
    public int index = 0;
    private int pageSize = 10;
    public String siteId =Constant.SITEID;
    public String userId;
    public String ordStatus;

    /**
     * Kept between requests; if login data is missing when information runs, the last token read,
     * or null, is sent.
     */
    String token;


    /**
     * The id becomes ordStatus once the view is created, so it is the status filter sent in every
     * request body.
     */
    public static Fragment newInstance(String id) {
        OrderSubclassFragment fragment = new OrderSubclassFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_DATASOURCE, id);
        fragment.setArguments(bundle);
        return fragment;
    }
//-------------------------数据源---------------------------------------
    List<OrderSubclassBean.DataBean> dataBeen = new ArrayList<>();

    //-----------------------------------生命周期方法------------------------------
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; the event handler uses swipeToLoadLayout, which is
        // bound only in onViewCreated.
        EventBus.getDefault().register(this);
        // Without login data userId stays null, and toString then writes 'null' into the request
        // body.
        if(App.getInstance().getLoginBean().getData()!= null){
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
        unbinder= ButterKnife.bind(this,view);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Assumes the fragment was created through newInstance; otherwise getArguments returns
        // null here.
        ordStatus = getArguments().getString(ARG_DATASOURCE);
        newRecycerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderSubclassAdapter = new OrderSubclassAdapter(getActivity(),dataBeen);
        newRecycerview.setAdapter(orderSubclassAdapter);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posting defers the call to the layout's message queue, so it runs after the view is
        // attached; nothing else in this class calls information when the view first appears.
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
        // Only request code 1 is handled, and it closes the host activity.
        switch (requestCode){
            case 1:
                getActivity().finish();
                break;
            default:break;
        }
    }

    //-----------------------------------EventBus事件总线------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageDataEvent event){
        // Both recognized messages restart the list in the same way; any other message is ignored.
        if("取消订单，刷新列表".equals(event.message)){
            swipeToLoadLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeToLoadLayout.setRefreshing(true);
                }
            });
        }else if("删除订单，刷新列表".equals(event.message)){
            swipeToLoadLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeToLoadLayout.setRefreshing(true);
                }
            });
        }

    }

//-----------------------------------网络请求方法------------------------------------------
    @Override
    public String toString() {
        // Builds the request body: strings are wrapped in single quotes and numbers are not, e.g.
        // {siteId='…', userId='…', pageSize=10, index=0, ordStatus='…'} right after onRefresh.
        return "{" +
                "siteId='" + siteId + '\'' +
                ", userId='" + userId + '\'' +
                ", pageSize=" + pageSize +
                ", index=" + index +
                ", ordStatus='" + ordStatus + '\'' +
                '}';
    }
    public void information(final boolean isRefresh) {
        // Login data may be absent, as onCreate allows; the request then goes without a token.
        if (App.getInstance().getLoginBean().getData() != null) {
            token = App.getInstance().getLoginBean().getData().getToken();
        }
        Map<String, String> map = new HashMap<>();
        // The index sent is its value before this response updates it.
        map.put("body", this.toString());
        map.put("token", token);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://api.edu-portal.example/edu-gateway/trade/getOrderList");
        postFormBuilder.params(map).build().execute(
                new GenericsCallback<OrderSubclassBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // unbind in onDestroy nulls the view fields, so a callback that arrives
                        // later must check before stopping the indicators; index is left
                        // unchanged, so a retried load-more asks for the same page.
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                    @Override
                    public void onResponse(OrderSubclassBean response, int id) {

                        // A session-displaced code skips the list update, passes the same code to
                        // other subscribers and closes the activity.
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            getActivity().finish();
                        } else {
                            // Example: after onRefresh the request carries index 0 and it becomes
                            // 1 here; the next load-more sends 1 and raises it to 2.
                            if (isRefresh) {
                                dataBeen.clear();
                                index = 1;
                            } else {
                                index++;
                            }
                            // A null data list still redraws and stops the indicators. After a
                            // refresh this leaves the list empty, and after a load-more it keeps
                            // the old rows.
                            if (response.getData() != null) {
                                dataBeen.addAll(response.getData());
                            }
                            orderSubclassAdapter.notifyDataSetChanged();
                            if (swipeToLoadLayout != null) {
                                swipeToLoadLayout.setRefreshing(false);
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                        }
                    }
                }
        );
    }

// -----------------------------------上拉加载更多/下拉刷新-----------------------------------------
    @Override
    public void onLoadMore() {
        information(false);
    }

    @Override
    public void onRefresh() {
        // Resetting before the call makes toString send page 0.
        index=0;
        information(true);
    }

    //----------------------------------生命周期------------------------------------------------
    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name.
        MobclickAgent.onPageEnd("OrderSubclassFragment");
        // Stops indicators left running when the fragment leaves the foreground; a request still
        // in flight is not cancelled and updates the list when it completes.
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
        MobclickAgent.onPageStart("OrderSubclassFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Nulls the bound view fields, which is why the network callbacks check swipeToLoadLayout
        // before use.
        unbinder.unbind();
    }
}
