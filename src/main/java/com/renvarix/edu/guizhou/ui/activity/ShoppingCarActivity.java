/*
 * Shows the signed-in user's course cart as a swipe-to-delete list, tracks which rows are checked,
 * and sends delete and order requests. getShoppingCarData posts the user and site ids, refills
 * dataBean and rebuilds the adapter. Checkbox changes write into inCartMap, keyed by item id, and
 * notifyCheckedChanged recomputes the total, the count and the comma-joined course id string cids
 * from that map. The delete and order request bodies both read cids, so it must be current before
 * either request is sent. EventBus messages trigger reloads and carry the new cart size to other
 * subscribers.
 */
package com.renvarix.edu.guizhou.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.bean.ShoppingCarListBean;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.renvarix.edu.guizhou.ui.App;
import com.renvarix.edu.guizhou.utils.Utils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.preference.PreferencesUtils;
import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCarActivity extends BaseActivity {
    @BindView(R.id.add_course)
    TextView addCourse;
    @BindView(R.id.add_course_re)
    RelativeLayout add_course_re;
    @BindView(R.id.shopping_car_layout)
    RelativeLayout shoppingcar_layout;
    @BindView(R.id.more_back)
    LinearLayout more_back;
    /**
     * userId and token are read again from the login data on every list request, and pay reads
     * token again.
     */
    String userId;
    String siteId = Constant.SITEID;
    String token;
    /**
     * cids is built by notifyCheckedChanged, or set to a single course id by deleteItem.
     * notifyCheckedChanged reassigns it only when at least one row is checked, so with nothing
     * checked it keeps its previous value.
     */
    String cids;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;//右侧更多
    @BindView(R.id.title)
    TextView title;//顶部工具栏标题
    @BindView(R.id.shopping_car_list)
    SwipeMenuListView shoppingCarList;//购物车列表

    @BindView(R.id.edit_delete)
    LinearLayout edit_delete;//编辑和删除
    @BindView(R.id.edit_delete_text)
    TextView edit_delete_text;
    @BindView(R.id.btn_delete)
    Button btn_delete;

    @BindView(R.id.btn_pay)
    RelativeLayout pay;//立即支付

    @BindView(R.id.tv_add_all)
    TextView tv_add_all;//总价
    @BindView(R.id.tv_total)
    TextView tv_total;//底部总价
    @BindView(R.id.tv_count)
    TextView tv_count;
    ShoppingCarAdapter shoppingCarAdapter;
    /**
     * dataBean backs the adapter. It is cleared and refilled in place on each response, so the
     * adapter always reads this same list.
     */
    List<ShoppingCarListBean.DataBean> dataBean = new ArrayList<>();//获取购物车列表数据

    @BindView(R.id.btn_check_all)
    CheckBox btn_check_all;
    @BindView(R.id.btn_check_all_deit)
    CheckBox btn_check_all_deit;

    @BindView(R.id.layout_edit_bar)
    RelativeLayout layout_edit_bar;//编辑栏
    @BindView(R.id.layout_pay_bar)
    RelativeLayout layout_pay_bar;//支付栏
    /**
     * isEdit is true while the edit bar replaces the pay bar; getCount forces it back to false
     * when the cart is empty.
     */
    private boolean isEdit;


    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    @BindView(R.id.relativelayout)
    RelativeLayout relativelayout;
    @BindView(R.id.progressbars)
    ProgressBar progressbar;

    @OnClick(R.id.more_back)
    public void back() {
        finish();
    }


    /**
     * Every value put here is true, and unchecking a row removes its key. That lets the row
     * listener compare inCartMap.size() with dataBean.size() to decide the select-all state.
     */
    Map<String, Boolean> inCartMap = new HashMap<>();//定义一个变量接收全选

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any of the bound views below are touched.
        ButterKnife.bind(this);
        more_back.setVisibility(View.VISIBLE);
        shoppingCar.setVisibility(View.GONE);
        // Registered here and unregistered in onDestroy, so the subscriber method receives events
        // only while this activity exists.
        EventBus.getDefault().register(this);
        title.setVisibility(View.VISIBLE);
        title.setText("购物车");
        edit_delete.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.VISIBLE);
        getShoppingCarData();//请求数据
        // The pay bar and the edit bar each have a select-all box, and both share one listener
        // that keeps the two boxes in step.
        btn_check_all.setOnCheckedChangeListener(checkAllListener);
        btn_check_all_deit.setOnCheckedChangeListener(checkAllListener);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_car_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageDataEvent event) {
        // Only the "addshopping" message reloads the cart; other messages on the bus are ignored
        // here.
        if ("addshopping".equals(event.message)) {
            getShoppingCarData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same page name.
        MobclickAgent.onPageStart("购物车");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("购物车");
    }

    //获取购物车列表时请求的数据
    @Override
    public String toString() {
        // This string is the "body" parameter of the cart list request and uses single quotes. For
        // example, siteId s1 and userId u9 give {siteId='s1', userId='u9'}.
        return "{" +
                "siteId='" + siteId + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }

    //删除购物车用的到
    public String toStrings() {
        // Body for the delete request. With userId u9, siteId s1 and cids "c1,c3" it yields
        // {userId="u9", siteId="s1", cids="c1,c3"}.
        return "{" +
                "userId=\"" + userId + '\"' +
                ", siteId=\"" + siteId + '\"' +
                ", " + "cids=\"" + cids + '\"' +
                '}' + "";
    }

    //付款时请求数据
    public String toStringss() {
        // Same shape as toStrings, but the course ids go under the key cidStr for the order
        // request.
        return "{" +
                "userId=\"" + userId + '\"' +
                ", siteId=\"" + siteId + '\"' +
                ", " + "cidStr=\"" + cids + '\"' +
                '}' + "";

    }

    @OnClick({R.id.add_course, R.id.btn_delete, R.id.edit_delete, R.id.btn_pay})
    public void SweatOnClick(View view) {
        switch (view.getId()) {
            case R.id.add_course:
                //选购
                EventBus.getDefault().post(new MessageDataEvent("去选购"));
                finish();
                break;
            case R.id.btn_pay:
                //立即支付
                pay();
                break;
            case R.id.edit_delete:
                //编辑
                editInCart();
                break;
            case R.id.btn_delete:
                //删除
                deleteInCart();
                break;
        }
    }
    /**
     * Setting the other box fires this listener once more. In that nested call both boxes already
     * hold isChecked, so setChecked changes nothing and the nesting stops after one level, though
     * the selection and totals are recomputed twice.
     */
    private CompoundButton.OnCheckedChangeListener checkAllListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ShoppingCarActivity.this.btn_check_all.setChecked(isChecked);
            ShoppingCarActivity.this.btn_check_all_deit.setChecked(isChecked);


            if (isChecked) {
                checkAll();
            } else {
                // Unchecking select-all drops every row selection, including rows that were
                // checked one by one.
                inCartMap.clear();
            }
            notifyCheckedChanged();
            // Redraws the rows so each row checkbox reflects the map again.
            shoppingCarAdapter.notifyDataSetChanged();
        }
    };

    // 下单或删除成功后重新拉取购物车数据
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getShoppingCarData();
            }
            if (msg.what == 2) {
                getShoppingCarData();
            }
        }
    };

    /**
     * 全选动作
     */
    private void checkAll() {
        // Marks each current row as checked by its id; entries for ids no longer in dataBean stay
        // in the map.
        for (int i = 0; i < dataBean.size(); i++) {
            inCartMap.put(dataBean.get(i).getId(), true);
        }
    }

    /**
     * price and num hold the last totals from notifyCheckedChanged; pay reads num to refuse an
     * empty order.
     */
    private double price;
    private int num;

    /**
     * 通知选中的状态改变了
     */
    private void notifyCheckedChanged() {
        // Walks dataBean in list order rather than the map, so cids follows row order and map keys
        // without a row are ignored. Example: A (price 10, course c1) checked, B (20, c2)
        // unchecked, C (5.5, c3) checked gives num 2, price 15.5 and cids "c1,c3".
        price = 0;
        num = 0;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < dataBean.size(); i++) {
            Boolean isChecked = inCartMap.get(dataBean.get(i).getId());
            if (isChecked != null && isChecked) {
                ShoppingCarListBean.DataBean bean = dataBean.get(i);
                num++;
                // The price goes through its string form, so getPrice must print as a number or
                // Double.valueOf throws NumberFormatException.
                price += Double.valueOf(String.valueOf(bean.getPrice()));
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(dataBean.get(i).getCourseid());
                cids = sb.toString();
            }
        }
        // The pay bar and the bottom total show the same formatted sum.
        tv_add_all.setText("合计:" + Utils.formatPrice(price));
        tv_total.setText(Utils.formatPrice(price));
        tv_count.setText("(" + num + ")");
    }


    //请求数据，绘制界面，购物车点击跳转
    public void getShoppingCarData() {
        // Every step of this login chain is dereferenced, so a login result must already be stored
        // before the cart loads.
        userId = App.getInstance().getLoginBean().getData().getUserinfo().getId();//获取userId
        token = App.getInstance().getLoginBean().getData().getToken();
        Map<String, String> map = new HashMap<>();

        map.put("body", this.toString());
        map.put("token", token);
        OkHttpUtils.post()
                .url("https://api.training-portal.example/edu-gateway/trade/cartList")
                .params(map)
                .build()
                .execute(new GenericsCallback<ShoppingCarListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only the spinner is hidden; the list keeps its
                        // previous contents.
                        progressbar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(ShoppingCarListBean response, int id) {
                        // For this code, a toast asks the user to log in again, the code is
                        // broadcast on the bus, and the screen closes without touching the list.
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(ShoppingCarActivity.this, "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            finish();
                        } else {
                            progressbar.setVisibility(View.GONE);
                            add_course_re.setVisibility(View.GONE);
                            shoppingcar_layout.setVisibility(View.VISIBLE);
                            // 通知其它页面更新购物车数量
                            EventBus.getDefault().post(new MessageDataEvent("updateshopping", response.getData().size()));
                            PreferencesUtils.putInt(ShoppingCarActivity.this, "shoppingNum", (response.getData().size()));//数据持久化
                            // A new adapter and swipe menu are built on every successful response.
                            // The notifyDataSetChanged below makes the new adapter read the
                            // refilled list.
                            dataLoad();
                            dataBean.clear();
                            dataBean.addAll(response.getData());
                            // 全选状态下，如果有数据进来，默认全选该数据
                            if (btn_check_all.isChecked()) {
                                checkAll();
                            }

                            shoppingCarAdapter.notifyDataSetChanged();
                            // For an empty cart, getCount has already switched to the add-course
                            // view during the notify above; this branch also hides the whole cart
                            // layout.
                            if (dataBean.size() == 0) {
                                edit_delete_text.setVisibility(View.VISIBLE);
                                shoppingcar_layout.setVisibility(View.GONE);
                            } else {
                                shoppingcar_layout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

    }

    public void dataLoad() {
        // The adapter is replaced on every load, which is why the click and swipe listeners below
        // are set up again each time.
        shoppingCarAdapter = new ShoppingCarAdapter();
        shoppingCarList.setAdapter(shoppingCarAdapter);//加载数据

        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        ShoppingCarActivity.this);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width 1/3活屏幕
                deleteItem.setWidth(Utils.getScreenWidth(ShoppingCarActivity.this) / 3);
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        shoppingCarList.setMenuCreator(creator);
        shoppingCarList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item, the red delete button built by the creator above.
                switch (index) {
                    case 0:
                        // delete
                        deleteItem(position);
                        break;
                }
                return false;
            }
        });
        //点击事件，进入商品详情
        shoppingCarList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position indexes dataBean directly, because the adapter shows the rows in
                // list order.
                bundle.putString("courseId", dataBean.get(position).getCourseid());//传递courseId
                bundle.putString("from", "1");//判断是从哪个页面跳转过来的
                Intent intent = new Intent(ShoppingCarActivity.this, CourseDetailsActivity.class).putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 编辑动作,切换编辑栏和支付栏
     */
    private void editInCart() {
        // Only the bar visibility and the label change here; getCount repeats the same bar choice
        // whenever the list redraws.
        isEdit = !isEdit;

        if (isEdit) {
            edit_delete_text.setText("完成");
            layout_pay_bar.setVisibility(View.GONE);
            layout_edit_bar.setVisibility(View.VISIBLE);
        } else {
            edit_delete_text.setText("编辑");
            layout_pay_bar.setVisibility(View.VISIBLE);
            layout_edit_bar.setVisibility(View.GONE);
        }
    }

    /**
     * 侧滑删除某一项
     */
    private void deleteItem(int position) {

        // The row is removed locally before the server replies. cids is set to this one course id
        // so the delete request covers only this row. deleteShoppingCar must run before
        // notifyCheckedChanged because it reads cids when it builds the body; the recompute
        // afterwards rebuilds cids from the remaining checked rows, if any.
        ShoppingCarListBean.DataBean bean = dataBean.get(position);
        cids = bean.getCourseid();
        inCartMap.remove(bean.getId());
        dataBean.remove(position);
        deleteShoppingCar();
        notifyCheckedChanged();
        shoppingCarAdapter.notifyDataSetChanged();
    }

    /**
     * 删除动作
     */
    private void deleteInCart() {
        if (inCartMap.size() == 0) {
            ToastUtils.toastS(ShoppingCarActivity.this, "您还没有选择商品哦！");
        } else {
            // The map is cleared before sending, but the request body uses cids, which was built
            // earlier. After sending, notifyCheckedChanged zeroes the totals and the count without
            // changing cids.
            inCartMap.clear();
            // Unchecking the select-all boxes can fire checkAllListener, which clears the map
            // again and recomputes the totals.
            btn_check_all.setChecked(false);
            btn_check_all_deit.setChecked(false);
            deleteShoppingCar();//发送请求删除购物车
            notifyCheckedChanged();
            shoppingCarAdapter.notifyDataSetChanged();
            // Reloads straight away without waiting for the delete reply; a successful delete
            // reloads again through handler code 2.
            getShoppingCarData();

        }
    }

    //删除购物车接口
    private void deleteShoppingCar() {
        // The body is built now from the current cids, so later changes to cids do not affect this
        // request.
        Map<String, String> map = new HashMap<>();
        map.put("body", toStrings());
        map.put("token", token);
        OkHttpUtils.post()
                .url("https://api.training-portal.example/edu-gateway/trade/deleteCartCourse")
                .params(map)
                .build()
                .execute(new GenericsCallback<DeleteShoppingCarBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(DeleteShoppingCarBean response, int id) {
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(ShoppingCarActivity.this, "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            finish();
                        } else if (Constant.SUCCESS.equals(response.getCode())) {
                            // Only the success code together with data "SUCCESS" reloads the list
                            // and shows the toast; any other reply is dropped without notice.
                            if ("SUCCESS".equals(response.getData())) {
                                Message message = new Message();
                                message.what = 2;
                                handler.handleMessage(message);
                                ToastUtils.toastS(ShoppingCarActivity.this, "删除成功");
                                shoppingCarAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * 支付
     */
    private void pay() {
        // num comes from the last notifyCheckedChanged, so it counts only the rows checked in the
        // current list.
        if (num == 0) {
            ToastUtils.toastS(ShoppingCarActivity.this, "您还没有选择商品哦！");
        } else {
            Map<String, String> map = new HashMap<>();
            token = App.getInstance().getLoginBean().getData().getToken();
            // A null or empty token stops here, before the spinner is shown.
            if (token == null || "".equals(token)){
                ToastUtils.toastS(ShoppingCarActivity.this, "请登录");
                return;
            }
            map.put("body", this.toStringss());
            map.put("token", token);
            // siteId is sent inside the body and also as a separate parameter.
            map.put("siteId", Constant.SITEID);
            progressbar.setVisibility(View.VISIBLE);
            OkHttpUtils.post()
                    .url("https://api.training-portal.example/edu-gateway/trade/saveOrder")
                    .params(map)
                    .build()
                    .execute(new GenericsCallback<SubmitBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            progressbar.setVisibility(View.GONE);
                            ToastUtils.toastS(ShoppingCarActivity.this, "请求失败");
                        }

                        @Override
                        public void onResponse(SubmitBean response, int id) {
                            if (Constant.EXTRUSION.equals(response.getCode())) {
                                ToastUtils.toastS(ShoppingCarActivity.this, "您的账号在其它端口登录,请重新登录");
                                EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                                finish();
                            } else if (Constant.SUCCESS.equals(response.getCode())) {

                                progressbar.setVisibility(View.GONE);
                                Message message = new Message();
                                message.what = 1;
                                handler.handleMessage(message);
                                // The order id from the reply is passed to the pay screen as
                                // "orderId", and this screen then closes right away.
                                startActivityForResult(new Intent(ShoppingCarActivity.this, PayActivity.class).putExtra("orderId", response.getData()), 1);
                                finish();
                            } else if ("400".equals(response.getCode())) {
                                ToastUtils.toastS(ShoppingCarActivity.this, response.getMessage());

                            }

                        }
                    });
        }

    }

    // 支付页返回后关闭当前页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when the pay screen is opened.
        switch (requestCode) {
            case 1:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * getCount also sets the screen state. An empty list switches to the add-course view and
     * forces isEdit to false; otherwise it shows the bar that matches isEdit. It only makes that
     * bar visible and leaves hiding the other bar to editInCart.
     */
    class ShoppingCarAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (dataBean.size() == 0) {
                shoppingCarList.setVisibility(View.GONE);
                edit_delete.setVisibility(View.GONE);
                layout_edit_bar.setVisibility(View.GONE);
                layout_pay_bar.setVisibility(View.GONE);
                add_course_re.setVisibility(View.VISIBLE);
                isEdit = false;
            } else {
                shoppingCarList.setVisibility(View.VISIBLE);
                edit_delete.setVisibility(View.VISIBLE);
                add_course_re.setVisibility(View.GONE);
                if (isEdit) {
                    layout_edit_bar.setVisibility(View.VISIBLE);
                } else {
                    layout_pay_bar.setVisibility(View.VISIBLE);
                }
            }
            return dataBean.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View inflate;
            ShoppingCarActivity.ViewHolder holder;
            // A new row is inflated only when none is given for reuse; its holder rides on the
            // view tag so a recycled row skips the lookups.
            if (convertView == null) {
                inflate = getLayoutInflater().inflate(R.layout.shopping_car_itme, null);
                holder = new ShoppingCarActivity.ViewHolder(inflate);
                inflate.setTag(holder);
            } else {
                inflate = convertView;
                holder = (ShoppingCarActivity.ViewHolder) inflate.getTag();
            }
            // A recycled row still carries the listener bound to its old position. Detaching it
            // before setChecked stops the redraw from editing the map for that old row.
            holder.btnCheck.setOnCheckedChangeListener(null);
            Boolean isChecked = inCartMap.get(dataBean.get(position).getId());
            if (isChecked != null && isChecked) {
                holder.btnCheck.setChecked(true);
            } else {
                holder.btnCheck.setChecked(false);
            }
            // The image address is Constant.HOST followed by the row's image path.
            Picasso.with(ShoppingCarActivity.this).load(Constant.HOST + dataBean.get(position).getCimage()).into(holder.imgGoods);
            holder.tvGoodsName.setText(dataBean.get(position).getCoursename());
            holder.tvGoodsPrice.setText("￥" + dataBean.get(position).getCprice());
            holder.tvGoodsType.setText(dataBean.get(position).getCnoName());
            holder.tvGoodsTime.setText(dataBean.get(position).getCreditnum() + "学时");
            final int pos = position;
            holder.btnCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // 如果是选中的状态，需要设置key缓存起来
                    if (isChecked) {
                        inCartMap.put(dataBean.get(pos).getId(), isChecked);

                        // Once every row is checked, both select-all boxes turn on. This fires
                        // checkAllListener, which puts every id again and redraws the list.
                        if (inCartMap.size() == dataBean.size()) {
                            btn_check_all.setChecked(true);
                            btn_check_all_deit.setChecked(true);
                        }


                    } else {// 如果是未选中的状态，需要删除key取消缓存

                        // If every row was checked, select-all is turned off with its listener
                        // detached, because checkAllListener would otherwise clear the whole map.
                        // The listener is then reattached. The size test runs before the removal,
                        // while the map size still equals the row count.
                        if (inCartMap.size() == dataBean.size()) {
                            btn_check_all.setOnCheckedChangeListener(null);
                            btn_check_all_deit.setOnCheckedChangeListener(null);
                            btn_check_all.setChecked(false);
                            btn_check_all_deit.setChecked(false);
                            btn_check_all.setOnCheckedChangeListener(checkAllListener);
                            btn_check_all_deit.setOnCheckedChangeListener(checkAllListener);
                        }
                        inCartMap.remove(dataBean.get(position).getId());
                    }
                    // Each row toggle recomputes the totals and cids.
                    notifyCheckedChanged();
                }
            });
            return inflate;
        }

    }

    /**
     * The generated binding fills these fields from the row layout, one per bound id.
     */
    class ViewHolder {
        @BindView(R.id.btn_check)
        CheckBox btnCheck;
        @BindView(R.id.img_goods)
        ImageView imgGoods;//商品图片
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;//课程名称
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice; //价格
        @BindView(R.id.tv_goods_type)
        TextView tvGoodsType; //课程分类
        @BindView(R.id.tv_goods_time)
        TextView tvGoodsTime; //显示课程学时数

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Reply of the delete request; onResponse compares code with Constant.SUCCESS and data with
     * "SUCCESS".
     */
    class DeleteShoppingCarBean {
        /**
         * code : 000
         * data : SUCCESS
         */

        private String code;
        private String data;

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

    /**
     * Reply of the order request. data holds the order id handed to the pay screen, and message is
     * shown for code "400".
     */
    class SubmitBean {

        private String code;
        private String message;
        private String data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

}
