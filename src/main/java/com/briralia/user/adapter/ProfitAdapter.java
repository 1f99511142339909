/*
 * Binds profit records to rows of the order management layout, reusing views through a
 * ProfitHolder in each row's tag. Time, order number and paid amount are filled as in an order
 * row, the status shows unprefixed text from ReturnStatusUtil, and the view that holds the action
 * label in order rows shows the record's money value.
 */
package com.briralia.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briralia.user.R;
import com.briralia.user.utils.DateUtils;
import com.briralia.user.wapi.ReturnStatusUtil;
import com.briralia.user.wapi.bean.ProfitBean;

public class ProfitAdapter extends BaseListAdapter<ProfitBean> {

    public ProfitAdapter(Context context) {
        super(context);
    }

    /**
     * Status text comes from ReturnStatusUtil, not from the OrderTextUtil used by the order list.
     */
    private String getStatusText(String order_status) {
        return ReturnStatusUtil.returnStatusText(order_status);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProfitHolder holder;
        if (convertView == null) {
            holder = new ProfitHolder();
            convertView = inflater.inflate(R.layout.item_order_management, null);
            holder.addTimeView = (TextView) convertView.findViewById(R.id.tv_add_time);
            holder.orderNoView = (TextView) convertView.findViewById(R.id.tv_orderNo);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_orderPrice);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_orderStatus);
            // The operate view of the shared layout displays money here, and this adapter sets no
            // listener on it.
            holder.moneyView= (TextView) convertView.findViewById(R.id.tv_operate);
            holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.sdv_goods_img);
            holder.deleteView = (TextView) convertView.findViewById(R.id.delete_action);
            convertView.setTag(holder);
        } else {
            holder = (ProfitHolder) convertView.getTag();
        }
        ProfitBean profitBean = items.get(position);


        //set data

        String addTimeStr = DateUtils.getInstance().formatTimestamp(profitBean.getAdd_time());
        holder.addTimeView.setText(addTimeStr);
        holder.orderNoView.setText(getContext().getResources().getString(R.string.orderNo) + profitBean.getOrder_sn());
        // Same resource prefixes as order rows, but the amount is money paid rather than goods
        // amount.
        holder.priceView.setText(getContext().getResources().getString(R.string.orderPrice) + profitBean.getMoney_paid());
        holder.statusView.setText(getStatusText(profitBean.getStatus()));
        holder.moneyView.setText(profitBean.getMoney());
        return convertView;
    }
}
