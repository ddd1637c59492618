/*
 * Shows a course catalogue screen: a drop-down menu with a two-level category filter and a
 * two-level sort filter sits above a pull-to-refresh course list. Filter choices write into the
 * fields page, rows, coursetype, siteId and orderStatus, and toString turns those fields into the
 * body that curriculumRequest posts. The category rows come from request, which lazyFetchData
 * runs; a second request loads sub-categories when a first-level row is picked. Every filter
 * change closes the menu and posts setRefreshing(true) on the swipe layout, and the course list is
 * fetched only from onRefresh and onLoadMore. The shopping-cart badge is updated through an
 * EventBus subscription held from onCreate to onDestroy.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.ConstellationAdapter;
import com.renvarix.edu.mobile.adapter.CurriculumTitleAdapter;
import com.renvarix.edu.mobile.adapter.GirdDropDownAdapter;
import com.renvarix.edu.mobile.adapter.ListDropDownAdapter;
import com.renvarix.edu.mobile.adapter.SortItmeListAdapter;
import com.renvarix.edu.mobile.bean.CourelistsBean;
import com.renvarix.edu.mobile.bean.CurriculumListBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.activity.CourseDetailsActivity;
import com.renvarix.edu.mobile.ui.activity.ShoppingCarActivity;
import com.renvarix.edu.mobile.utils.Utils;
import com.renvarix.edu.mobile.widget.DropDownMenu;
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
import me.xiaopan.java.lang.StringUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 课程首页fragement
 */
public class CurriculumFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Bound by ButterKnife from the layout. In init it receives the header tabs, the two popup
     * views and the course content, and its tab text is rewritten after each selection.
     */
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    private String headers[] = {"全部分类", "智能排序"};
    private List<View> popupViews = new ArrayList<>();

    /**
     * Adapter for the direction list (high to low, low to high). A new one replaces it each time a
     * sort row with directions is tapped.
     */
    private SortItmeListAdapter itmeListAdapter;

    /**
     * Adapter for the first-level sort rows built from sort; its checked item marks the chosen
     * row.
     */
    private ListDropDownAdapter ageAdapter;
    //一级分类
    private GirdDropDownAdapter cityAdapter;
    //二级分类
    private ConstellationAdapter constellationAdapter;

    /**
     * Category popup holding two lists: citylistView for first-level categories and charlistView
     * for sub-categories.
     */
    private View cityView;
    private ListView citylistView;
    //课程列表
    private ListView curriculumlistView;
    private CurriculumTitleAdapter curriculumTitleAdapter;
    //二级菜单列表
    private ListView charlistView;

    /**
     * Sort popup holding sortlistView with the sort rows and sortCharlistView with their
     * directions.
     */
    private View sortView;
    private ListView sortlistView;
    private ListView sortCharlistView;
    /**
     * Sort rows. Index i here pairs with sorts[i], so both arrays must keep the same length and
     * order.
     */
    private String sort[] = {"最新","评分", "学时", "价格"};
    /**
     * Direction labels for each sort row. The empty first entry means the first row has no
     * direction list and applies orderStatus "2" directly.
     */
    private String sorts[][] = {{},{"从高到低","从低到高"},{"从高到低","从低到高"},{"从高到低","从低到高"}};

    /**
     * Page index written into the request body. onRefresh resets it to 0, and a successful
     * response sets it or advances it; see curriculumRequest.
     */
    private int page = 0;
    /**
     * Page size sent with every course request; nothing in this class changes it.
     */
    private int rows = 10;
    /**
     * Category id for the course filter. The empty string is used when a row whose id is
     * Constant.SITEID is picked.
     */
    private String coursetype = "";
    private String siteId = Constant.SITEID;
    /**
     * Index into sort of the last tapped sort row. The direction listener reads it at click time
     * rather than capturing the row.
     */
    private int constellationPosition = 0;
    /**
     * Sort code sent to the server. The first sort row uses "2", and the other codes come from the
     * switch in init; for example, 评分 with 从高到低 gives "8".
     */
    private String orderStatus = "2"; // 评分 最新 学时 价格

    /**
     * Courses shown in the list. CurriculumTitleAdapter holds this same list, so it is only
     * cleared and refilled, never reassigned.
     */
    private List<CurriculumListBean.DataBean> dataBeen = new ArrayList<>();
    /**
     * First-level categories backing cityAdapter; request rebuilds it with a synthetic 全部 row at
     * index 0.
     */
    private List<CourelistsBean.DataBean> dataBeanList = new ArrayList<>();
    //二级菜单
    private List<CourelistsBean.DataBean> datalist = new ArrayList<>();

    /**
     * Hosts the course list; init registers this fragment on it as the refresh and load-more
     * listener.
     */
    private SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.title)
    TextView title;

    /**
     * Count bubble drawn on the shopping-cart button; created in initViews and updated by
     * onEventMainThread.
     */
    Badge badge;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives cart-count
        // events while the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dropdownmenu;
    }


    @Override
    protected void initViews() {
        title.setVisibility(View.VISIBLE);
        title.setText("广东学习网");
        // The badge attaches to the cart view found in mRootView, so the root view must already be
        // inflated when initViews runs.
        badge = new QBadgeView(getActivity()).bindTarget(mRootView.findViewById(R.id.shopping_car));
        badge.setBadgeGravity(Gravity.END | Gravity.TOP);
        badge.setBadgeTextSize(12, true);
        badge.setBadgePadding(4, true);
        // Builds the menus and lists; lazyFetchData later relies on the swipeToLoadLayout created
        // here.
        init();
    }

    /**
     * Delivered on the main thread so the badge view can be changed directly. Events with any
     * other message are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageDataEvent event) {
        if ("updateshopping".equals(event.message)) {
            badge.setBadgeNumber(event.num);
        }
    }

    /**
     * Search only shows a not-yet-available toast. The cart opens ShoppingCarActivity when
     * Constant.isLogin is set and otherwise asks the user to log in.
     */
    @OnClick({R.id.search,R.id.shopping_car})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.search:
                ToastUtils.toastS(getActivity(), "暂未开放...");
                break;
            case R.id.shopping_car:
                if (Constant.isLogin) {
                    startActivity(new Intent(getActivity(), ShoppingCarActivity.class));
                }else {
                    ToastUtils.toastS(getActivity(), "请登录");
                }
                break;
        }
    }

    /**
     * Turns the query fields into the string that curriculumRequest sends as the body parameter,
     * so this format is part of the request the server reads. With the defaults it yields {page=0,
     * rows=10, coursetype='', siteId='…', orderStatus='2'}, where siteId holds Constant.SITEID.
     */
    @Override
    public String toString() {
        return "{" +
                "page=" + page +
                ", rows=" + rows +
                ", coursetype='" + coursetype + '\'' +
                ", siteId='" + siteId + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                '}';
    }

    /**
     * Builds the two popups and the content view, wires their adapters and listeners, then hands
     * all three to mDropDownMenu. The first-level category click listener is attached later by
     * request, because it needs the loaded rows.
     */
    private void init() {
        //分类菜单
        cityView = getActivity().getLayoutInflater().inflate(R.layout.dropdownmentu_itme_listview, null);
        // These views are inflated without a parent because mDropDownMenu receives them as popups.
        citylistView = (ListView) cityView.findViewById(R.id.itme_list);
        charlistView = (ListView) cityView.findViewById(R.id.char_itme_list);
        //排序
        sortView = getActivity().getLayoutInflater().inflate(R.layout.sort_itme_listview, null);
        sortlistView = (ListView) sortView.findViewById(R.id.sort_itme_list);
        sortCharlistView = (ListView) sortView.findViewById(R.id.sort_char_itme_list);
        sortlistView.setDividerHeight(0);
        ageAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(sort));
        sortlistView.setAdapter(ageAdapter);

        // Clearing first keeps a repeated init from adding duplicates. Adding cityView before
        // sortView pairs them with headers[0] and headers[1].
        popupViews.clear();
        popupViews.add(cityView);
        popupViews.add(sortView);
        // Content under the menu: the pull-to-refresh layout wrapping the course list with id
        // swipe_target.
        View constellationView = getActivity().getLayoutInflater().inflate(R.layout.curriculum_fragment, null);
        curriculumlistView = (ListView) constellationView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) constellationView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Tapping a sort row either opens its direction list or, for a row without directions,
        // applies sort code "2", sets the tab to the row label and refreshes at once.
        sortlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                constellationPosition = position;
                ageAdapter.setCheckItem(position);
                if (sorts[position].length!=0) {
                    sortCharlistView.setVisibility(View.VISIBLE);
                    // A fresh adapter and listener are installed for each tapped row, so the
                    // direction list always shows the labels of sorts[position].
                    itmeListAdapter = new SortItmeListAdapter(getActivity(), Arrays.asList(sorts[position]));
                    sortCharlistView.setDividerHeight(0);
                    sortCharlistView.setAdapter(itmeListAdapter);
                    sortCharlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                            itmeListAdapter.setCheckItem(pos);
                            // Switches on the row label, not the index, and any label outside the
                            // three cases falls back to "2". Example: tapping 价格 (index 3) and
                            // then 从低到高 gives orderStatus "5".
                            switch (sort[constellationPosition]) {
                                case "评分":
                                    if ("从高到低".equals(sorts[constellationPosition][pos])) {
                                        orderStatus = "8";
                                    } else if ("从低到高".equals(sorts[constellationPosition][pos])) {
                                        orderStatus = "7";
                                    }
                                    break;
                                case "学时":
                                    if ("从高到低".equals(sorts[constellationPosition][pos])) {
                                        orderStatus = "4";
                                    } else if ("从低到高".equals(sorts[constellationPosition][pos])) {
                                        orderStatus = "3";
                                    }
                                    break;
                                case "价格":
                                    if ("从高到低".equals(sorts[constellationPosition][pos])) {
                                        orderStatus = "6";
                                    } else if ("从低到高".equals(sorts[constellationPosition][pos])) {
                                        orderStatus = "5";
                                    }
                                    break;
                                default:
                                    orderStatus = "2";
                                    break;
                            }
                            // The tab shows only the direction label, not the sort name.
                            mDropDownMenu.setTabText(sorts[constellationPosition][pos]);
                            mDropDownMenu.closeMenu();
                            // Posting defers setRefreshing to the layout's message queue. The new
                            // filter reaches the server only when onRefresh runs
                            // curriculumRequest.
                            swipeToLoadLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeToLoadLayout.setRefreshing(true);
                                }
                            });
                        }
                    });
                } else {
                    orderStatus = "2";
                    sortCharlistView.setVisibility(View.GONE);
                    mDropDownMenu.setTabText(sort[position]);
                    mDropDownMenu.closeMenu();
                    swipeToLoadLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeToLoadLayout.setRefreshing(true);
                        }
                    });
                }
            }
        });
        //一级分类
        cityAdapter = new GirdDropDownAdapter(getActivity(), dataBeanList);
        citylistView.setDividerHeight(0);
        // Starts empty; request fills dataBeanList, notifies this adapter and attaches the click
        // listener.
        citylistView.setAdapter(cityAdapter);
        //二级菜单
        constellationAdapter = new ConstellationAdapter(getActivity(), datalist);
        charlistView.setDividerHeight(0);
        // Also starts empty; it is filled with sub-categories after a first-level row is picked.
        charlistView.setAdapter(constellationAdapter);
        //课程
        curriculumTitleAdapter = new CurriculumTitleAdapter(getActivity(), dataBeen);
        curriculumlistView.setAdapter(curriculumTitleAdapter);
        //滑到底部时触发加载更多
        curriculumlistView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Starts load-more only when scrolling stops with the last row visible and the
                // list cannot move further down. A short list that fits on screen therefore
                // triggers it as soon as a scroll ends.
                if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                        && view.getLastVisiblePosition() == (view.getCount() - 1) && !ViewCompat.canScrollVertically(view, 1)) {
                    // 加载数据

                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });

        // Called once popupViews holds both views and the content view is fully wired.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, constellationView);

        curriculumlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's bean supplies courseId, and from is always "1" on this screen.
                CurriculumListBean.DataBean dataBean = (CurriculumListBean.DataBean) curriculumTitleAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("courseId", dataBean.getId());
                bundle.putString("from", "1");
                startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtras(bundle));
            }
        });

    }

    @Override
    protected void lazyFetchData() {
        // request fetches the category rows separately from the course list, which loads only
        // through the refresh posted next.
        request();
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }
    /**
     * 网络请求
     */
    private void request() {
        // A body of "0" asks the TYPE endpoint for first-level categories. The sub-category call
        // below sends a category id in the same field.
        Map<String, String> params = new HashMap<>();
        params.put("siteId", Constant.SITEID);
        params.put("body", "0");
        OkHttpUtils
                .post()
                .url(Utils.andUrl(Constant.TYPE))
                .params(params)
                .build()
                .execute(new GenericsCallback<CourelistsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Returns when the fragment is no longer attached, since the toast needs
                        // an activity.
                        if (getActivity() == null) return;

                        ToastUtils.toastS(getActivity(), "请求失败");
                    }

                    @Override
                    public void onResponse(final CourelistsBean response, int id) {
                        if (getActivity() == null) return;
                        // EXTRUSION means the account is logged in elsewhere. The user is told,
                        // EventBus subscribers get the code, and the host activity is closed.
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            getActivity().finish();
                        } else {
                            // Rebuilt in place so cityAdapter keeps its reference. A null data
                            // list still yields the single 全部 row added next.
                            dataBeanList.clear();
                            if (response.getData() != null) {
                                dataBeanList.addAll(response.getData());
                            }
                            CourelistsBean.DataBean dataBean = new CourelistsBean.DataBean();
                            dataBean.setName("全部");
                            dataBean.setId(Constant.SITEID);
                            // The 全部 row carries Constant.SITEID as its id, which the click
                            // handler uses to recognise it.
                            dataBeanList.add(0, dataBean);

                            cityAdapter.notifyDataSetChanged();
                            // Attached only after a successful response and replaced on each one.
                            citylistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                    cityAdapter.setCheckItem(position);
                                    Map<String, String> map = new HashMap<>();
                                    map.put("siteId", Constant.SITEID);
                                    map.put("body", dataBeanList.get(position).getId());
                                    // Any row whose id equals SITEID, including the synthetic 全部
                                    // row, clears the category filter and hides the sub-category
                                    // list without a second request.
                                    if (Constant.SITEID.equals(dataBeanList.get(position).getId())) {
                                        //二级菜单为空
                                        coursetype = "";
                                        charlistView.setVisibility(View.GONE);
                                        mDropDownMenu.setTabText(dataBeanList.get(position).getName());
                                        mDropDownMenu.closeMenu();
                                        swipeToLoadLayout.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                swipeToLoadLayout.setRefreshing(true);
                                            }
                                        });
                                    } else {
                                        // Fetches the sub-categories of the tapped row, sending
                                        // its id as body.
                                        OkHttpUtils
                                                .post()
                                                .url(Utils.andUrl(Constant.TYPE))
                                                .params(map)
                                                .build()
                                                .execute(new GenericsCallback<CourelistsBean>(new JsonGenericsSerializator()) {

                                                    @Override
                                                    public void onError(Call call, Exception e, int id) {
                                                        if (getActivity() == null) return;
                                                        // Unlike the first request, a failure here shows the
                                                        // exception message as a long toast.
                                                        ToastUtils.toastL(getActivity(), e.getMessage());
                                                    }

                                                    @Override
                                                    public void onResponse(CourelistsBean response, int id) {
                                                        if (getActivity() == null) return;
                                                        if (Constant.EXTRUSION.equals(response.getCode())) {
                                                            ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                                                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                                                            getActivity().finish();
                                                        } else {
                                                            // When data is present, a 全部 row with the parent id
                                                            // is prepended, so datalist is empty only when the
                                                            // response had no data list.
                                                            datalist.clear();
                                                            if (response.getData() != null) {
                                                                CourelistsBean.DataBean dataBean = new CourelistsBean.DataBean();
                                                                dataBean.setId(dataBeanList.get(position).getId());
                                                                dataBean.setName("全部");
                                                                response.getData().add(0, dataBean);
                                                                datalist.addAll(response.getData());
                                                            }
                                                            constellationAdapter.notifyDataSetChanged();
                                                            //二级菜单为空时直接刷新课程列表
                                                            if (datalist.isEmpty()) {
                                                                // With no sub-categories, the parent id becomes the
                                                                // filter and the tab shows its desc, or its name
                                                                // when desc is empty.
                                                                coursetype = dataBeanList.get(position).getId();
                                                                if (StringUtils.isEmpty(dataBeanList.get(position).getDesc())) {
                                                                    mDropDownMenu.setTabText(dataBeanList.get(position).getName());
                                                                } else {
                                                                    mDropDownMenu.setTabText(dataBeanList.get(position).getDesc());
                                                                }
                                                                mDropDownMenu.closeMenu();
                                                                swipeToLoadLayout.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        swipeToLoadLayout.setRefreshing(true);
                                                                    }
                                                                });
                                                            } else {
                                                                // Shows the sub-category list and waits for a pick;
                                                                // the menu stays open here.
                                                                charlistView.setVisibility(View.VISIBLE);
                                                                charlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                    @Override
                                                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                                        // This position is the sub-category row and shadows
                                                                        // the outer first-level position. Picking the
                                                                        // prepended 全部 row filters by the parent id.
                                                                        constellationAdapter.setCheckItem(position);
                                                                        if (StringUtils.isEmpty(datalist.get(position).getDesc())) {
                                                                            mDropDownMenu.setTabText(datalist.get(position).getName());
                                                                        } else {
                                                                            mDropDownMenu.setTabText(datalist.get(position).getDesc());
                                                                        }
                                                                        coursetype = datalist.get(position).getId();
                                                                        mDropDownMenu.closeMenu();
                                                                        swipeToLoadLayout.post(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                swipeToLoadLayout.setRefreshing(true);
                                                                            }
                                                                        });
                                                                    }
                                                                });
                                                            }
                                                        }
                                                    }
                                                });
                                    }
                                }
                            });
                        }

                    }
                });

    }

    /**
     * 课程请求
     */
    private void curriculumRequest(final boolean isRefresh) {
        // The whole query travels as one body string produced by toString, so every field change
        // must happen before this call.
        Map<String, String> map = new HashMap<>();
        map.put("body", toString());
        OkHttpUtils
                .post()
                .url(Utils.andUrl(Constant.COURSELISTS))
                .params(map)
                .build()
                .execute(new GenericsCallback<CurriculumListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure only stops the indicators and leaves page and the list
                        // unchanged, so the next load-more asks for the same page again.
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }

                    @Override
                    public void onResponse(CurriculumListBean response, int id) {
                        if (getActivity() == null) return;
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            getActivity().finish();
                        } else {
                            // Example: onRefresh sends page=0 and sets page to 1 on success; the
                            // following load-more sends page=1 and then sets page to 2.
                            if (isRefresh) {
                                dataBeen.clear();
                                page = 1;
                            } else {
                                page++;
                            }
                            // Load-more appends items after the existing ones, while a refresh
                            // refills the list it just cleared.
                            if (response.getData() != null) {
                                dataBeen.addAll(response.getData());
                            }
                            curriculumTitleAdapter.notifyDataSetChanged();
                            if (swipeToLoadLayout != null) {
                                swipeToLoadLayout.setRefreshing(false);
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                        }
                    }

                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume; both calls must use the same page name.
        MobclickAgent.onPageEnd("全部课程");
        // Stops any running indicators so they are not left spinning when the fragment comes back.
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
        MobclickAgent.onPageStart("全部课程");
    }

    @Override
    public void onLoadMore() {
        curriculumRequest(false);
    }

    @Override
    public void onRefresh() {
        // Reset before the request so the body asks for page 0.
        page = 0;
        curriculumRequest(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
