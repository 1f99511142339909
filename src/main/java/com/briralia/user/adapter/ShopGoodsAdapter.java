/*
 * Binds goods to shop listing rows showing name, shop price, sales volume and image, reusing a
 * ShopGoodsHolder from each row's tag.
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

public class ShopGoodsAdapter extends BaseListAdapter<GoodsBean> {

    public ShopGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopGoodsHolder holder;
        // Lookups run only for new rows; recycled rows return their holder from the tag.
        if (convertView == null) {
            holder = new ShopGoodsHolder(this);
            convertView = inflater.inflate(R.layout.item_shop_goods, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_goods_price);
            holder.salesView= (TextView) convertView.findViewById(R.id.tv_month_sale);
            holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.sdv_goods_img);
            convertView.setTag(holder);
        } else {
            holder = (ShopGoodsHolder) convertView.getTag();
        }



        //set data
        holder.nameView.setText(items.get(position).getGoods_name());
        // Shop price is shown as is, with no fallback to goods price as on the confirmation
        // screen.
        holder.priceView.setText(items.get(position).getShop_price());
        holder.salesView.setText(items.get(position).getSales_volume_base());
        // A null image string maps to Uri.EMPTY, clearing any image left on a recycled row.
        holder.imageView.setImageURI(items.get(position).getGoods_img() == null ? Uri.EMPTY : Uri.parse(items.get(position).getGoods_img()));
        return convertView;
    }
}
