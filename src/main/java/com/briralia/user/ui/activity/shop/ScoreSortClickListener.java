package com.briralia.user.ui.activity.shop;

import android.view.View;

import com.briralia.user.R;

class ScoreSortClickListener implements View.OnClickListener {

    final ScoreShopActivity activity;

    ScoreSortClickListener(ScoreShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The button's tag holds the current order. defaultTag flips to secondaryTag with the down
        // arrow; any other tag resets to defaultTag with the up arrow. The goods reload in that order.
        if (activity.pointsButton.getTag() == Integer.valueOf(activity.defaultTag)) {
            activity.pointsButton.setTag(activity.secondaryTag);
            activity.pointsButton.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.red_down) , null);
        } else {
            activity.pointsButton.setTag(activity.defaultTag);
            activity.pointsButton.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.red_up) , null) ;
        }
        activity.sortType = (Integer) activity.pointsButton.getTag();
        activity.loadGoods(activity.goodsType, activity.sortType);
    }

}
