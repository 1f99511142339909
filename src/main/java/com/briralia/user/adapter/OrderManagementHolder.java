/*
 * Caches an order row's seven views, filled on inflation and read back from the row's tag.
 */
package com.briralia.user.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class OrderManagementHolder {

    TextView addTimeView;
    TextView orderNoView;
    TextView priceView;
    TextView statusView;
    TextView operateView;
    TextView deleteView;
    SimpleDraweeView imageView;


}
