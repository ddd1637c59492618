/*
 * Shows one news category as a paged, pull-to-refresh list and opens a detail screen when an item
 * is tapped. The category id arrives through newInstance and is read in onViewCreated, and
 * onActivityCreated enters the refreshing state. The layout's refresh and load-more callbacks both
 * call information. The request body is toString, combining pager and id, so those fields are read
 * as each request is built. Replies add to newslistBeanList, then a Handler message passes that
 * list to the adapter and redraws it.
 */
package com.renvarix.edu.guizhou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.adapter.NewSubclassAdapter;
import com.renvarix.edu.guizhou.bean.InformationBean;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.bean.Pager;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.renvarix.edu.guizhou.ui.activity.NewsDetailsAcitivity;
import com.renvarix.edu.guizhou.widget.swipetoloadlayout.OnLoadMoreListener;
import com.renvarix.edu.guizhou.widget.swipetoloadlayout.OnRefreshListener;
import com.renvarix.edu.guizhou.widget.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class NewsSubclassFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {
    private static final String ARG_DATASOURCE = "dataSource";
    RecyclerView newRecycerview;
    private NewSubclassAdapter newSubclassAdapter;
    /**
     * Accumulates items across pages; only a refresh reply clears it, and it is passed whole to
     * the adapter after each reply.
     */
    List<InformationBean.DataBean.NewslistBean> newslistBeanList = new ArrayList<>();
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Starts empty and is replaced by the argument in onViewCreated, before toString reads it for
     * the first request.
     */
    public String id = "";
    /**
     * Local page counter, copied into pager after each successful reply; pager is what the body
     * carries.
     */
    private int page = 0;
    private Handler mImagesProgressHandler;

    public static Fragment newInstance(String id) {
        NewsSubclassFragment fragment = new NewsSubclassFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_DATASOURCE, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Request paging state. onRefresh sets it to 0 before sending, and information sets it to 1 or
     * to the next page after a reply. So a refresh then one load more sends pages 0 and 1 and
     * leaves it at 2.
     */
    Pager pager = new Pager();

    /**
     * Becomes the request body, so its format is what the server parses.
     */
    @Override
    public String toString() {
        return "{" +
                "pager=" + pager.toString() +
                ", id=\'" + id + '\'' +
                '}';
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate with no looper argument, so messages are handled on the main thread
        // that runs onCreate, where adapter updates are allowed.
        mImagesProgressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // Only what = 1 is sent in this class. It passes the whole accumulated
                        // list to the adapter, not just the newest page.
                        newSubclassAdapter.allList(newslistBeanList);
                        newSubclassAdapter.notifyDataSetChanged();
                        break;
                    // Any other message code reports a data error to the user.
                    default:
                        ToastUtils.toastS(getActivity(), "数据错误");
                        break;
                }

                super.handleMessage(msg);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_subclass_fragments, container, false);
        newRecycerview = (RecyclerView) view.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must be non-null, so the fragment has to be created through newInstance.
        id = getArguments().getString(ARG_DATASOURCE);
        init();
    }


    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newRecycerview.setLayoutManager(linearLayoutManager);
        newSubclassAdapter = new NewSubclassAdapter(getActivity());
        newRecycerview.setAdapter(newSubclassAdapter);
        newRecycerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // reached the bottom while idle: load the next page
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });

        // Opens the detail screen for the tapped item, passing its id under the "id" extra.
        newSubclassAdapter.setOnItemClickListener(new NewSubclassAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, InformationBean.DataBean.NewslistBean data) {
                startActivity(new Intent(getActivity(), NewsDetailsAcitivity.class).putExtra("id",data.getId()));
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Deferred with post so it runs after the view is attached; entering the refreshing state
        // is what asks for the first page here.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    public void information(final boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("body", toString());
        map.put("siteId", Constant.SITEID);
        OkHttpUtils
                .post()
                .url("https://api.edu-portal.example/edu-gateway/channel/getNewsList")
                .params(map)
                .build()
                .execute(new GenericsCallback<InformationBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.toastL(getActivity(), e.getMessage());
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }

                    @Override
                    public void onResponse(InformationBean response, int id) {
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            getActivity().finish();
                        } else {
                            // On refresh, clearing happens before the data check, so a reply
                            // without data leaves an empty list. On load more the counter advances
                            // even when no new items arrive.
                            if (isRefresh) {
                                newslistBeanList.clear();
                                page = 1;
                                pager.setPage(page);
                            } else {
                                page++;
                                pager.setPage(page);
                            }

                            if (response.getData() != null) {
                                newslistBeanList.addAll(response.getData().getNewslist());
                            }
                            Message msg = Message.obtain();
                            msg.what = 1;
                            mImagesProgressHandler.sendMessage(msg);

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
        // Only pager is reset here; page keeps its old value until the refresh reply sets it to 1.
        pager.setPage(0);
        information(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the indicators on pause so they are not left running; a later reply still clears
        // them itself.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}
