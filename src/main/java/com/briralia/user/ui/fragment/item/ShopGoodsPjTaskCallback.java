/*
 * Handles the result of a comment load. For NONE with a bundle, it stores the Serializable
 * "taskData" list in the fragment and then signals message 1. For NONE without a bundle, or any
 * other result, it shows a toast and leaves the list unchanged.
 */
package com.briralia.user.ui.fragment.item;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;
import com.briralia.user.wapi.bean.CommentBean;

import java.util.ArrayList;

class ShopGoodsPjTaskCallback implements TaskCallBack<RetError>
{
    final ShopGoodsDetailPJ pjFragment;
    ShopGoodsPjTaskCallback(ShopGoodsDetailPJ pj) {
        pjFragment=pj;
    }

    @Override
    public void onResult(RetError result)
    {
        if (result==RetError.NONE)
        {
            if (result.getBundle()==null)
            {
                ToastUtils.showShortToast(result.getErrorMessage());
            }
            else
            {
                // The list is set before the message is sent, so the handler reads the new
                // comments.
                pjFragment.comments=(ArrayList<CommentBean>)result.getBundle().getSerializable("taskData");
                pjFragment.commentHandler.sendEmptyMessage(1);
            }
        }
        else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
