/*
 * Has no activity reference. It works only on the refresh layout, list and adapter passed in, so
 * the gold-coin and points shops can both use it.
 */
package com.briralia.user.ui.activity.shop;

import android.support.v4.widget.SwipeRefreshLayout;

import com.briralia.user.adapter.ShopGoodsAdapter;
import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;
import com.briralia.user.wapi.bean.GoodsBean;

import java.util.ArrayList;

/**
 * The goods load of the gold-coin and points shops: the spinner stops, then the grid shows the
 * goods, or the error message shows.
 */
class ShopGoodsLoadCallback implements TaskCallBack<RetError> {

    final SwipeRefreshLayout refreshLayout;
    final ArrayList<GoodsBean> goodsList;
    final ShopGoodsAdapter goodsAdapter;

    ShopGoodsLoadCallback(SwipeRefreshLayout refreshLayout, ArrayList<GoodsBean> goodsList, ShopGoodsAdapter goodsAdapter) {
        this.refreshLayout = refreshLayout;
        this.goodsList = goodsList;
        this.goodsAdapter = goodsAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(RetError result) {
        // Stopped first on every outcome, so a failed load does not leave the spinner running.
        refreshLayout.setRefreshing(false);
        if (result == RetError.NONE && result.getBundle() != null) {
            // Clears and refills the list in place, so the caller's own list object holds the new
            // goods.
            goodsList.clear();
            // Unchecked cast: "taskData" must hold an ArrayList of GoodsBean.
            goodsList.addAll((ArrayList<GoodsBean>) result.getBundle().getSerializable("taskData"));
            // The adapter gets the refilled list only after it is complete.
            goodsAdapter.setItems(goodsList);
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
