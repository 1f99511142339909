/*
 * Fills the confirm-order screen from task results posted as messages. Message 55 shows the
 * delivery address and then starts the score request through loadScore, and message 1 shows the
 * score. The score therefore loads only after an address message has been handled.
 */
package com.briralia.user.ui.activity.shop;

import android.os.Handler;
import android.os.Message;

import com.briralia.user.R;
import com.briralia.user.wapi.bean.AddressBean;
import com.briralia.user.wapi.bean.ScoreBean;

class ConfirmOrderHandler extends Handler {

    final ComfirmOrderActivity activity;

    ConfirmOrderHandler(ComfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 55:
                // An address already set on the screen wins over the message; the message's
                // taskData is read only while addressBean is null.
                if (activity.addressBean == null) {
                    activity.addressBean = (AddressBean) message.getData().getSerializable("taskData");
                }
                // Still null means no address was available, so prompt texts replace the name,
                // phone and address.
                if (activity.addressBean == null) {
                    activity.usernameText.setText("您还没有可选联系人");
                    activity.phoneText.setText("您还没有可选联系方式");
                    activity.addressText.setText("您还没有可选地址，点击添加新地址");
                } else {
                    activity.usernameText.setText(activity.addressBean.getConsignee());
                    activity.phoneText.setText(activity.addressBean.getMobile());
                    // The parts are joined with no separator, in the order province, city,
                    // district, street address.
                    activity.addressText.setText(activity.addressBean.getProvince() + activity.addressBean.getCity() + activity.addressBean.getDistrict() + activity.addressBean.getAddress());
                }
                // Score loading starts only after the address step, on message 55.
                activity.loadScore();
                break;
            case 1:
                ScoreBean scoreBean = (ScoreBean) message.getData().getSerializable("taskData");
                // The labelScore string is joined directly to pay_points with no separator.
                activity.scoreText.setText(activity.getResources().getString(R.string.labelScore) + scoreBean.getPay_points());
                break;
        }
    }
}
