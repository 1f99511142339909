/*
 * Binds orders to rows showing add time, order number, amount, status, an action label, a goods
 * image and a delete button, reusing views through an OrderManagementHolder in each row's tag.
 * Text columns join a string resource prefix with an order field, and bindOperateAction both picks
 * the action label and sets or clears the operate button's listener. Clicks reach the caller only
 * through the callback given to setCallback, which the listeners read when clicked.
 */
package com.briralia.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briralia.user.R;
import com.briralia.user.utils.DateUtils;
import com.briralia.user.wapi.OrderTextUtil;
import com.briralia.user.wapi.bean.OrderBean;

public class OrderManagementAdapter extends BaseListAdapter<OrderBean> {

    public OrderManagementAdapter(Context context) {
        super(context);
    }

    private String getStatusText(String order_status) {
        return OrderTextUtil.paymentStatusText(order_status);
    }

    /**
     * Returns the action label for the status. Only status 0 makes the view run the operate
     * action; other statuses clear the listener a reused row may hold. The status must be a numeric string, because parseInt throws otherwise.
     */
    private String bindOperateAction(String status, View view,final String order_id) {
        String tipText=OrderTextUtil.orderActionText(status);
        // For example "0" attaches a listener carrying this order id, while "2" removes whatever
        // listener the recycled row had.
        switch (Integer.parseInt(status)) {
            case 0:
                view.setOnClickListener(new OrderOperateListener(this,order_id));
                break;
            default:
                view.setOnClickListener(null);
                break;
        }
        return tipText;
    }


    /**
     * Shared by the operate and delete listeners; while null, both buttons do nothing.
     */
    OrderActionCallback callback;

    public void setCallback(OrderActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderManagementHolder holder;
        if (convertView == null) {
            holder = new OrderManagementHolder();
            convertView = inflater.inflate(R.layout.item_order_management, null);
            holder.addTimeView = (TextView) convertView.findViewById(R.id.tv_add_time);
            holder.orderNoView = (TextView) convertView.findViewById(R.id.tv_orderNo);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_orderPrice);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_orderStatus);
            holder.operateView = (TextView) convertView.findViewById(R.id.tv_operate);
            holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.sdv_goods_img);
            holder.deleteView = (TextView) convertView.findViewById(R.id.delete_action);
            convertView.setTag(holder);
        } else {
            holder = (OrderManagementHolder) convertView.getTag();
        }
        OrderBean orderBean = items.get(position);


        //set data

        String addTimeStr = DateUtils.getInstance().formatTimestamp(orderBean.getAdd_time());
        holder.addTimeView.setText(addTimeStr);
        // E.g. the orderNo string followed directly by the order sn, with no separator added.
        holder.orderNoView.setText(getContext().getResources().getString(R.string.orderNo) + orderBean.getOrder_sn());
        holder.priceView.setText(getContext().getResources().getString(R.string.orderPrice) + orderBean.getGoods_amount());
        holder.statusView.setText(getContext().getResources().getString(R.string.orderStatus)+getStatusText(orderBean.getOrder_status()));
        // The same status drives both the status text above and the action label here.
        holder.operateView.setText(bindOperateAction(orderBean.getOrder_status(), holder.operateView,orderBean.getOrder_id()));
        // A null image string maps to Uri.EMPTY, clearing any image left on a recycled row.
        holder.imageView.setImageURI(orderBean.getGoods_img() == null ? Uri.EMPTY : Uri.parse(orderBean.getGoods_img()));
        // A new delete listener on each bind ties a recycled row to the order now shown.
        holder.deleteView.setOnClickListener(new OrderDeleteListener(this, orderBean));
        return convertView;
    }
}
