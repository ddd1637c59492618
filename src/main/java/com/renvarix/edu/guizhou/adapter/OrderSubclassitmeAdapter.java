/*
 * Lists the courses inside one order; each row shows a course image fetched by course id, the
 * course name and the price. Each created row writes its measured height into itemHeight on its
 * first pre-draw, and getItemHeight returns that value.
 */
package com.renvarix.edu.guizhou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvarix.edu.guizhou.R;
import com.renvarix.edu.guizhou.bean.OrderSubclassBean;
import com.renvarix.edu.guizhou.constant.Constant;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderSubclassitmeAdapter extends RecyclerView.Adapter<OrderSubclassitmeAdapter.MyViewHolder>{
    List<OrderSubclassBean.DataBean.DetailBean> detailBeen;
    Context constext;
    /**
     * Stays 0 until a row has passed a pre-draw pass. Every row writes it at its first draw, so it
     * holds the height of the row most recently drawn for the first time.
     */
    private int itemHeight;

    public int getItemHeight() {
        return itemHeight;
    }

    public OrderSubclassitmeAdapter(List<OrderSubclassBean.DataBean.DetailBean> detailBeen, Context constext) {
        this.detailBeen = detailBeen;
        this.constext = constext;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_img)
        ImageView orderImg;
        @BindView(R.id.order_context)
        TextView orderContext;
        @BindView(R.id.order_price)
        TextView orderPrice;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached, because
        // RecyclerView adds it itself.
        View view= LayoutInflater.from(constext).inflate(R.layout.order_subclass_item_chir_view,parent,false);
        MyViewHolder holder=new MyViewHolder(view);

        // The listener removes itself after the row's first pre-draw, once the height is measured.
        // It returns true so drawing goes ahead.
        holder.itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // getMeasuredHeight excludes margins, so a row 120px tall with 8px margins stores
                // 120.
                itemHeight = view.getMeasuredHeight();
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The image URL is HOST plus /course/cimage with siteid and courseid query values; for
        // course id "c7" it ends in &courseid=c7.
        Picasso.with(constext).load(Constant.HOST+"/course/cimage?siteid="+
                Constant.SITEID+"&courseid="+
                detailBeen.get(position).getCourseid())
                .placeholder(R.drawable.default_icon).into(holder.orderImg);
        holder.orderContext.setText(detailBeen.get(position).getCoursename());
        // Concatenation hands setText text; a bare int would be read as a resource id.
        holder.orderPrice.setText(""+detailBeen.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        // detailBeen must be non-null; an empty list gives no rows.
        return detailBeen.size();
    }
}
