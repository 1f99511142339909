/*
 * Caches a profit row's views; ProfitAdapter looks up all seven and writes text into five.
 */
package com.briralia.user.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ProfitHolder {

    TextView addTimeView;
    TextView orderNoView;
    TextView priceView;
    TextView statusView;
    TextView moneyView;
    TextView deleteView;
    SimpleDraweeView imageView;


}
