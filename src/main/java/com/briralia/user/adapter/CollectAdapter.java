/*
 * Binds each GoodsBean to a row with goods name, shop price and an image loaded through
 * SimpleDraweeView. Rows are inflated once, and their views are cached in a CollectHolder kept as
 * the view tag. Recycled rows reuse that holder and have all three fields rebound.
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

public class CollectAdapter extends BaseListAdapter<GoodsBean> {
    public CollectAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        CollectHolder tempHolder;
        if(convertview == null){
            tempHolder =new CollectHolder(this);
            convertview = inflater.inflate(R.layout.item_collect,null);
            tempHolder.goodsName = (TextView)convertview.findViewById(R.id.tv_goods_name);//货物名字
            tempHolder.price = (TextView)convertview.findViewById(R.id.tv_goods_price);     //货物价格
            tempHolder.goodsImage = (SimpleDraweeView) convertview.findViewById(R.id.sdv_goods_img);
            convertview.setTag(tempHolder);
        }else{
            tempHolder= (CollectHolder)convertview.getTag();
        }
        GoodsBean goodsBean = items.get(position);
        tempHolder.goodsName.setText(goodsBean.getGoods_name());
        tempHolder.price.setText(goodsBean.getShop_price());
        // A null image address is bound as Uri.EMPTY instead of being passed to Uri.parse.
        // setImageURI still runs on every bind, so a recycled row gets a new request rather than
        // keeping the previous item's picture.
        tempHolder.goodsImage.setImageURI(goodsBean.getGoods_img()==null?Uri.EMPTY:Uri.parse(goodsBean.getGoods_img()));
        return convertview;
    }
}
