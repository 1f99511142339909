/*
 * Caches one account row's five text views so getView can refill a recycled row without new
 * lookups.
 */
package com.briralia.user.adapter;

import android.widget.TextView;

public class AccountInfoHolder {

    TextView typeCopyView;
    TextView paidView;
    TextView timeView;
    TextView typeView;
    TextView amountView;
    final AccountInfoAdapter owner;

    public AccountInfoHolder(AccountInfoAdapter owner) {
        this.owner = owner;
    }
}
