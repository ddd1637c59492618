/*
 * Shows a paged, filterable course list under a two-tab drop-down menu. One tab picks a course
 * category and then an optional subcategory; the other picks a sort key and a direction. Each
 * choice sets the shared fields coursetype or orderStatus, updates the tab text, closes the menu
 * and puts the layout into the refreshing state. onRefresh and onLoadMore then call
 * curriculumRequest, which sends toString()'s rendering of the paging and filter fields as the
 * request body and fills the list adapter. lazyFetchData loads the top-level categories before the
 * first refresh, and an EventBus subscription keeps the shopping-car badge count current.
 */
package com.renvarix.edu.guizhou.ui.fragment;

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

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.adapter.ConstellationAdapter;
import com.renvarix.edu.guizhou.adapter.CurriculumTitleAdapter;
import com.renvarix.edu.guizhou.adapter.GirdDropDownAdapter;
import com.renvarix.edu.guizhou.adapter.ListDropDownAdapter;
import com.renvarix.edu.guizhou.adapter.SortItmeListAdapter;
import com.renvarix.edu.guizhou.bean.CourelistsBean;
import com.renvarix.edu.guizhou.bean.CurriculumListBean;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.builder.PostFormBuilder;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.renvarix.edu.guizhou.ui.activity.CourseDetailsActivity;
import com.renvarix.edu.guizhou.ui.activity.ShoppingCarActivity;
import com.renvarix.edu.guizhou.utils.Utils;
import com.renvarix.edu.guizhou.widget.DropDownMenu;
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
import me.xiaopan.java.lang.StringUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Registers itself as both the refresh and the load-more listener of the swipe layout, so
 * pull-to-refresh and reaching the list end both end up in curriculumRequest.
 */
public class CurriculumFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private Unbinder unbinder;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    private ListView curriculumlistView;

    private SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.title)
    TextView title;


    /**
     * Tab titles for the drop-down menu; their order must match popupViews, where index 0 is the
     * category view and index 1 is the sort view.
     */
    private String headers[] = {"全部分类", "智能排序"};
    /**
     * popupwindow中的ListView
     */
    private ListView citylistView, sortCharlistView, sortlistView, charlistView;
    /**
     * popupwindow中的ListView的Adapter
     */
    private GirdDropDownAdapter cityAdapter;
    /**
     * popupwindow中的视图
     */
    private View cityView, sortView;
    /**
     * 下拉菜单弹出的视图
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * Adapter for the first-level sort list built from sort; it also marks the checked sort key.
     */
    private ListDropDownAdapter ageAdapter;
    /**
     * Adapter for the subcategory list, backed by datalist.
     */
    private ConstellationAdapter constellationAdapter;
    /**
     * Adapter for the visible course list, backed by dataBeen.
     */
    private CurriculumTitleAdapter curriculumTitleAdapter;
    /**
     * Rebuilt on every first-level sort click, so it always shows the direction options of the
     * sort key picked last.
     */
    private SortItmeListAdapter itmeListAdapter;
    //智能排序
    private String sort[] = {"最新", "评分", "学时", "价格"};
    //智能排序内容
    private String[][] sorts = {{}, {"从高到低", "从低到高"}, {"从高到低", "从低到高"}, {"从高到低", "从低到高"}};
    //页码
    private int page = 0;
    //行数
    private int rows = 10;
    //课程类型
    private String coursetype = "";
    //站点ID
    private String siteId = Constant.SITEID;
    /**
     * Index into sort and sorts of the last clicked sort key; the direction list's click listener
     * reads it to know which key its options belong to.
     */
    private int constellationPosition = 0;
    //排序：2：默认排序，3:学时从低到高，4:学时从高到低，5:价格从低到高，6:价格从高到低，7:评分从低到高，8:评分从高到低
    private String orderStatus = "2";
    /**
     * Course rows shown in the list; cleared on refresh and appended to on load-more.
     */
    private List<CurriculumListBean.DataBean> dataBeen = new ArrayList<>();
    /**
     * Top-level categories, with a synthetic "全部" entry at index 0 whose id is Constant.SITEID.
     */
    private List<CourelistsBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Subcategories of the last clicked category, with a synthetic "全部" entry at index 0 that
     * carries the parent's id.
     */
    private List<CourelistsBean.DataBean> datalist = new ArrayList<>();
    /**
     * Created in initViews, so the event handler and anything else using it assume initViews has
     * already run.
     */
    Badge badge;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy, otherwise EventBus keeps a reference
        // to a destroyed fragment and still delivers events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dropdownmenu;
    }

    @Override
    protected void initViews() {
        title.setVisibility(View.VISIBLE);
        title.setText("贵州继教");
        // Attaches a count badge to the top-end corner of the shopping-car view; onEventMainThread
        // later sets its number.
        badge = new QBadgeView(getActivity()).bindTarget(mRootView.findViewById(R.id.shopping_car));
        badge.setBadgeGravity(Gravity.END | Gravity.TOP);
        badge.setBadgeTextSize(12, true);
        badge.setBadgePadding(4, true);
        init();
    }

    /**
     * Runs on the main thread because it touches a view; only events whose message is
     * "updateshopping" change the badge, and all other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageDataEvent event) {
        if ("updateshopping".equals(event.message)) {
            badge.setBadgeNumber(event.num);
        }
    }

    @OnClick({R.id.shopping_car, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopping_car:
                // The cart opens only when the global login flag is set; otherwise the user just
                // gets a "please log in" toast.
                if (Constant.isLogin) {
                    startActivity(new Intent(getActivity(), ShoppingCarActivity.class));
                } else {
                    ToastUtils.toastS(getActivity(), "请登录");
                }
                break;
            case R.id.search:
                ToastUtils.toastS(getActivity(), "暂未开放...");
                break;

            default:
                break;
        }
    }

    /**
     * This string is the request body of curriculumRequest, so changing its format changes what
     * the course-list endpoint receives. For example, after picking price ascending on a fresh
     * refresh it yields page=0, rows=10, coursetype='', the site id and orderStatus='5'.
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
     * Builds both drop-down panels and the content view, wires every click and scroll listener,
     * and hands the views to mDropDownMenu. It must run after the bound views exist, which is why
     * initViews calls it.
     */
    private void init() {
        cityView = getActivity().getLayoutInflater().inflate(R.layout.dropdownmentu_itme_listview, null);
        citylistView = (ListView) cityView.findViewById(R.id.itme_list);
        charlistView = (ListView) cityView.findViewById(R.id.char_itme_list);
        sortView = getActivity().getLayoutInflater().inflate(R.layout.sort_itme_listview, null);
        sortlistView = (ListView) sortView.findViewById(R.id.sort_itme_list);
        sortCharlistView = (ListView) sortView.findViewById(R.id.sort_char_itme_list);
        sortlistView.setDividerHeight(0);
        ageAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(sort));
        sortlistView.setAdapter(ageAdapter);
        // init popupViews
        popupViews.clear();
        // popupViews is cleared just before this, so running init again does not add duplicate
        // panels.
        popupViews.add(cityView);
        popupViews.add(sortView);
        // This inflated view becomes the menu's content area; it holds the swipe layout and the
        // course ListView.
        View constellationView = getActivity().getLayoutInflater()
                .inflate(R.layout.curriculum_fragment, null);
        curriculumlistView = (ListView) constellationView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) constellationView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // First-level sort click: a key with direction options opens the second list, while a key
        // without options ("最新", index 0) applies the default order straight away.
        sortlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saved so the nested direction listener, whose own position parameter shadows
                // this one, can still find the chosen key.
                constellationPosition = position;
                ageAdapter.setCheckItem(position);
                if (sorts[position].length != 0) {
                    sortCharlistView.setVisibility(View.VISIBLE);
                    // A new adapter per click means the direction list starts unchecked each time
                    // another key is chosen.
                    itmeListAdapter = new SortItmeListAdapter(getActivity(), Arrays.asList(sorts[position]));
                    sortCharlistView.setDividerHeight(0);
                    sortCharlistView.setAdapter(itmeListAdapter);
                    // Combines the saved key with the clicked direction. For example, key "价格"
                    // (index 3) plus "从低到高" gives orderStatus "5", and key "评分" plus "从高到低" gives
                    // "8".
                    sortCharlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            itmeListAdapter.setCheckItem(position);
                            // Matches on the key's display text, so the labels in sort and sorts
                            // must stay the same as these case strings.
                            switch (sort[constellationPosition]) {
                                case "评分":
                                    if ("从高到低".equals(sorts[constellationPosition][position])) {
                                        orderStatus = "8";
                                    } else if ("从低到高".equals(sorts[constellationPosition][position])) {
                                        orderStatus = "7";
                                    }
                                    break;
                                case "学时":
                                    if ("从高到低".equals(sorts[constellationPosition][position])) {
                                        orderStatus = "4";
                                    } else if ("从低到高".equals(sorts[constellationPosition][position])) {
                                        orderStatus = "3";
                                    }
                                    break;
                                case "价格":
                                    if ("从高到低".equals(sorts[constellationPosition][position])) {
                                        orderStatus = "6";
                                    } else if ("从低到高".equals(sorts[constellationPosition][position])) {
                                        orderStatus = "5";
                                    }
                                    break;
                                default:
                                    orderStatus = "2";
                                    break;
                            }
                            // The tab shows only the direction text, such as "从高到低", not the sort
                            // key.
                            mDropDownMenu.setTabText(sorts[constellationPosition][position]);
                            mDropDownMenu.closeMenu();
                            // Posting queues setRefreshing on the layout's message queue instead
                            // of calling it inside the click, after closeMenu has been issued.
                            swipeToLoadLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeToLoadLayout.setRefreshing(true);
                                }
                            });
                        }
                    });
                } else {
                    // The default order applies, and the direction list is hidden because this key
                    // has no options.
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
        // The category adapter starts with an empty list; request fills dataBeanList in place and
        // notifies this adapter.
        cityAdapter = new GirdDropDownAdapter(getActivity(), dataBeanList);
        citylistView.setDividerHeight(0);
        citylistView.setAdapter(cityAdapter);
        constellationAdapter = new ConstellationAdapter(getActivity(), datalist);
        charlistView.setDividerHeight(0);
        charlistView.setAdapter(constellationAdapter);
        curriculumTitleAdapter = new CurriculumTitleAdapter(getActivity(), dataBeen);
        curriculumlistView.setAdapter(curriculumTitleAdapter);
        // Only the idle-state callback matters here; onScroll is left empty.
        curriculumlistView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load-more fires only when scrolling has stopped, the last row is visible and the
                // list cannot scroll further down. Showing just part of the last row therefore
                // does not trigger it.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && !ViewCompat.canScrollVertically(view, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Installs the tabs, their panels in matching order, and the content view that holds the
        // course list.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, constellationView);
        curriculumlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read back from the adapter and cast to the course bean; its id goes
                // to the details screen along with from="1".
                CurriculumListBean.DataBean dataBean = (CurriculumListBean.DataBean) curriculumTitleAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("courseId", dataBean.getId());
                bundle.putString("from", "1");
                startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtras(bundle));
            }
        });
    }

    /**
     * Starts the category request and the first course load together; the two are independent, so
     * the course list does not wait for categories.
     */
    @Override
    protected void lazyFetchData() {
        request();
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    /**
     * Fetches top-level categories with body "0", rebuilds dataBeanList and only then installs the
     * category click listener. Until this response arrives, category clicks do nothing.
     */
    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("siteId", Constant.SITEID);
        map.put("body", "0");
        PostFormBuilder builder = OkHttpUtils.post().url(Utils.andUrl(Constant.TYPE)).params(map);
        builder.build()
                .execute(new GenericsCallback<CourelistsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Callbacks can arrive after the fragment has detached; a null activity
                        // means there is no context for toasts, so the result is dropped.
                        if (getActivity() == null) return;
                        ToastUtils.toastS(getActivity(), "请求失败");
                    }

                    @Override
                    public void onResponse(CourelistsBean courelistBean, int id) {
                        if (getActivity() == null) return;
                        // This code means the session was taken over elsewhere: the user is told,
                        // an EXTRUSION event is broadcast, and the host activity closes.
                        if (Constant.EXTRUSION.equals(courelistBean.getCode())) {
                            ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            getActivity().finish();
                        } else {
                            // Cleared even when getData() is null, leaving just the synthetic "全部"
                            // entry added below.
                            dataBeanList.clear();
                            if (null != courelistBean.getData()) {
                                dataBeanList.addAll(courelistBean.getData());
                            }
                            // Synthetic "全部" entry at index 0; its id equals Constant.SITEID,
                            // which the click handler uses to recognise "all categories".
                            CourelistsBean.DataBean dataBean = new CourelistsBean.DataBean();
                            dataBean.setName("全部");
                            dataBean.setId(Constant.SITEID);
                            dataBeanList.add(0, dataBean);
                            cityAdapter.notifyDataSetChanged();
                            // Category click: "全部" clears the filter right away, while any other
                            // category first asks the server for its subcategories using the
                            // category id as body.
                            citylistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                    cityAdapter.setCheckItem(position);
                                    // Built for every click, but only used by the subcategory
                                    // request in the else branch.
                                    Map<String, String> map = new HashMap<>();
                                    map.put("siteId", Constant.SITEID);
                                    map.put("body", dataBeanList.get(position).getId());
                                    // Detected by id rather than position; coursetype becomes
                                    // empty, which toString sends as coursetype=''.
                                    if (Constant.SITEID.equals(dataBeanList.get(position).getId())) {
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
                                        // position is final so these nested callbacks can still
                                        // use the clicked category after the response arrives.
                                        PostFormBuilder builder = OkHttpUtils.post().url(Utils.andUrl(Constant.TYPE)).params(map);
                                        builder.build()
                                                .execute(new GenericsCallback<CourelistsBean>(new JsonGenericsSerializator()) {
                                                    @Override
                                                    public void onError(Call call, Exception e, int id) {
                                                        if (getActivity() == null) return;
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
                                                            // Cleared on each category click so earlier
                                                            // subcategories never mix with the new ones.
                                                            datalist.clear();
                                                            if (null != response.getData()) {
                                                                // Adds a "全部" subentry with the parent's id, so
                                                                // choosing it filters by the whole parent category.
                                                                // The server list itself is modified before being
                                                                // copied into datalist.
                                                                CourelistsBean.DataBean dataBean = new CourelistsBean.DataBean();
                                                                dataBean.setId(dataBeanList.get(position).getId());
                                                                dataBean.setName("全部");
                                                                response.getData().add(0, dataBean);
                                                                datalist.addAll(response.getData());
                                                            }
                                                            constellationAdapter.notifyDataSetChanged();
                                                            // no subcategories: select the category itself
                                                            if (datalist.isEmpty()) {
                                                                coursetype = dataBeanList.get(position).getId();
                                                                // Uses the category's desc for the tab when it has
                                                                // one, and falls back to its name when desc is
                                                                // empty.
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
                                                                // The subcategory panel is shown and gets a new
                                                                // listener for this category's list; the listener
                                                                // reads the shared datalist when clicked.
                                                                charlistView.setVisibility(View.VISIBLE);
                                                                charlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                    @Override
                                                                    public void onItemClick(AdapterView<?> parent, View view,
                                                                                            int position, long id) {
                                                                        constellationAdapter.setCheckItem(position);
                                                                        // The tab text follows the same desc-then-name rule
                                                                        // as the top-level category.
                                                                        if (StringUtils.isEmpty(datalist.get(position).getDesc())) {
                                                                            mDropDownMenu.setTabText(datalist.get(position).getName());
                                                                        } else {
                                                                            mDropDownMenu.setTabText(datalist.get(position).getDesc());
                                                                        }
                                                                        // A subcategory click sets coursetype to that
                                                                        // subcategory's id.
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
     * Loads one page of courses. With clean true the list is replaced and page becomes 1;
     * otherwise rows are appended and page is incremented. Example: a refresh sends page=0 and
     * then sets page to 1, the next load-more sends page=1 and sets it to 2, then 2 becomes 3.
     */
    private void curriculumRequest(final boolean clean) {
        Map<String, String> map = new HashMap<>();
        // The whole filter state (page, rows, coursetype, siteId, orderStatus) travels as a single
        // form field built by toString.
        map.put("body", this.toString());
        PostFormBuilder builder = OkHttpUtils.post().url(Utils.andUrl(Constant.COURSELISTS)).params(map);
        builder.build()
                .execute(new GenericsCallback<CurriculumListBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the spinners are stopped and page is left as it was, so the
                        // next load-more asks for the same page again.
                        if (null != swipeToLoadLayout) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }

                    @Override
                    public void onResponse(CurriculumListBean response, int id) {
                        // Nothing is updated when the fragment has detached, which also leaves the
                        // spinners untouched.
                        if (getActivity() == null) return;
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            getActivity().finish();
                        } else {
                            // page changes only after a successful response, so it counts pages
                            // actually received rather than pages requested.
                            if (clean) {
                                dataBeen.clear();
                                page = 1;
                            } else {
                                page++;
                            }
                            // A null data list adds no rows but still advances page and stops the
                            // spinners.
                            if (null != response.getData()) {
                                dataBeen.addAll(response.getData());
                            }
                            curriculumTitleAdapter.notifyDataSetChanged();
                            if (null != swipeToLoadLayout) {
                                swipeToLoadLayout.setRefreshing(false);
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                        }
                    }
                });
    }

    /**
     * Stops any spinner left running so it is not still showing when the user returns; the
     * analytics page end pairs with onPageStart in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("全部课程");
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

    /**
     * Appends the next page using the current page value.
     */
    @Override
    public void onLoadMore() {
        curriculumRequest(false);
    }

    /**
     * page is reset before the request so the body asks for page 0; the response then sets page to
     * 1.
     */
    @Override
    public void onRefresh() {
        page = 0;
        curriculumRequest(true);
    }

    /**
     * Unregisters last so the badge handler cannot run on a fragment being torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
