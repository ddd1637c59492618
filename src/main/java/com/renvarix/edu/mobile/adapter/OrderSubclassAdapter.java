/*
 * Lists the user's orders, one row per OrderSubclassBean.DataBean, each with a nested list of its
 * courses, and sends cancel and delete requests for an order. onBindViewHolder sets the status
 * text and which of the cancel, pay and delete buttons show, wires the buttons, and builds a fresh
 * OrderSubclassitmeAdapter for the nested list. Cancel and delete store the order id in the static
 * orderId, then toStrings folds userId, siteId and orderId into a request body posted with the
 * login token. Results are announced through EventBus. The static fields are shared by all
 * instances, and the context must be an Activity for the pay button and the login-expiry path.
 */
package com.renvarix.edu.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.OrderSubclassBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.ui.activity.OrderDetails;
import com.renvarix.edu.mobile.ui.activity.PayActivity;
import com.renvarix.edu.mobile.utils.MyListLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class OrderSubclassAdapter extends RecyclerView.Adapter<OrderSubclassAdapter.MyViewHolder> {
    /**
     * Orders shown, one per row; the reference is kept as given and must not be null, since
     * getItemCount reads its size.
     */
    List<OrderSubclassBean.DataBean> dataBeen;
    /**
     * Shared by every instance; the cancel and delete handlers write the clicked order's id here
     * just before toStrings reads it, and pay writes it too.
     */
    public static String orderId;
    public Context context;
    /**
     * Read when the class loads, so the login must already exist then, and again by each new
     * adapter while login data is present, so a later change of user is picked up.
     */
    public static String userId=App.getInstance().getLoginBean().getData().getUserinfo().getId();
    /**
     * Copied once from Constant.SITEID; toStrings sends this static copy.
     */
    public static String siteId=Constant.SITEID;
    public OrderSubclassAdapter(Context context, List<OrderSubclassBean.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
        // When the login bean holds no data, the previous static userId stays in place.
        if (App.getInstance().getLoginBean().getData() != null) {
            userId = App.getInstance().getLoginBean().getData().getUserinfo().getId();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders are plain inflations; every listener is attached at bind time instead.
        View view = LayoutInflater.from(context).inflate(R.layout.order_subclass_item_view, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Logs each bound position through Logger at debug level.
        Logger.d(position);

        // Prefixes the order number with the label for order number.
        holder.orderNumber.setText("订单编号 " + dataBeen.get(position).getOrdno());
        // "01" (unpaid) shows cancel and pay and hides delete; "20" (paid) hides all three; "30"
        // (awaiting payment) hides delete and leaves cancel and pay as they are; "40" (cancelled)
        // shows only delete. Other values change neither the text nor the buttons. Hidden buttons
        // use INVISIBLE, so they keep their space in the row.
        switch (dataBeen.get(position).getOrdstatus()){
            case "01":
                holder.payState.setText("未支付");
                holder.delete_order.setVisibility(View.INVISIBLE);
                holder.cancelOrder.setVisibility(View.VISIBLE);
                holder.btnPay.setVisibility(View.VISIBLE);
                break;
            case "20":
                holder.payState.setText("已支付");
                holder.cancelOrder.setVisibility(View.INVISIBLE);
                holder.btnPay.setVisibility(View.INVISIBLE);
                holder.delete_order.setVisibility(View.INVISIBLE);
                break;
            case "30":
                holder.payState.setText("等待支付");
                holder.delete_order.setVisibility(View.INVISIBLE);
                break;
            case "40":
                holder.payState.setText("已取消");
                holder.cancelOrder.setVisibility(View.INVISIBLE);
                holder.btnPay.setVisibility(View.INVISIBLE);
                holder.delete_order.setVisibility(View.VISIBLE);
                break;
        }
        // Opens OrderDetails with the order's id as the "orderId" extra; the listener uses the
        // position captured at bind time, not getAdapterPosition.
        holder.see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,OrderDetails.class).putExtra("orderId",dataBeen.get(position).getId()));
            }
        });

        // Cancel posts the body and token as form parameters and parses the reply into
        // CacceOrderBean.
        holder.cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderId=dataBeen.get(position).getId();
                Map<String, String> map = new HashMap<>();
                map.put("body", toStrings());
                map.put("token", App.getInstance().getLoginBean().getData().getToken());
                OkHttpUtils.post().url("https://api.training.example/edu-gateway/trade/cancelOrder").params(map).build().execute(new GenericsCallback<CacceOrderBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only shows a request-failed toast and leaves the row
                        // unchanged.
                        ToastUtils.toastS(context, "请求失败");
                    }

                    @Override
                    public void onResponse(CacceOrderBean response, int id) {
                        // Constant.EXTRUSION as the reply code means the account was signed in
                        // elsewhere. The user is told to log in again, an EXTRUSION event is
                        // posted and the hosting Activity is finished, which needs context to be
                        // an Activity. Constant.EXTRUSION comes first in equals, so a null code
                        // falls to the else branch.
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(context, "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                           ((Activity)context).finish();
                        } else {
                            // Every other code posts a cancel-order-refresh-list message; the
                            // adapter itself leaves dataBeen untouched.
                            EventBus.getDefault().post(new MessageDataEvent("取消订单，刷新列表"));
                        }
                    }
                });
            }
        });
        holder.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pay sends no request here. It opens PayActivity with the id and request code 1,
                // so the result arrives in the hosting Activity's onActivityResult.
                orderId=dataBeen.get(position).getId();
                Intent mIntent = new Intent(context, PayActivity.class).putExtra("orderId",orderId);
                ((Activity)context).startActivityForResult(mIntent, 1);
            }
        });
        holder.delete_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete sends the same body and token as cancel, plus isCustom "true" and siteId,
                // to the delOrder endpoint.
                orderId=dataBeen.get(position).getId();
                Map<String, String> map = new HashMap<>();
                map.put("token", App.getInstance().getLoginBean().getData().getToken());
                map.put("body", toStrings());
                map.put("isCustom", "true");
                map.put("siteId", Constant.SITEID);
                OkHttpUtils.post().url("https://api.training.example/edu-gateway/trade/delOrder").params(map).build().execute(new GenericsCallback<CacceOrderBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CacceOrderBean response, int id) {
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(context, "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            ((Activity)context).finish();
                        } else {

                            // The reply gets the same expiry check as cancel; otherwise a
                            // delete-order-refresh-list message is posted.
                            EventBus.getDefault().post(new MessageDataEvent("删除订单，刷新列表"));
                        }
                    }
                });

            }
        });
        // A new inner adapter is built on every bind from this order's detail list, and
        // MyListLayoutManager is handed both the nested RecyclerView and that adapter.
        OrderSubclassitmeAdapter subclassitmeAdapter = new OrderSubclassitmeAdapter(dataBeen.get(position).getDetail(), context);
        MyListLayoutManager myListLayoutManager = new MyListLayoutManager(context, LinearLayoutManager.VERTICAL, holder.orderList, subclassitmeAdapter);
        holder.orderList.setLayoutManager(myListLayoutManager);
        holder.orderList.setAdapter(subclassitmeAdapter);
        // Once marked non-recyclable, this holder is not returned to the pool when it scrolls off,
        // so it is not handed to another order; scrolling back creates a new holder through
        // onCreateViewHolder.
        holder.setIsRecyclable(false);
        // Shows the detail count as "共N门", N courses in total; for example, 3 gives "共3门".
        holder.course_number.setText("共" + dataBeen.get(position).getDetailSize() + "门");
        // Appending "" passes a String, so setText shows the sum as text and never takes a number
        // as a resource id.
        holder.course_price.setText(dataBeen.get(position).getOrdSum() + "");

    }

    @Override
    public long getItemId(int position) {
        // The id equals the position.
        return position;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return dataBeen.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_number)
        TextView orderNumber;
        @BindView(R.id.pay_state)
        TextView payState;
        @BindView(R.id.order_list)
        RecyclerView orderList;
        @BindView(R.id.see)
        Button see;
        @BindView(R.id.cancel_order)
        Button cancelOrder;
        @BindView(R.id.btn_pay)
        Button btnPay;
        @BindView(R.id.course_number)
        TextView course_number;
        @BindView(R.id.course_price)
        TextView course_price;
        @BindView(R.id.delete_order)
        Button delete_order;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Reply shape for cancel and delete: a string code, the only field read here, and an int data.
     */
    class CacceOrderBean {
        private String code;
        private int data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getData() {
            return data;
        }

        public void setData(int data) {
            this.data = data;
        }
    }
    /**
     * Builds a brace-wrapped text with bare keys and single-quoted values from the three statics;
     * userId "7", siteId "3" and orderId "42" give {userId='7', siteId='3', orderId='42'}, and a
     * value never set appears as null.
     */
    public static String toStrings() {
        return "{" +
                "userId='" + userId + '\'' +
                ", siteId='" + siteId + '\'' +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
