/*
 * Shows a home screen with a two-column course grid, filled from a POST to a config endpoint, and
 * a cart badge whose count arrives over EventBus. A refresh from swipeToLoadLayout calls
 * onRefresh, which runs init to send the request. The reply's data string is parsed with Gson into
 * HomeConfig and passed to homeAdapter. Views are bound in onViewCreated and the adapter is built
 * in onActivityCreated, and both must run before onResume uses the adapter. onDestroy releases the
 * ButterKnife binding and the EventBus registration.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.HomeAdapter;
import com.renvarix.edu.mobile.bean.HomeConfig;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.activity.ShoppingCarActivity;
import com.renvarix.edu.mobile.utils.Utils;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.OnRefreshListener;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Registers itself as the refresh listener, so each refresh of the layout runs init through
 * onRefresh.
 */
public class HomeFragment extends Fragment implements OnRefreshListener {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * This is the layout's swipe target and holds the course grid.
     */
    @BindView(R.id.swipe_target)
    RecyclerView homeCourse;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        return view;
    }

    Unbinder unbinder;
    HomeAdapter homeAdapter;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before title and badge are used, and the Unbinder is kept so
        // onDestroy can release it.
        unbinder = ButterKnife.bind(this,view);
        title.setVisibility(View.VISIBLE);
        title.setText("广东学习网");

        // The badge sits on the cart icon, and its number changes only in onEventMainThread.
        badge = new QBadgeView(getActivity()).bindTarget(view.findViewById(R.id.shopping_car));
        badge.setBadgeGravity(Gravity.TOP | Gravity.END);
        badge.setBadgeTextSize(12,true);
        badge.setBadgePadding(4,true);
        badge.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {

            }
        });
    }
    Badge badge;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is paired with unregister in onDestroy; a view made again for the
        // same fragment finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        homeAdapter = new HomeAdapter(getActivity());
        // Sets a grid of two columns, so courses appear two per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        homeCourse.setLayoutManager(layoutManager);
        homeCourse.setNestedScrollingEnabled(false);
        homeCourse.setAdapter(homeAdapter);

        swipeToLoadLayout.setOnRefreshListener(this);
        // The indicator is shown from the start, and onError and onResponse each clear it when the
        // request ends.
        swipeToLoadLayout.setRefreshing(true);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("首页");
        // Paired with homeAdapter.stop in onPause, so start and stop follow the fragment's visible
        // lifecycle.
        homeAdapter.start();
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
        // Clears an unfinished refresh when the page is left; a reply that arrives later clears it
        // again behind its own null check.
        if(swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
        homeAdapter.stop();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageDataEvent message){
        // Other message types are ignored here. An "updateshopping" event with num 3 sets the
        // badge to 3.
        if ("updateshopping".equals(message.message)) {
            badge.setBadgeNumber(message.num);
        }
    }
    private void init() {
        Map<String, String> params = new HashMap<>();
        // The body and siteId parameters select the config the server returns.
        params.put("body", "view_app_course");
        params.put("siteId", Constant.SITEID);
        OkHttpUtils
                .post()
                .url("https://api.learning-portal.example/edu-gateway/sys/config")
                .params(params)
                .build()
                .execute(new GenericsCallback<HomeOb>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The null check covers a failure that arrives after the views are gone.
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(HomeOb response, int id) {
                        // A detached fragment has no Activity, which the toast, finish and adapter
                        // update below depend on, so the reply is dropped.
                        if (getActivity() == null) return;
                        // A code equal to Constant.EXTRUSION shows a toast, posts an EXTRUSION
                        // event to other subscribers and finishes the host activity. The grid is
                        // left unchanged.
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(getActivity(),"您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            getActivity().finish();
                        }else{
                            if (swipeToLoadLayout != null) {
                                swipeToLoadLayout.setRefreshing(false);
                            }
                            Gson gson = new Gson();
                            String data = response.getData();
                            // For example, data "[{...},{...}]" becomes a two-item list. When data
                            // is empty by Utils.isEmpty, setList is skipped, but the grid is still
                            // notified and keeps its previous list.
                            if(!Utils.isEmpty(data)){
                                // data is a bare array; wrap it so it maps onto HomeConfig
                                HomeConfig homeConfig = gson.fromJson("{\"data\":"+data+"}", HomeConfig.class);
                                homeAdapter.setList(homeConfig.getData());
                            }
                            homeAdapter.notifyDataSetChanged();
                            if (swipeToLoadLayout != null) {
                                swipeToLoadLayout.setRefreshing(false);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.search, R.id.shopping_car})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                ToastUtils.toastS(getActivity(),"暂未开放...");
                break;
            case R.id.shopping_car:
                // Constant.isLogin is a shared static flag, and only when it is set does the cart
                // open. Otherwise the user gets a toast.
                if(Constant.isLogin){
                    startActivity(new Intent(getActivity(), ShoppingCarActivity.class));
                }else{
                    ToastUtils.toastS(getActivity(),"请登录");
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        init();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This releases the binding made in onViewCreated and ends the EventBus registration made
        // in onActivityCreated.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This is the raw reply model. code is compared with Constant.EXTRUSION, and data stays an
     * unparsed JSON string until onResponse parses it a second time.
     */
    class HomeOb {
        String code;
        String data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
