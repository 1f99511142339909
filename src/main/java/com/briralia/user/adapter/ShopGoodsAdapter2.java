/*
 * Binds GoodsBean items to shop goods rows with name, shop price and an image loaded through
 * SimpleDraweeView. A row is inflated and its three views cached in a ShopGoodsHolder2 tag only
 * when no recycled view is given. Every call rebinds all three fields from the item at the
 * requested position.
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

public class ShopGoodsAdapter2 extends BaseListAdapter<GoodsBean> {
    public ShopGoodsAdapter2(Context context) {
        super(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopGoodsHolder2 holder;
        if(convertView == null){
            holder = new ShopGoodsHolder2(this);
            convertView = inflater.inflate(R.layout.item_shop_fragment_goods,null);
            holder.goodsName = (TextView)convertView.findViewById(R.id.tv_goods_name);//货物名字
            holder.price = (TextView)convertView.findViewById(R.id.tv_goods_price);     //货物价格
            holder.goodsImage = (SimpleDraweeView)convertView.findViewById(R.id.sdv_goods_img);
            convertView.setTag(holder);
        }else{
            holder = (ShopGoodsHolder2)convertView.getTag();
        }

        holder.goodsName.setText(items.get(position).getGoods_name());
        holder.price.setText(items.get(position).getShop_price());
        // A null image address binds as Uri.EMPTY, so Uri.parse only sees non-null strings, and
        // the image is reset on every bind.
        holder.goodsImage.setImageURI(items.get(position).getGoods_img()==null? Uri.EMPTY : Uri.parse(items.get(position).getGoods_img()));
        return convertView;
    }
}
