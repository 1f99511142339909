/*
 * Shows each GoodsBean as a row holding only an image and the goods name, using the
 * item_shop_type_goods layout. getView inflates a row and caches both views in a
 * ShopTypeGoodsHolder tag when the list passes no recycled view. Otherwise it reads the holder
 * back, then rebinds both fields.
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

public class ShopTypeGoodsAdapter extends BaseListAdapter<GoodsBean> {
    public ShopTypeGoodsAdapter(Context context) {
        super(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ShopTypeGoodsHolder holder;
        if(convertView == null){
            holder = new ShopTypeGoodsHolder(this);
            convertView = inflater.inflate(R.layout.item_shop_type_goods,null);
            holder.goodsImage = (SimpleDraweeView)convertView.findViewById(R.id.sdv_goods_img);
            holder.goodsName = (TextView)convertView.findViewById(R.id.tv_goods_name);
            convertView.setTag(holder);
        }else{
            holder = (ShopTypeGoodsHolder)convertView.getTag();
        }
        GoodsBean goodsBean = items.get(position);
        // A null goods_img is bound as Uri.EMPTY instead of being parsed. The image view is
        // therefore still reset when a recycled row shows an item without an image.
        holder.goodsImage.setImageURI(goodsBean.getGoods_img()==null?Uri.EMPTY:Uri.parse(goodsBean.getGoods_img()));
        holder.goodsName.setText(goodsBean.getGoods_name());
        return convertView;
    }
}
