/*
 * Shows the home screen: a two-column grid of course entries loaded from a remote config endpoint,
 * refreshed by pulling the swipe layout. onActivityCreated builds the adapter and sets the
 * refreshing state, and every refresh goes through onRefresh to init, which posts the request and
 * hands the parsed list to the adapter. A response carrying the session-expired code posts an
 * event and closes the host activity instead. onResume and onPause pair the adapter's start and
 * stop with analytics page timing, and onDestroy releases the view bindings and the EventBus
 * registration.
 */
package com.renvarix.edu.guizhou.ui.fragment;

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
import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.adapter.HomeAdapter;
import com.renvarix.edu.guizhou.bean.HomeConfig;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.renvarix.edu.guizhou.ui.activity.ShoppingCarActivity;
import com.renvarix.edu.guizhou.utils.Utils;
import com.renvarix.edu.guizhou.widget.swipetoloadlayout.OnRefreshListener;
import com.renvarix.edu.guizhou.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Acts as the refresh listener for its own swipe layout, so each pull reloads the grid through
 * init.
 */
public class HomeFragment extends Fragment implements OnRefreshListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView homeCourse;
    /**
     * Holds the ButterKnife binding made in onViewCreated; it is released in onDestroy.
     */
    Unbinder unbinder;
    HomeAdapter homeAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        title.setVisibility(View.VISIBLE);
        title.setText("贵州继教");
        // The badge is attached to the shopping-car button, but nothing in this fragment sets a
        // count on it.
        badge = new QBadgeView(getActivity()).bindTarget(view.findViewById(R.id.shopping_car));
        badge.setBadgeGravity(Gravity.END | Gravity.TOP);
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
        // This registration is paired with the unregister in onDestroy; a view made again for the
        // same fragment finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        homeAdapter = new HomeAdapter(getActivity());
        // Lays course entries out two per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        homeCourse.setLayoutManager(manager);
        // With nested scrolling off, the grid does not pass its scroll events on to an enclosing
        // scrolling parent.
        homeCourse.setNestedScrollingEnabled(false);
        homeCourse.setAdapter(homeAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Shows the refresh indicator before any data exists; the grid fills only when onRefresh
        // runs init.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("首页");
        // The adapter's start here is paired with its stop in onPause, so it only runs while the
        // fragment is visible.
        homeAdapter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
        // Clears a spinner left over from an unfinished request, so it is not still showing when
        // the fragment returns.
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        homeAdapter.stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageDataEvent event) {

    }

    private void init() {
        HashMap<String, String> map = new HashMap<>();
        map.put("body", "view_app_course");
        map.put("siteId", Constant.SITEID);
        OkHttpUtils.post().url("https://api.edu-portal.example/edu-gateway/sys/config").params(map).build().execute(new GenericsCallback<HomeOb>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

                // Bound views become null after unbind, so a late callback must check before
                // touching the layout.
                if (swipeToLoadLayout != null)
                    swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(HomeOb response, int id) {
                // The response can arrive after the fragment has left its activity; getActivity is
                // then null and nothing is done.
                if (getActivity() == null) return;
                // This code means the account signed in elsewhere: other subscribers are told
                // through the event, and the activity closes without refreshing the grid.
                if (Constant.EXTRUSION.equals(response.getCode())) {
                    ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                    getActivity().finish();
                } else {
                    if (swipeToLoadLayout != null)
                        swipeToLoadLayout.setRefreshing(false);
                    Gson gson = new Gson();
                    String data = response.getData();
                    // Empty data keeps the current list; the adapter is still notified and the
                    // spinner cleared.
                    if(!Utils.isEmpty(data)) {
                        // data arrives as a bare JSON string; wrap it so it maps onto HomeConfig
                        HomeConfig homeConfig = gson.fromJson("{\"data\":" + data + "}", HomeConfig.class);
                        // For data [a,b] the parsed text is {"data":[a,b]}, so getData yields
                        // those two entries.
                        homeAdapter.setList(homeConfig.getData());
                    }
                    homeAdapter.notifyDataSetChanged();
                    if (swipeToLoadLayout != null)
                        swipeToLoadLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Response envelope: code is checked against the session-expired value, and data holds the
     * course list as raw JSON text that is parsed a second time.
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

    @OnClick({R.id.shopping_car, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopping_car:
                // The shopping car opens only when the login flag is set; otherwise a toast is
                // shown.
                if (Constant.isLogin)
                    startActivity(new Intent(getActivity(), ShoppingCarActivity.class));
                else
                    ToastUtils.toastS(getActivity(), "请登录");
                break;
            case R.id.search:
                ToastUtils.toastS(getActivity(),"暂未开放...");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Every pull, and the first load, goes through this one request path.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound views to null, which is why the network callbacks check
        // swipeToLoadLayout.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
