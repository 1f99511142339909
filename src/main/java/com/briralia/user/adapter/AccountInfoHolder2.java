/*
 * Caches the four column TextViews of one account row, so AccountInfoAdapter2 can rebind a
 * recycled row without looking them up again.
 */
package com.briralia.user.adapter;

import android.widget.TextView;

public class AccountInfoHolder2 {
    TextView column1,column2,column3,column4;
    final AccountInfoAdapter2 adapter;

    public AccountInfoHolder2(AccountInfoAdapter2 adapter) {
        this.adapter = adapter;
    }
}
