/*
 * Binds user records to partner list rows showing name, order amount and percentage, reusing the
 * PartnerHolder kept in each row's tag.
 */
package com.briralia.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briralia.user.R;
import com.briralia.user.wapi.bean.UserBean;

public class PartnerListAdapter extends BaseListAdapter<UserBean> {

    public PartnerListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PartnerHolder holder;
        // Views are looked up only when a new row is inflated; recycled rows bring their holder in
        // the tag.
        if (convertView == null) {
            holder = new PartnerHolder(this);
            convertView = inflater.inflate(R.layout.item_partner_list, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_vip_name);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_order_amount);
            holder.percentageView = (TextView) convertView.findViewById(R.id.tv_percentage);
            convertView.setTag(holder);
        } else {
            holder = (PartnerHolder) convertView.getTag();
        }
        UserBean userBean = items.get(position);


        //set data
        holder.nameView.setText(userBean.getUser_name());
        // Amount and percentage are shown as the record's strings, with no formatting.
        holder.amountView.setText(userBean.getOrder_amount());
        holder.percentageView.setText(userBean.getPercentage());
        // the head image view is never looked up in this layout
        if (holder.headImageView != null) {
            // A null head image string maps to Uri.EMPTY instead of a parsed URI.
            holder.headImageView.setImageURI(userBean.getHeadimg() == null ? Uri.EMPTY : Uri.parse(userBean.getHeadimg()));
        }


        return convertView;
    }
}
