/*
 * Caches a partner row's name, order amount, percentage and head image views for reuse by
 * PartnerListAdapter.
 */
package com.briralia.user.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class PartnerHolder {
    TextView nameView;
    TextView amountView;
    TextView percentageView;
    SimpleDraweeView headImageView;

    final PartnerListAdapter owner;

    public PartnerHolder(PartnerListAdapter owner) {
        this.owner = owner;
    }
}
