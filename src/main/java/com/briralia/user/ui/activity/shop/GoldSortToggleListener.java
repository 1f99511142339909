/*
 * Toggles the price sort direction on the gold shop screen and reloads. The price radio's tag
 * stores the current sort code: when it equals priceSortCode, it switches to reversePriceSortCode
 * with a down arrow. Otherwise, including an unset tag, it switches to priceSortCode with an up
 * arrow. The new tag becomes the activity's sortType, and goods are reloaded for the current
 * goodsType.
 */
package com.briralia.user.ui.activity.shop;

import android.view.View;

import com.briralia.user.R;

class GoldSortToggleListener implements View.OnClickListener {
    final GoldShopActivity activity;

    GoldSortToggleListener(GoldShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.priceRadio.getTag() == (Integer) activity.priceSortCode) {
            activity.priceRadio.setTag(activity.reversePriceSortCode);
            activity.priceRadio.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    activity.getResources().getDrawable(R.drawable.red_down), null);
        } else {
            activity.priceRadio.setTag(activity.priceSortCode);
            activity.priceRadio.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    activity.getResources().getDrawable(R.drawable.red_up), null);
        }
        activity.sortType = (Integer) activity.priceRadio.getTag();
        activity.loadGoods(activity.goodsType, activity.sortType);
    }
}
