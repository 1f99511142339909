package com.briralia.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the default icon and the three TextViews of one address row, found once when the row is
 * inflated and reused when it is recycled.
 */
public class AddressHolder{
    ImageView defaultIcon;
    TextView username,phoneNumber,detailAddress;
    final AddressAdapter adapter;
    public AddressHolder(AddressAdapter adapter){
        this.adapter = adapter;
    }
}
