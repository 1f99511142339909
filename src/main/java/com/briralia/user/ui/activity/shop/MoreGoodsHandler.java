/*
 * Redraws the more-goods list on message 1. The price button's right-hand arrow follows sortType:
 * 1 shows the down arrow and any other value shows the up arrow. The adapter is then rebound to
 * goodsList.
 */
package com.briralia.user.ui.activity.shop;

import android.os.Handler;
import android.os.Message;

import com.briralia.user.R;

class MoreGoodsHandler extends Handler {

    final MoreGoodsActivity activity;

    MoreGoodsHandler(MoreGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                if(activity.sortType == 1) {
                    activity.priceButton.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.red_down) , null);
                } else {
                    activity.priceButton.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.red_up) , null) ;
                }
                // goodsList is read when the message is handled, so the loader must replace it
                // before sending message 1.
                activity.goodsAdapter.setItems(activity.goodsList);
                break;
        }
    }

}
