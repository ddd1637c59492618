/*
 * Shows a single order, picked by the orderId intent extra, for the signed-in user. onCreate sends
 * one POST to the order-details endpoint with a body string and the session token. If the server
 * reports that the account was pushed out, the callback ends the screen. On a success code it
 * hands the returned data to show(), which fills the header fields and the course list. Nothing is
 * shown on a network error or on any other code.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
 * 订单详情: 订单编号, 状态, 下单时间, 课程和总额
 */
public class OrderDetails extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.order_details_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订单详情");
        // The back row is made visible and simply closes this screen.
        View back = findViewById(R.id.more_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The body is a single-quoted key list, e.g. user 7 and order A1 give {userId='7',
        // siteId='…', orderId='A1'}. With no orderId extra the value reads 'null'.
        String body = "{userId='" + App.getInstance().getLoginBean().getData().getUserinfo().getId() + "', siteId='"
                + Constant.SITEID + "', orderId='" + getIntent().getStringExtra("orderId") + "'}";
        Map<String, String> map = new HashMap<>();
        map.put("body", body);
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        OkHttpUtils.post().url(Constant.ORDERSDETAILS).params(map).build().execute(new GenericsCallback<OrderDetailsBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(OrderDetailsBean response, int id) {
                // Account pushed out: after the toast, the EXTRUSION code is posted on the default
                // EventBus for its subscribers, then this screen closes.
                if (Constant.EXTRUSION.equals(response.getCode())) {
                    ToastUtils.toastS(OrderDetails.this, "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                    finish();
                } else if (Constant.SUCCESS.equals(response.getCode())) {
                    show(response.getData());
                }
            }
        });
    }

    private void show(OrderDetailsBean.DataBean data) {
        OrderDetailsBean.DataBean.OrderBean order = data.getOrder();
        ((TextView) findViewById(R.id.order_number)).setText("订单编号 " + order.getOrdno());
        String state = "";
        // Maps status codes to labels: 01 unpaid, 20 paid, 40 cancelled. Any other code leaves the
        // label empty.
        switch (order.getOrdstatus()) {
            case "01":
                state = "未支付";
                break;
            case "20":
                state = "已支付";
                break;
            case "40":
                state = "已取消";
                break;
        }
        ((TextView) findViewById(R.id.pay_state)).setText(state);
        ((TextView) findViewById(R.id.order_time)).setText("下单时间 " + order.getCreatetime());
        ((TextView) findViewById(R.id.course_number)).setText("共" + data.getOrderDetailSize() + "门");
        ((TextView) findViewById(R.id.course_price)).setText("￥" + Utils.formatPrice(order.getOrdmoneysum()));
        // Lists the order's course lines; the LinearLayoutManager is set before the adapter so the
        // list can lay out its rows.
        RecyclerView list = (RecyclerView) findViewById(R.id.order_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new OrderDetailsAdapter(this, data.getOrderDetailList()));
    }
}
