/*
 * On message code 1 it passes the fragment's current comments list to the adapter; it ignores
 * other codes. The callback sets that list before sending the message.
 */
package com.briralia.user.ui.fragment.item;

import android.os.Handler;
import android.os.Message;

class ShopGoodsPjHandler extends Handler
{
    final ShopGoodsDetailPJ pjFragment;
    ShopGoodsPjHandler(ShopGoodsDetailPJ pj) {
        pjFragment=pj;
    }

    @Override
    public void handleMessage(final Message msg)
    {
        switch (msg.what)
        {
            case 1:
              pjFragment.commentAdapter.setItems(pjFragment.comments);
              break;
        }
    }

}
