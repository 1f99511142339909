/*
 * Binds cart goods to rows with count, name, price, image and minus, plus and delete buttons,
 * reusing views through a CartHolder in each row's tag. The adapter changes no quantities itself:
 * listeners built on each bind carry the row's goods and report through the quantity and delete
 * callbacks set here, and because the callbacks are read at click time they may be set after
 * binding.
 */
package com.briralia.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briralia.user.R;
import com.briralia.user.cart.PairCallback;
import com.briralia.user.wapi.bean.GoodsBean;

public class CartAdapter extends BaseListAdapter<GoodsBean> {
    /**
     * While null, delete clicks do nothing.
     */
    CartDeleteCallback deleteCallback;
    /**
     * Gets the goods id and the new count text from the plus and minus listeners; while null,
     * those clicks have no effect beyond the limit toasts.
     */
    PairCallback quantityCallback;

    public CartAdapter(Context context) {
        super(context);
    }

    public void setDeleteCallback(CartDeleteCallback deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    public void setQuantityCallback(PairCallback quantityCallback) {
        this.quantityCallback = quantityCallback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CartHolder holder;
        if (convertView == null) {
            holder = new CartHolder(this);
            convertView = inflater.inflate(R.layout.item_cart, null);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_goods_count);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_goods_price);
            holder.decreaseView= (TextView) convertView.findViewById(R.id.tv_jian_operate);
            holder.increaseView = (TextView) convertView.findViewById(R.id.tv_jia_operate);
            holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.sdv_goods_img);
            holder.deleteView = (TextView) convertView.findViewById(R.id.delete_action);
            convertView.setTag(holder);
        } else {
            holder = (CartHolder) convertView.getTag();
        }
        GoodsBean goods = items.get(position);


        //set data
        holder.countView.setText(goods.getGoods_number());
        holder.nameView.setText(goods.getGoods_name());
        holder.priceView.setText(goods.getGoods_price());
        holder.imageView.setImageURI(Uri.parse(goods.getGoods_img()));

        // Fresh listeners on every bind keep a recycled row's buttons acting on the goods now
        // shown, not on the row's earlier item.
        holder.decreaseView.setOnClickListener(new CartDecreaseListener(this,goods));

        holder.increaseView.setOnClickListener(new CartIncreaseListener(this,goods));

        holder.countView.setText(goods.getGoods_number());
        holder.deleteView.setOnClickListener(new CartDeleteListener(this, goods));
        return convertView;
    }
}
