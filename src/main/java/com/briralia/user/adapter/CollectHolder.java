package com.briralia.user.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Caches the name and price TextViews and the image view of one goods row, so CollectAdapter can
 * rebind a recycled row cheaply.
 */
public class CollectHolder{
    TextView goodsName,price;
    SimpleDraweeView goodsImage;
    final CollectAdapter adapter;

    public CollectHolder(CollectAdapter adapter){
        this.adapter = adapter;
    }
}
