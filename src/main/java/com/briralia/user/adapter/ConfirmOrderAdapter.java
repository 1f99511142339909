/*
 * Binds goods to read-only rows of the order confirmation list, reusing views through a
 * ConfirmOrderGoodsHolder in each row's tag; no buttons or callbacks are attached.
 */
package com.briralia.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briralia.user.R;
import com.briralia.user.wapi.bean.GoodsBean;

public class ConfirmOrderAdapter extends BaseListAdapter<GoodsBean> {

    public ConfirmOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConfirmOrderGoodsHolder holder;
        if (convertView == null) {
            holder = new ConfirmOrderGoodsHolder(this);
            convertView = inflater.inflate(R.layout.item_comfirm_order, null);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_goods_count);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_goods_price);
            holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.sdv_goods_img);
            convertView.setTag(holder);
        } else {
            holder = (ConfirmOrderGoodsHolder) convertView.getTag();
        }
        GoodsBean goods = items.get(position);


        //set data

        holder.countView.setText("X    " + goods.getGoods_number());
        holder.nameView.setText(goods.getGoods_name());
        // Shop price wins and goods price is used only when shop price is null; e.g. null and
        // "9.90" show "￥9.90".
        holder.priceView.setText("￥" + (goods.getShop_price() != null ? goods.getShop_price() : goods.getGoods_price()));
        // A null image string maps to Uri.EMPTY, which also clears an image left on a recycled
        // row.
        holder.imageView.setImageURI(goods.getGoods_img() == null ? Uri.EMPTY : Uri.parse(goods.getGoods_img()));

        return convertView;
    }
}
