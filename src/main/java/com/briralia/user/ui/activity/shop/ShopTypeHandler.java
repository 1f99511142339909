package com.briralia.user.ui.activity.shop;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class ShopTypeHandler extends Handler {

    final ShopTypeActivity activity;

    ShopTypeHandler(ShopTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                activity.updateTypeList((ArrayList) message.getData().getSerializable("taskData"));
                activity.typeAdapter.setItems(activity.typeList);
                // Subtypes of the first type load automatically. An empty type list skips this and
                // leaves the subtype list as it was.
                if(activity.typeList.size() > 0) {
                    activity.loadSubType(0);
                }
                break;
            // Message 2 replaces subTypeList outright.
            case 2:
                activity.subTypeList = (ArrayList) message.getData().getSerializable("taskData");
                activity.subTypeAdapter.setItems(activity.subTypeList);
                break;
        }
    }

}
