/*
 * Shows the signed-in user's courses in a pull-to-refresh, load-more list and opens a course's
 * details when a row is tapped. newInstance stores a data-source number in the arguments.
 * onActivityCreated maps that number to a study-status filter, reads the user id, builds the list
 * in init and asks the swipe layout to show refreshing. onRefresh and onLoadMore both call
 * information, which posts the fragment's own toString text as the request body. On reply it
 * clears or extends rowsBeen, adjusts page and stops both indicators, so page, row,
 * studystatusList, siteId and userid form shared state that becomes the request body.
 */
package com.renvarix.edu.guizhou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.adapter.MyCourseFragmentAdapter;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.bean.MyCourseBean;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.renvarix.edu.guizhou.ui.App;
import com.renvarix.edu.guizhou.ui.activity.CourseDetailsActivity;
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

public class MyCourseFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Key under which newInstance stores the data-source number and onActivityCreated reads it
     * back.
     */
    private static final String ARG_DATASOURCE = "dataSource";
    @BindView(R.id.swipe_target)
    RecyclerView newRecycerview;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Kept from ButterKnife.bind in onViewCreated and released in onDestroy.
     */
    Unbinder unbinder;
    MyCourseFragmentAdapter adapter;
    /**
     * Status codes sent with each request; they stay null for a data-source number outside 0 to 3,
     * and Arrays.toString then prints null.
     */
    String[] studystatusList;
    String siteId=Constant.SITEID;
    /**
     * Page size sent as row; page is 0 before the first reply, is set to 1 by a refresh reply and
     * goes up by one with each load-more reply.
     */
    int row = 10;
    int page = 0;
    String  userid;


    /**
     * Backing list given to the adapter in init; it is only ever cleared and appended to, never
     * reassigned, so the adapter and this fragment keep working on the same list.
     */
    List<MyCourseBean.DataBean.ResultBean.RowsBean> rowsBeen = new ArrayList<>();


    /**
     * The number goes into the arguments rather than a field because arguments are restored when
     * the system re-creates the fragment.
     */
    public static Fragment newInstance(int dataSource) {
        MyCourseFragment fragment = new MyCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_DATASOURCE, dataSource);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String toString() {
        // This text is the request body sent by information, so field names and formatting here
        // are what the server receives; with data source 1 a refresh sends {page=0, row=10,
        // studystatusList=[01], siteId='…', userid='…'}, with the site and user ids in single
        // quotes.
        return "{" +
                "page=" + page +
                ", row=" + row +
                ", studystatusList=" + Arrays.toString(studystatusList) +
                ", siteId='" + siteId + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the container attaches the returned view itself.
        return inflater.inflate(R.layout.constant_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the listeners are set, since swipeToLoadLayout is null until
        // this call.
        unbinder = ButterKnife.bind(this, view);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);


    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs a login bean with user info at this point; the id is read once and reused for
        // every request.
        userid = App.getInstance().getLoginBean().getData().getUserinfo().getId();
        int type = getArguments().getInt(ARG_DATASOURCE);

        // Data source 0 asks for all three statuses and 1 to 3 for one each; any other value
        // leaves studystatusList null.
        switch (type){
            case 0:
                studystatusList = new String[]{"01", "02", "03"};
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

        // init must run after the binding in onViewCreated because it configures newRecycerview.
        init();
        // Queued through post so it runs after the current setup pass; information is not called
        // directly, so the first load depends on the layout passing this refresh on to onRefresh.
        swipeToLoadLayout.post(new Runnable() {
                                   @Override
                                   public void run() {
                                       swipeToLoadLayout.setRefreshing(true);
                                   }
                               }
        );          //主动触发自动刷新效果。



    }

    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);     //设置RecycleView的布局方式
        newRecycerview.setLayoutManager(linearLayoutManager);               //设置RecycleView样式
        adapter = new MyCourseFragmentAdapter(getActivity(), rowsBeen);         //创建适配器
        newRecycerview.setAdapter(adapter);                                 //绑定适配器
        newRecycerview.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST));    //添加Recycleview分割线
        newRecycerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 means downward: once scrolling stops with no more content below, the
                // layout is put into load-more state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {//判断自动滑到底部
                    swipeToLoadLayout.setLoadingMore(true);                 //触发加载更多
                }
            }
        });

        adapter.setOnItemClickListener(new MyCourseFragmentAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view,String data,MyCourseBean.DataBean.ResultBean.RowsBean listBean) {
                Bundle bundle = new Bundle();
                // The tapped row's id is passed as courseId, together with from set to "2".
                bundle.putString("courseId", listBean.getId());
                bundle.putString("from", "2");
                startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtras(bundle));
            }
        });

    }


    public void information(final boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        // Because the body is toString, the page, row and filter values at the moment of the call
        // are what the server gets.
        map.put("body", this.toString());
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        OkHttpUtils.post().url("https://api.coursesite.example/edu-gateway/course/getUserCourse").params(map).build().execute(new GenericsCallback<MyCourseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The reply can arrive after the fragment has left its activity; returning here
                // skips the toast and the view updates.
                if (getActivity() == null) return;
                ToastUtils.toastL(getActivity(), e.getMessage());
                // The null check covers replies that arrive after onDestroy, when unbind has
                // cleared the view fields.
                if(swipeToLoadLayout!=null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }

            @Override
            public void onResponse(final MyCourseBean response, int id) {
                if (getActivity() == null) return;
                // A reply code equal to Constant.EXTRUSION shows a toast, broadcasts that code in
                // a MessageDataEvent and closes the activity without touching the list.
                if(Constant.EXTRUSION.equals(response.getCode())){
                    ToastUtils.toastS(getActivity(),"您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                    getActivity().finish();
                }else{
                    // page moves only after a reply, so each body was built from the old value: a
                    // refresh sends 0 and then sets 1, and the next load-more sends 1 and then
                    // sets 2.
                    if (isRefresh) {
                        rowsBeen.clear();
                        page = 1;
                    } else {
                        page++;
                    }

                    // With null data the list stays empty after a refresh, or unchanged after a
                    // load-more, while page has still moved.
                    if (response.getData() != null) {
                        rowsBeen.addAll(response.getData().getResult().getRows());
                    }

                    adapter.notifyDataSetChanged();
                    // Both indicators are reset whichever one started the request.
                    if(swipeToLoadLayout!=null) {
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
        // Resetting page before the call makes the refresh body carry page 0.
        page = 0;
        information(true);          //调用请求服务器，获取数据的方法
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
        // The indicators are stopped so they do not keep spinning while the page is hidden;
        // nothing here cancels a request that is still pending.
        if(swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
        if(swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen"); //统计页面
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields bound in onViewCreated; the binding throws if unbind runs a
        // second time.
        unbinder.unbind();
    }
}
