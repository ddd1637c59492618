/*
 * Lets the user pay for one order, picked by the orderId intent extra. onCreate wires the
 * controls, selects Alipay by default and calls getOrder(), which fills the waiting-to-pay view
 * and stores the response in order. The pay button calls pay(). Both requests send the same
 * params(), built from toString(), so whichever payment type is chosen at that moment travels with
 * them. showResult() swaps the waiting view for the result view using the stored order, and
 * payResult() leaves the screen from there.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.OrderDetailsAdapter;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.OrderDetailsBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付订单: 订单详情, 应付金额和余额, 选择支付宝或微信支付
 */
public class PayActivity extends BaseActivity {
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.result_order_number)
    TextView result_order_number;
    @BindView(R.id.order_list)
    RecyclerView orderList;
    @BindView(R.id.result_order_list)
    RecyclerView result_order_list;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.alipayCheckbox)
    CheckBox alipayCheckbox;
    @BindView(R.id.alipay)
    LinearLayout alipay;
    @BindView(R.id.weChatCheckbox)
    CheckBox weChatCheckbox;
    @BindView(R.id.weChat)
    LinearLayout weChat;
    @BindView(R.id.wait_pay_layout)
    RelativeLayout wait_pay_layout;
    @BindView(R.id.pay_result_layout)
    RelativeLayout pay_result_layout;
    @BindView(R.id.pay_state)
    TextView pay_state;
    @BindView(R.id.course_number)
    TextView course_number;
    @BindView(R.id.course_price)
    TextView course_price;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.linea_already_paid)
    LinearLayout lineaAlreadyPaid;
    @BindView(R.id.alreadypaid)
    TextView alredy;

    /**
     * orderId and userId are set in onCreate before any request, since toString() reads them for
     * every body.
     */
    String orderId;
    String userId;
    String siteId = Constant.SITEID;
    /**
     * The code only ever sets "alipay" or "wechat". It starts as "alipay", and choose() keeps it
     * in step with the checkboxes.
     */
    String payType = "alipay";
    /**
     * Filled by a successful getOrder(). showResult() reads it, so a result can only be drawn once
     * this is set.
     */
    OrderDetailsBean.DataBean order;

    @OnClick(R.id.more_back)
    public void back() {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        title.setText("支付订单");
        more_back.setVisibility(View.VISIBLE);
        orderId = getIntent().getStringExtra("orderId");
        userId = App.getInstance().getLoginBean().getData().getUserinfo().getId();
        orderList.setLayoutManager(new LinearLayoutManager(this));
        result_order_list.setLayoutManager(new LinearLayoutManager(this));
        // The two payment rows take the clicks, not the checkboxes; the checkboxes only reflect
        // payType.
        alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose("alipay");
            }
        });
        weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose("wechat");
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        // Syncs the checkboxes with the default type before the order loads.
        choose(payType);
        getOrder();
    }

    //支付方式: 支付宝或微信, 只选其一
    private void choose(String type) {
        // Checks the box whose type matches and unchecks the other; an unknown type would leave
        // both unchecked.
        payType = type;
        alipayCheckbox.setChecked("alipay".equals(type));
        weChatCheckbox.setChecked("wechat".equals(type));
    }

    @Override
    public String toString() {
        // Request body in single-quoted key form, e.g. {userId='7', siteId='…', orderId='A1',
        // payType='wechat'}. The details request carries payType too.
        return "{userId='" + userId + "', siteId='" + siteId + "', orderId='" + orderId + "', payType='" + payType + "'}";
    }

    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        // The token is read from the login state on every call rather than cached.
        map.put("body", toString());
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        return map;
    }

    //订单详情
    private void getOrder() {
        // The spinner is shown before the call and hidden in both callbacks, so it clears after a
        // reply or a failure.
        progress.setVisibility(View.VISIBLE);
        OkHttpUtils.post().url(Constant.ORDERSDETAILS).params(params()).build().execute(new GenericsCallback<OrderDetailsBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(OrderDetailsBean response, int id) {
                progress.setVisibility(View.GONE);
                if (Constant.EXTRUSION.equals(response.getCode())) {
                    ToastUtils.toastS(PayActivity.this, "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                    finish();
                } else if (Constant.SUCCESS.equals(response.getCode())) {
                    // Stored for showResult(), which redraws the same order in the result layout.
                    order = response.getData();
                    orderNumber.setText("订单编号 " + order.getOrder().getOrdno());
                    orderList.setAdapter(new OrderDetailsAdapter(PayActivity.this, order.getOrderDetailList()));
                    // The waiting view shows the amount still to pay and the account balance, not
                    // the order sum.
                    total.setText("￥" + Utils.formatPrice(order.getNeedPayMoney()));
                    balance.setText("￥" + Utils.formatPrice(order.getAccountBalance()));
                    //已支付的订单直接显示结果
                    if ("20".equals(order.getOrder().getOrdstatus())) {
                        showResult(true);
                    }
                }
            }
        });
    }

    //支付
    private void pay() {
        progress.setVisibility(View.VISIBLE);
        // Sends the same body as getOrder(), so payType is whatever choose() last set.
        OkHttpUtils.post().url(Constant.PAY).params(params()).build().execute(new GenericsCallback<PayBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only hides the spinner. No message is shown and the waiting
                // view stays.
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(PayBean response, int id) {
                progress.setVisibility(View.GONE);
                if (Constant.EXTRUSION.equals(response.getCode())) {
                    ToastUtils.toastS(PayActivity.this, "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                    finish();
                } else if (Constant.SUCCESS.equals(response.getCode())) {
                    // data is the order's status after the payment: "20" paid, otherwise unpaid
                    showResult("20".equals(response.getData()));
                } else {
                    // Any other code shows the server's own message and leaves the waiting view in
                    // place.
                    ToastUtils.toastS(PayActivity.this, response.getMessage());
                }
            }
        });
    }

    //支付结果
    private void showResult(boolean paid) {
        // Swaps the waiting view for the result view; nothing in this class swaps it back.
        wait_pay_layout.setVisibility(View.GONE);
        pay_result_layout.setVisibility(View.VISIBLE);
        pay_state.setText(paid ? "支付成功" : "未支付");
        result_order_number.setText("订单编号 " + order.getOrder().getOrdno());
        result_order_list.setAdapter(new OrderDetailsAdapter(this, order.getOrderDetailList()));
        // The count comes from orderDetailSize, and both the total and the already-paid amount use
        // the order sum.
        course_number.setText("共" + order.getOrderDetailSize() + "门");
        course_price.setText("￥" + Utils.formatPrice(order.getOrder().getOrdmoneysum()));
        // The already-paid row shows only when paid is true. With paid false the label reads
        // unpaid and the row is hidden.
        lineaAlreadyPaid.setVisibility(paid ? View.VISIBLE : View.GONE);
        alredy.setText("￥" + Utils.formatPrice(order.getOrder().getOrdmoneysum()));
    }

    //继续选课或开始学习
    @OnClick({R.id.continue_course, R.id.start_study})
    public void payResult(View view) {
        // Either button ends this screen after its action: continue posts a "去选购" event for
        // subscribers, and start opens MyCourseActivity. Any other id just closes.
        switch (view.getId()) {
            case R.id.continue_course:
                EventBus.getDefault().post(new MessageDataEvent("去选购"));
                break;
            case R.id.start_study:
                startActivity(new Intent(this, MyCourseActivity.class));
                break;
            default:
                break;
        }
        finish();
    }

    /**
     * 支付结果: data 为支付后的订单状态
     */
    class PayBean {
        /**
         * Compared with EXTRUSION and SUCCESS in pay(); message is shown for any other code.
         */
        private String code;
        private String message;
        private String data;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getData() {
            return data;
        }
    }
}
