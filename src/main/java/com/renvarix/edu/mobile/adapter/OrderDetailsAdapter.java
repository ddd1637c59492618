/*
 * Lists the order detail rows given at construction. Each row's picture comes through Picasso from
 * a URL built from the course id rather than from an image path in the bean, alongside course name
 * and price.
 */
package com.renvarix.edu.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.OrderDetailsBean;
import com.renvarix.edu.mobile.constant.Constant;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 订单中的课程 (支付页和订单详情): 图片, 名称, 价格
 */
public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.MyViewHolder> {
    Context context;
    /**
     * May be null, which getItemCount treats as an empty list.
     */
    List<OrderDetailsBean.DataBean.OrderDetailListBean> detailList;

    public OrderDetailsAdapter(Context context, List<OrderDetailsBean.DataBean.OrderDetailListBean> detailList) {
        this.context = context;
        this.detailList = detailList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.order_subclass_item_chir_view, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        OrderDetailsBean.DataBean.OrderDetailListBean bean = detailList.get(position);
        // The URL is Constant.HOST + "/course/cimage?siteid=" + Constant.SITEID + "&courseid=" +
        // courseid, so courseid "c7" ends it with "&courseid=c7"; the placeholder shows until the
        // load finishes.
        Picasso.with(context).load(Constant.HOST + "/course/cimage?siteid=" + Constant.SITEID + "&courseid=" + bean.getCourseid()).placeholder(R.drawable.default_icon).into(holder.orderImg);
        holder.orderContext.setText(bean.getCoursename());
        // Appending "" turns price into text through its own toString, whatever its type.
        holder.orderPrice.setText(bean.getPrice() + "");
    }

    @Override
    public int getItemCount() {
        return detailList != null ? detailList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView orderImg;
        TextView orderContext;
        TextView orderPrice;

        public MyViewHolder(View itemView) {
            super(itemView);
            orderImg = (ImageView) itemView.findViewById(R.id.order_img);
            orderContext = (TextView) itemView.findViewById(R.id.order_context);
            orderPrice = (TextView) itemView.findViewById(R.id.order_price);
        }
    }
}
