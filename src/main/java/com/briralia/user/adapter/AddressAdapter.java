/*
 * Binds each AddressBean to a row showing consignee, mobile number and address, with a check icon
 * marking the default address. A row is inflated and its four views are cached in an AddressHolder
 * tag only when no recycled view is passed. Otherwise the holder is read back from the tag, and
 * every field is rebound for the requested position.
 */
package com.briralia.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briralia.user.R;
import com.briralia.user.wapi.bean.AddressBean;

public class AddressAdapter extends BaseListAdapter<AddressBean>{

    public AddressAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        final AddressHolder holder;
        if(convertview == null){
            holder = new AddressHolder(this);
            convertview = inflater.inflate(R.layout.item_choose_address,null);
            holder.defaultIcon = (ImageView)convertview.findViewById(R.id.iv_default_choose);
            holder.detailAddress = (TextView)convertview.findViewById(R.id.tv_detail_address);
            holder.phoneNumber = (TextView)convertview.findViewById(R.id.tv_phonenumber);
            holder.username = (TextView)convertview.findViewById(R.id.tv_username);
            convertview.setTag(holder);
        }else{
            holder = (AddressHolder)convertview.getTag();
        }
        AddressBean addressBean = items.get(position);
        // Both branches set visibility because a recycled row may have shown the icon for an
        // earlier item. Without the GONE branch, the check mark would stay on an address that is
        // not the default.
        if(addressBean.getTag().equals("1")){//为1表示为默认地址
            holder.defaultIcon.setVisibility(View.VISIBLE);
            holder.defaultIcon.setImageResource(R.drawable.red_gou);
        }else{
            holder.defaultIcon.setVisibility(View.GONE);
        }
        holder.username.setText(addressBean.getConsignee());
        holder.phoneNumber.setText(addressBean.getMobile());
        holder.detailAddress.setText(addressBean.getAddress());
        return convertview;
    }
}
