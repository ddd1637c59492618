/*
 * Lists a user's orders. Each row shows the order number, payment status, a nested list of the
 * order's courses, the course count and the order sum, with buttons to view, pay, cancel or
 * delete. Cancel and delete post a form whose body comes from toStrings, which reads the static
 * userId, siteId and orderId fields, so each click first stores its order id in orderId. On a
 * reply a MessageDataEvent is posted on EventBus, either asking for a refresh or, for code
 * Constant.EXTRUSION, reporting the forced logout and finishing the Activity. Pay and that logout
 * path cast context to Activity.
 */
package com.renvarix.edu.guizhou.adapter;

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
import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.bean.MessageDataEvent;
import com.renvarix.edu.guizhou.bean.OrderSubclassBean;
import com.renvarix.edu.guizhou.callback.JsonGenericsSerializator;
import com.renvarix.edu.guizhou.constant.Constant;
import com.renvarix.edu.guizhou.okHttp.OkHttpUtils;
import com.renvarix.edu.guizhou.okHttp.builder.PostFormBuilder;
import com.renvarix.edu.guizhou.okHttp.callback.GenericsCallback;
import com.renvarix.edu.guizhou.ui.App;
import com.renvarix.edu.guizhou.ui.activity.OrderDetails;
import com.renvarix.edu.guizhou.ui.activity.PayActivity;
import com.renvarix.edu.guizhou.utils.MyListLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class OrderSubclassAdapter extends RecyclerView.Adapter<OrderSubclassAdapter.MyViewHolder> {
    List<OrderSubclassBean.DataBean> dataBeen;

    public Context context;
    /**
     * Shared by every instance. It holds the id of the order last clicked for cancel, pay or
     * delete, and toStrings sends whatever it holds.
     */
    public static String orderId;
    /**
     * Read when the class is first loaded and again by each new adapter while login data is
     * present, so a later login is picked up; loading the class with no logged-in user throws.
     */
    public static String userId = App.getInstance().getLoginBean().getData().getUserinfo().getId();
    /**
     * Copied from Constant.SITEID when the class loads; delete also sends Constant.SITEID as its
     * own siteId parameter.
     */
    public static String siteId = Constant.SITEID;

    public OrderSubclassAdapter(Context context, List<OrderSubclassBean.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
        if (App.getInstance().getLoginBean().getData() != null) {
            userId = App.getInstance().getLoginBean().getData().getUserinfo().getId();
        }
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

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_subclass_item_view, parent, false);
        // No listeners are attached here; onBindViewHolder sets them on each bind, capturing the
        // bound position.
        MyViewHolder holder = new MyViewHolder(view);


        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Logger.d(position);
        // The label reads "order number" followed by the item's ordno.
        holder.orderNumber.setText("订单编号 " + dataBeen.get(position).getOrdno());

        // Only "01" sets cancel and pay back to visible. Rows for "30", and any status not listed,
        // keep whatever visibility the recycled holder had, though setIsRecyclable(false) keeps holders from
        // being reused.
        switch (dataBeen.get(position).getOrdstatus()) {
            // For paid orders, INVISIBLE hides cancel, pay and delete but keeps their space, so
            // the row does not reflow. The view button is never hidden for any status.
            case "20":
                holder.payState.setText("已支付");
                holder.cancelOrder.setVisibility(View.INVISIBLE);
                holder.btnPay.setVisibility(View.INVISIBLE);
                holder.delete_order.setVisibility(View.INVISIBLE);
                break;

            case "30"://等待支付
                holder.payState.setText("等待支付");
                holder.delete_order.setVisibility(View.INVISIBLE);
                break;
            case "01":
                holder.payState.setText("未支付");
                holder.delete_order.setVisibility(View.INVISIBLE);
                holder.cancelOrder.setVisibility(View.VISIBLE);
                holder.btnPay.setVisibility(View.VISIBLE);
                break;
            // Cancelled orders leave only delete and view as actions.
            case "40": //已取消
                holder.payState.setText("已取消");
                holder.cancelOrder.setVisibility(View.INVISIBLE);
                holder.btnPay.setVisibility(View.INVISIBLE);
                holder.delete_order.setVisibility(View.VISIBLE);
                break;
        }


        // Each listener captures the final position parameter, and each bind sets fresh listeners,
        // so a click acts on the item at the position of the latest bind.
        holder.see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, OrderDetails.class).putExtra("orderId", dataBeen.get(position).getId()));
            }
        });
        holder.cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This must come before toStrings, which reads orderId from the static field
                // rather than taking it as an argument.
                orderId = dataBeen.get(position).getId();
                Map<String, String> map = new HashMap<>();
                map.put("body", toStrings());
                map.put("token", App.getApplication().getLoginBean().getData().getToken());


                // Cancel sends only body and token; it adds no isCustom or siteId parameter.
                PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://api.edu-portal.example/edu-gateway/trade/cancelOrder");
                postFormBuilder.params(map)
                        .build().execute(new GenericsCallback<CacceOrderBean>(new JsonGenericsSerializator()) {
                    // On a network or parse error the user is told, and the list is not
                    // refreshed.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.toastS(context, "请求失败");
                    }

                    @Override
                    public void onResponse(CacceOrderBean response, int id) {
                        // Only a code equal to Constant.EXTRUSION takes the logout path: a toast,
                        // an event carrying that code, and the Activity finishing. Every other
                        // code, success or not, falls through to the refresh event.
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(context, "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            ((Activity) context).finish();
                        } else {
                            EventBus.getDefault().post(new MessageDataEvent("取消订单，刷新列表"));
                        }
                    }


                });

            }
        });
        holder.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderId = dataBeen.get(position).getId();

                Intent mIntent = new Intent(context, PayActivity.class);
                mIntent.putExtra("orderId", orderId);
                ((Activity) context).startActivityForResult(mIntent, 1);


            }
        });
        holder.delete_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderId = dataBeen.get(position).getId();
                Map<String, String> map = new HashMap<>();
                map.put("token", App.getInstance().getLoginBean().getData().getToken());
                map.put("body", toStrings());
                // Besides token and body, delete sends isCustom set to "true" and siteId.
                map.put("isCustom", "true");
                map.put("siteId", Constant.SITEID);

                PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://api.edu-portal.example/edu-gateway/trade/delOrder");
                postFormBuilder.params(map)
                        .build().execute(new GenericsCallback<CacceOrderBean>(new JsonGenericsSerializator()) {
                    // A failed delete shows no toast and posts no event, so the row stays until
                    // another refresh.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CacceOrderBean response, int id) {
                        if (Constant.EXTRUSION.equals(response.getCode())) {
                            ToastUtils.toastS(context, "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent(Constant.EXTRUSION));
                            ((Activity) context).finish();
                        } else {
                            // The event text says the order was deleted and the list should
                            // refresh; subscribers receive it as the MessageDataEvent payload.
                            EventBus.getDefault().post(new MessageDataEvent("删除订单，刷新列表"));
                        }
                    }
                });

            }
        });
        // A new child adapter and layout manager are built from the order's detail list on every
        // bind. MyListLayoutManager is also given the nested RecyclerView and that adapter.
        OrderSubclassitmeAdapter subclassitmeAdapter = new OrderSubclassitmeAdapter(dataBeen.get(position).getDetail(), context);
        MyListLayoutManager myListLayoutManager = new MyListLayoutManager(context, LinearLayoutManager.VERTICAL, holder.orderList, subclassitmeAdapter);
        holder.orderList.setLayoutManager(myListLayoutManager);
        holder.orderList.setAdapter(subclassitmeAdapter);
        // With recycling off, RecyclerView never hands this holder, with its nested list and
        // captured position, to a different order.
        holder.setIsRecyclable(false);
        // The count uses the item's getDetailSize, not the size of the detail list; "共3门" means
        // three courses in total.
        holder.course_number.setText("共" + dataBeen.get(position).getDetailSize() + "门");
        holder.course_price.setText("" + dataBeen.get(position).getOrdSum());


    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // dataBeen must be non-null, since size() is called on it directly.
        return dataBeen.size();
    }

    /**
     * Builds the form body by concatenation. With userId "u1", siteId "s2" and orderId "o3" it
     * returns {userId='u1', siteId='s2', orderId='o3'}, and an orderId that was never set appears
     * as null.
     */
    public static String toStrings() {
        return "{" +
                "userId='" + userId + '\'' +
                ", siteId='" + siteId + '\'' +
                ", orderId='" + orderId + '\'' +
                '}';
    }

    /**
     * Reply type for both cancel and delete; the callbacks read only code, and data is not used
     * here.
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
}
