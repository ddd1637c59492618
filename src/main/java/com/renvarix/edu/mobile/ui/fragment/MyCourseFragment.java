/*
 * Shows the logged-in user's courses in a pull-to-refresh, load-more list, filtered by a
 * study-status set chosen from the dataSource argument. onViewCreated binds the views and
 * registers the fragment as the layout's refresh and load-more listener. onActivityCreated then
 * picks the statuses, builds the list in init and switches the layout to refreshing. onRefresh and
 * onLoadMore both lead to information, which posts toString() as the request body and, on
 * response, replaces or extends rowsBeen and advances page, so page moves only when a response
 * arrives, not when a request is sent.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.content.Intent;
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
import butterknife.Unbinder;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.MyCourseFragmentAdapter;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.MyCourseBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.ui.activity.CourseDetailsActivity;
import com.renvarix.edu.mobile.utils.DividerItemDecoration;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.OnLoadMoreListener;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.OnRefreshListener;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MyCourseFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {
    private static final String ARG_DATASOURCE = "dataSource";
    Unbinder unbinder;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView newRecycerview;
    MyCourseFragmentAdapter adapter;
    /**
     * row is the fixed page size sent with every request; page is the index sent next, reset to 0
     * by onRefresh and moved on by each successful response.
     */
    int row = 10, page = 0;
    String[] studystatusList;
    String siteId = Constant.SITEID,
            userid;
    /**
     * Backing list given to the adapter in init; information clears it on refresh and appends to
     * it on load-more before notifying the adapter.
     */
    List<MyCourseBean.DataBean.ResultBean.RowsBean> rowsBeen = new ArrayList<>();

    /**
     * dataSource is kept in the arguments so it survives recreation and is read back in
     * onActivityCreated; values 0 to 3 select a status set, and any other value leaves
     * studystatusList null.
     */
    public static Fragment newInstance(int dataSource) {
        MyCourseFragment fragment = new MyCourseFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_DATASOURCE, dataSource);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used as the request body in information, so it captures the current paging and filter. For
     * dataSource 2 on a first refresh it reads {page=0, row=10, studystatusList=[02], siteId='…',
     * userid='…'}; with an unmapped dataSource the statuses print as null.
     */
    @Override
    public String toString() {
        String json = "{" +
                "page=" + page + ", " +
                "row=" + row + ", " +
                "studystatusList=" + Arrays.toString(studystatusList) + ", " +
                "siteId='" + siteId + '\'' +
                ", userid='" + userid + '\'' +
                '}';
        return json;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.constant_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the listener calls below, since it assigns swipeToLoadLayout;
        // the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // userid is read here because toString embeds it in every request body, and no request in
        // this class starts before this method runs.
        userid = App.getInstance().getLoginBean().getData().getUserinfo().getId();
        int dataSource = getArguments().getInt(ARG_DATASOURCE);
        // Case 0 asks for all three status codes at once; cases 1 to 3 each ask for a single one.
        switch (dataSource) {
            case 0:
                studystatusList = new String[]{"01", "02", "03"};  //页面是传过来，分路由
                break;
            case 1:
                studystatusList = new String[]{"01"};
                break;
            case 2:
                studystatusList = new String[]{"02"};
                break;
            case 3:
                studystatusList = new String[]{"03"};
                break;
        }
        init();
        // Putting the layout into its refreshing state is the only trigger here for the first
        // load; post defers the call until the main thread has handled its pending work.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }



    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newRecycerview.setLayoutManager(linearLayoutManager);
        // The adapter is created once here with rowsBeen; information later mutates that list and
        // calls notifyDataSetChanged instead of creating a new adapter.
        adapter = new MyCourseFragmentAdapter(getActivity(), rowsBeen);
        newRecycerview.setAdapter(adapter);
        newRecycerview.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST));
        //设置滚动时的的监听
        newRecycerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 asks whether the list can still scroll downward; once scrolling has
                // stopped at the bottom, the layout is put into its load-more state, whose
                // listener is this fragment's onLoadMore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat
                        .canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        //分类页面中我的课程的单击事件
        adapter.setOnItemClickListener(new MyCourseFragmentAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String data, MyCourseBean.DataBean.ResultBean.RowsBean listBean) {
                // Opens course details with the tapped row's id; from is fixed to "2" for launches
                // from this list.
                Bundle bundle = new Bundle();
                bundle.putString("courseId", listBean.getId());
                bundle.putString("from", "2");
                startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtras(bundle));
            }
        });
    }


    /**
     * isRefresh decides whether the response replaces or extends rowsBeen; the body is this
     * fragment's toString(), so page, statuses and userid must be set before the call.
     */
    public void information(final boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("body", toString());
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        OkHttpUtils.post()
                .url("https://api.learning.example/edu-gateway/course/getUserCourse")
                .params(map)
                .build()
                .execute(new GenericsCallback<MyCourseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback can run after the fragment has been detached, when
                        // getActivity() is null; returning early avoids toasting with no context.
                        // Both indicators are then stopped so the layout does not stay busy after
                        // a failure.
                        if (getActivity() == null) return;
                        ToastUtils.toastL(getActivity(), e.getMessage());
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }

                    @Override
                    public void onResponse(MyCourseBean response, int id) {
                        if (getActivity() == null) return;
                        // A response code equal to Constant.EXTRUSION ends the session: the user
                        // is told, a MessageDataEvent carrying that code is broadcast, and the
                        // host activity is closed without touching the list.
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            getActivity().finish();
                        } else {
                            // Traced from an empty list: a refresh sends page 0 and then sets page
                            // to 1, and each load-more sends 1, 2 and so on, incrementing only
                            // after its response.
                            if (isRefresh) {
                                rowsBeen.clear();
                                page = 1;
                            } else {
                                page++;
                            }
                            // When data is null the list keeps its rows, yet the adapter is still
                            // notified and both indicators are cleared.
                            if (response.getData() != null)
                                rowsBeen.addAll(response.getData().getResult().getRows());
                            adapter.notifyDataSetChanged();
                            // swipeToLoadLayout is null once the bindings have been cleared in
                            // onDestroy, so the indicators are touched only while the view is
                            // still bound.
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
        // Zeroing page before the call makes the refresh request ask for the first page; the
        // response then sets page to 1.
        page = 0;
        information(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
        // A running refresh or load-more indicator is stopped when the page leaves the foreground;
        // the request itself is not cancelled here. The analytics page end pairs with the
        // onPageStart call in onResume under the same name.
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
        MobclickAgent.onPageStart("MainScreen");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the binding class; a second call would throw
        // IllegalStateException.
        unbinder.unbind();
    }
}
