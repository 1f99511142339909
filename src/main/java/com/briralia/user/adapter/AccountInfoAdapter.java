/*
 * Binds account records to five-column list rows: getView inflates a row only when none is
 * recycled, caches its text views in an AccountInfoHolder kept as the row's tag, and on every call
 * fills them from the record at the position.
 */
package com.briralia.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briralia.user.R;
import com.briralia.user.wapi.bean.AccountInfoBean;

public class AccountInfoAdapter extends BaseListAdapter<AccountInfoBean> {

    public AccountInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccountInfoHolder holder;
        // Recycled rows already hold their views in the tag, so inflation and lookups happen once
        // per row.
        if (convertView == null) {
            holder = new AccountInfoHolder(this);
            convertView = inflater.inflate(R.layout.item_four_col, null);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_col1);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_col2);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_col3);
            holder.typeCopyView = (TextView) convertView.findViewById(R.id.tv_col4);
            holder.paidView = (TextView) convertView.findViewById(R.id.tv_col5);
            convertView.setTag(holder);
        } else {
            holder = (AccountInfoHolder) convertView.getTag();
        }
        AccountInfoBean accountInfoBean = items.get(position);

        //set data
        holder.timeView.setText(accountInfoBean.getPaid_time());
        // Process type "1" selects the first label and any other value the second; equals is
        // called on the value, so it must not be null.
        holder.typeView.setText(accountInfoBean.getProcess_type().equals("1") ? "退款" : "预付费");
        holder.amountView.setText(accountInfoBean.getAmount());
        holder.typeCopyView.setText(accountInfoBean.getProcess_type().equals("1") ? "退款" : "预付费");
        holder.paidView.setText(accountInfoBean.getIs_paid().equals("1") ? "已付款" : "未付款");

        return convertView;
    }
}
