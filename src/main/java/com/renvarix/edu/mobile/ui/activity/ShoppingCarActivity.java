/*
 * Shows the signed-in user's course cart and lets the user check rows, delete them and submit the
 * checked ones as an order. getShoppingCarData posts userId and siteId, and on a normal reply
 * rebuilds the adapter, refills dataBean and refreshes the list. The rows and both select-all
 * boxes share inCartMap, keyed by row id, and check and delete actions run notifyCheckedChanged,
 * which recomputes the count, the total and the comma-joined course ids in cids. Delete and order
 * requests send cids, and their success paths reload the cart through handler; an "addshopping"
 * event also reloads it.
 */
package com.renvarix.edu.mobile.ui.activity;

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
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.ShoppingCarListBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.utils.Utils;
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
    /**
     * Token and userId are read from the login bean on each cart load; token is reused by the
     * delete request and read again before ordering.
     */
    String token;
    String userId;
    String siteId = Constant.SITEID;
    /**
     * Comma-joined course ids, sent as cids or cidStr; set by notifyCheckedChanged for the checked
     * rows or by deleteItem for one swiped row.
     */
    String cids;
    List<ShoppingCarListBean.DataBean> dataBean = new ArrayList<>();
    /**
     * Row id to checked flag; unchecked rows are removed rather than stored as false, so its size
     * is the number of checked rows, which the row listener compares with dataBean.size().
     */
    Map<String, Boolean> inCartMap = new HashMap<>();
    /**
     * True while the edit bar with the delete button replaces the pay bar.
     */
    private boolean isEdit;
    /**
     * Total price and count of checked rows, recomputed from zero by notifyCheckedChanged; pay
     * refuses to submit while num is 0.
     */
    private double price;
    private int num;
    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;
    @BindView(R.id.shopping_car_list)
    SwipeMenuListView shoppingCarList;
    /**
     * Recreated by dataLoad on every normal cart reply; null until the first one.
     */
    ShoppingCarAdapter shoppingCarAdapter;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.progressbars)
    ProgressBar progressbar;
    @BindView(R.id.edit_delete)
    LinearLayout edit_delete;
    @BindView(R.id.edit_delete_text)
    TextView edit_delete_text;
    @BindView(R.id.btn_pay)
    RelativeLayout pay;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_check_all_deit)
    CheckBox btn_check_all_deit;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.btn_check_all)
    CheckBox btn_check_all;
    @BindView(R.id.tv_add_all)
    TextView tv_add_all;
    @BindView(R.id.add_course_re)
    RelativeLayout add_course_re;
    @BindView(R.id.shopping_car_layout)
    RelativeLayout shoppingcar_layout;
    @BindView(R.id.btn_delete)
    Button btn_delete;
    @BindView(R.id.layout_pay_bar)
    RelativeLayout layout_pay_bar;
    @BindView(R.id.add_course)
    TextView addCourse;
    @BindView(R.id.relativelayout)
    RelativeLayout relativelayout;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    @BindView(R.id.layout_edit_bar)
    RelativeLayout layout_edit_bar;

    //返回
    @OnClick(R.id.more_back)
    public void back() {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_car_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the finished activity stops getting events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        more_back.setVisibility(View.VISIBLE);
        shoppingCar.setVisibility(View.GONE);
        // Registered before the first load so an "addshopping" event can reload the list.
        EventBus.getDefault().register(this);
        title.setVisibility(View.VISIBLE);
        title.setText("购物车");
        edit_delete.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.VISIBLE);

        getShoppingCarData();
        // Both select-all boxes share one listener, which keeps their states equal.
        btn_check_all.setOnCheckedChangeListener(checkAllListener);
        btn_check_all_deit.setOnCheckedChangeListener(checkAllListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageDataEvent event) {
        // Only the "addshopping" message triggers a reload; any other message is ignored here.
        if ("addshopping".equals(event.message)) {
            getShoppingCarData();
        }
    }


    //友盟统计
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("购物车");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("购物车");
    }

    //构建json串
    public String toString() {
        // Request body for the cart list, carrying siteId and userId only.
        return "{siteId='" + siteId + "', userId='" + userId + "'}";
    }

    //删除课程
    public String toStrings() {
        // Delete body: the current cids value, either the checked ids or one swiped row's course
        // id.
        return "{userId=\"" + userId + "\", siteId=\"" + siteId + "\", cids=\"" + cids + "\"}";
    }

    //提交订单
    public String toStringss() {
        // Order body; the same cids value is sent under the key cidStr.
        return "{userId=\"" + userId + "\", siteId=\"" + siteId + "\", cidStr=\"" + cids + "\"}";
    }

    @OnClick({R.id.btn_delete, R.id.edit_delete, R.id.btn_pay, R.id.add_course})
    public void SweatOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                deleteInCart();
                break;
            case R.id.edit_delete:
                editInCart();
                break;
            case R.id.btn_pay:
                pay();
                break;
            case R.id.add_course:
                // Posts a "去选购" event and then closes the cart.
                EventBus.getDefault().post(new MessageDataEvent("去选购"));
                finish();
                break;
            default:
                break;
        }
    }

    //全选
    private CompoundButton.OnCheckedChangeListener checkAllListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // setChecked with an unchanged state fires no listener, so mirroring the value onto
            // both boxes does not loop.
            btn_check_all.setChecked(isChecked);
            btn_check_all_deit.setChecked(isChecked);
            if (isChecked) {
                checkAll();
            } else {
                // Unchecking a box clears every selection at once; the row listener detaches these
                // boxes first when only one row is unchecked.
                inCartMap.clear();
            }
            notifyCheckedChanged();
            shoppingCarAdapter.notifyDataSetChanged();
        }
    };

    //勾选全部课程
    private void checkAll() {
        // Marks every loaded row id as checked, so the map then covers the whole list.
        for (int i = 0; i < dataBean.size(); i++) {
            inCartMap.put(dataBean.get(i).getId(), true);
        }
    }

    //给出价格
    private void notifyCheckedChanged() {
        // Example: two checked rows priced 10 and 25.5 with course ids c1 and c2 give num 2, price
        // 35.5 and cids "c1,c2". The price goes through String.valueOf and Double.valueOf, so a
        // non-numeric value throws NumberFormatException.
        price = 0;
        num = 0;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < dataBean.size(); i++) {
            // Rows missing from the map count as unchecked.
            Boolean isChecked = inCartMap.get(dataBean.get(i).getId());
            if (isChecked != null && isChecked) {
                ShoppingCarListBean.DataBean bean = dataBean.get(i);

//商品数目
                num += 1;
//商品价格
                price += Double.valueOf(String.valueOf(bean.getPrice()));

                                //商品id
                if (sb.length() > 0) {
                    // Commas go only between ids, never before the first.
                    sb.append(",");
                }
                sb.append(dataBean.get(i).getCourseid());
                // cids is assigned only when a row is checked, so with no checked rows it keeps
                // its previous value.
                cids = sb.toString();
            }
        }
        //消费金额
        tv_add_all.setText("合计:" + Utils.formatPrice(price));
        //课程金额
        tv_total.setText(Utils.formatPrice(price));
        //课程数量
        tv_count.setText("(" + num + ")");
    }

    //API接口
    public void getShoppingCarData() {
        // Both values are read from the login bean on every load.
        userId = App.getInstance().getLoginBean().getData().getUserinfo().getId();
        token = App.getInstance().getLoginBean().getData().getToken();
        Map<String, String> map = new HashMap<>();
        // The body is this activity's toString output.
        map.put("body", toString());
        map.put("token", token);
        // On failure only the progress bar is hidden; the list stays as it was.
        OkHttpUtils.post().url("https://api.edu-platform.example/edu-gateway/trade/cartList").params(map).build().execute(new GenericsCallback<ShoppingCarListBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressbar.setVisibility(View.GONE);
            }


            @Override
            public void onResponse(ShoppingCarListBean response, int id) {
                // Constant.EXTRUSION is the code this screen reports as a login from elsewhere: it
                // tells the user, broadcasts that code and closes.
                if (Constant.EXTRUSION.equals(response.getCode())) {
                    ToastUtils.toastS(ShoppingCarActivity.this, "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                    finish();
                } else {
                    progressbar.setVisibility(View.GONE);
                    add_course_re.setVisibility(View.GONE);
                    shoppingcar_layout.setVisibility(View.VISIBLE);
                    // Broadcasts the row count with "updateshopping" and stores it under
                    // "shoppingNum" in preferences.
                    EventBus.getDefault().post(new MessageDataEvent("updateshopping", response.getData().size()));
                    PreferencesUtils.putInt(ShoppingCarActivity.this, "shoppingNum", response.getData().size());
                    // A new adapter and swipe menu are installed before the data is replaced; the
                    // adapter reads dataBean directly, so it shows the new rows after the refill
                    // and the notify below.
                    dataLoad();
                    dataBean.clear();
                    dataBean.addAll(response.getData());
                    // With select-all still on, rows that were not in the previous load are
                    // checked as well.
                    if (btn_check_all.isChecked()) {
                        checkAll();
                    }
                    shoppingCarAdapter.notifyDataSetChanged();
                    // An empty cart hides the list layout; getCount also switches to the
                    // add-course view when there are no rows.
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
        // Each call replaces the adapter, the menu creator and both listeners on the list.
        shoppingCarAdapter = new ShoppingCarAdapter();
        shoppingCarList.setAdapter(shoppingCarAdapter);
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(ShoppingCarActivity.this);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                // The single red delete button is a third of the screen width.
                deleteItem.setWidth(Utils.getScreenWidth(ShoppingCarActivity.this) / 3);
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        shoppingCarList.setMenuCreator(creator);
        shoppingCarList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item, the delete button.
                switch (index) {
                    case 0:
                        deleteItem(position);
                        break;
                }
                return false;
            }
        });
        //item监听点击事件
        shoppingCarList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position indexes dataBean directly; "from" set to "1" marks the cart as the
                // caller.
                bundle.putString("courseId", dataBean.get(position).getCourseid());
                //1代表从购物车进入课程详情
                bundle.putString("from", "1");
                startActivity(new Intent(ShoppingCarActivity.this, CourseDetailsActivity.class).putExtras(bundle));
            }
        });
    }

    //判断是否编辑
    private void editInCart() {
        // Each tap flips between edit mode and pay mode; getCount reads isEdit to choose which bar
        // to show.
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

    //左滑删除
    private void deleteItem(int position) {
        ShoppingCarListBean.DataBean bean = dataBean.get(position);
        // Only this row's course id is sent, replacing any checked-ids value in cids.
        cids = bean.getCourseid();
        inCartMap.remove(bean.getId());
        // The row leaves the list and the selection before the server replies, so the totals
        // update at once.
        dataBean.remove(position);
        // The request body reads cids here, before notifyCheckedChanged below can overwrite it
        // with the checked ids.
        deleteShoppingCar();
        notifyCheckedChanged();
        shoppingCarAdapter.notifyDataSetChanged();
    }

    //删除多选课程
    private void deleteInCart() {
        // An empty map means no row is checked.
        if (inCartMap.size() == 0) {
            ToastUtils.toastS(ShoppingCarActivity.this, "您还没有选择商品哦！");
        } else {
            // Unchecking the boxes may run checkAllListener, whose notifyCheckedChanged finds no
            // checked row and so leaves cids unchanged; the request below still sends the ids
            // computed when the rows were checked.
            inCartMap.clear();
            btn_check_all.setChecked(false);
            btn_check_all_deit.setChecked(false);
            deleteShoppingCar();
            notifyCheckedChanged();
            shoppingCarAdapter.notifyDataSetChanged();
            // The list reloads right away as well as after a successful delete.
            getShoppingCarData();
        }
    }

    //删除API接口
    private void deleteShoppingCar() {
        Map<String, String> map = new HashMap<>();
        map.put("body", toStrings());
        map.put("token", token);
        // Failures are ignored here: no toast and no reload.
        OkHttpUtils.post().url("https://api.edu-platform.example/edu-gateway/trade/deleteCartCourse").params(map).build().execute(new GenericsCallback<DeleteShoppingCarBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(DeleteShoppingCarBean response, int id) {
                if (Constant.EXTRUSION.equals(response.getCode())) {
                    ToastUtils.toastS(ShoppingCarActivity.this, "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                    finish();
                } else {
                    if (Constant.SUCCESS.equals(response.getCode())) {
                        // A reload runs only when the code equals Constant.SUCCESS and data is the
                        // string "SUCCESS".
                        if ("SUCCESS".equals(response.getData())) {
                            Message message = new Message();
                            message.what = 2;
                            // handleMessage is called directly, so the reload starts within this
                            // callback rather than being queued.
                            handler.handleMessage(message);
                            ToastUtils.toastS(ShoppingCarActivity.this, "删除成功");
                            shoppingCarAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Codes 1 (after an order) and 2 (after a delete) both reload the cart; other codes do
     * nothing.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getShoppingCarData();
            }
            if (msg.what == 2) {
                getShoppingCarData();
            }
        }
    };

    //提交API接口
    private void pay() {
        // num comes from the last notifyCheckedChanged, so it counts the rows checked now.
        if (num == 0) {
            ToastUtils.toastS(ShoppingCarActivity.this, "您还没有选择商品哦！");
        } else {
            Map<String, String> map = new HashMap<>();
            token = App.getInstance().getLoginBean().getData().getToken();
            // A null or empty token stops the order with a login prompt.
            if (token == null || "".equals(token)) {
                ToastUtils.toastS(ShoppingCarActivity.this, "请登录");
                return;
            }
            map.put("body", toStringss());
            map.put("token", token);
            // siteId goes both inside the body and as its own parameter.
            map.put("siteId", Constant.SITEID);
            progressbar.setVisibility(View.VISIBLE);
            OkHttpUtils.post().url("https://api.edu-platform.example/edu-gateway/trade/saveOrder").params(map).build().execute(new GenericsCallback<SubmitBean>(new JsonGenericsSerializator()) {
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
                    } else {
                        if (Constant.SUCCESS.equals(response.getCode())) {
                            progressbar.setVisibility(View.GONE);
                            Message message = new Message();
                            message.what = 1;
                            // Reloads the cart before PayActivity opens with the returned order
                            // id.
                            handler.handleMessage(message);
                            // Request code 1 is the one onActivityResult handles by finishing; the
                            // activity also finishes right after starting PayActivity.
                            startActivityForResult(new Intent(ShoppingCarActivity.this, PayActivity.class).putExtra("orderId", response.getData()), 1);
                            finish();
                        } else if ("400".equals(response.getCode())) {
                            ToastUtils.toastS(ShoppingCarActivity.this, response.getMessage());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 1 closes the cart, whatever the result code.
        switch (requestCode) {
            case 1:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Rows come straight from dataBean and checked state from inCartMap; the adapter keeps no
     * copy.
     */
    class ShoppingCarAdapter extends BaseAdapter {
        public ShoppingCarAdapter() {
        }

        @Override
        public int getCount() {
            // Each time the list asks for the count, the bars and empty view are also set: no rows
            // shows the add-course view and leaves edit mode, otherwise the list shows with the
            // pay or edit bar chosen by isEdit.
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
            // Items and ids are not provided; the code indexes dataBean by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.shopping_car_itme, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A recycled view still carries its previous row's listener, so it is removed before
            // setChecked; otherwise setting the state would change that other row's selection.
            holder.btnCheck.setOnCheckedChangeListener(null);
            Boolean isChecked = inCartMap.get(dataBean.get(position).getId());
            if (isChecked != null && isChecked) {
                holder.btnCheck.setChecked(true);
            } else {
                holder.btnCheck.setChecked(false);
            }
            // The image path is appended to Constant.HOST.
            Picasso.with(ShoppingCarActivity.this).load(Constant.HOST + dataBean.get(position).getCimage()).into(holder.imgGoods);
            holder.tvGoodsName.setText(dataBean.get(position).getCoursename());
            // The row shows getCprice, while the totals add getPrice.
            holder.tvGoodsPrice.setText("￥" + dataBean.get(position).getCprice());
            holder.tvGoodsType.setText(dataBean.get(position).getCnoName());
            holder.tvGoodsTime.setText(dataBean.get(position).getCreditnum() + "学时");
            holder.btnCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        inCartMap.put(dataBean.get(position).getId(), isChecked);
                        // Once every row is checked, the select-all boxes turn on, which runs
                        // checkAllListener: checkAll, a total update and a list refresh.
                        if (inCartMap.size() == dataBean.size()) {
                            btn_check_all.setChecked(true);
                            btn_check_all_deit.setChecked(true);
                        }
                    } else {
                        // A full map before the removal means select-all is on; both boxes are
                        // switched off with their listener detached, since checkAllListener would
                        // clear every selection, and then the listener is restored.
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
                    // Runs after both branches to update the count, the totals and cids.
                    notifyCheckedChanged();
                }
            });
            return convertView;
        }
    }

    /**
     * Row view fields, filled through ButterKnife.bind by the binding class.
     */
    class ViewHolder {
        @BindView(R.id.btn_check)
        CheckBox btnCheck;
        @BindView(R.id.img_goods)
        ImageView imgGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_type)
        TextView tvGoodsType;
        @BindView(R.id.tv_goods_time)
        TextView tvGoodsTime;

        public ViewHolder(View view) {
            // Binds the views under the inflated row to the annotated fields.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Delete reply: code and data, compared with Constant.SUCCESS and "SUCCESS".
     */
    class DeleteShoppingCarBean {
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
     * Order reply; data holds the order id passed to PayActivity, and message is shown for code
     * "400".
     */
    class SubmitBean {
        private String code;
        private String data;
        private String message;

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

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
