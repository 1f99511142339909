/*
 * Each click toggles sortType between 1 and 2, turning any value other than 1 into 1, and reruns
 * search with the new value.
 */
package com.briralia.user.ui.activity.shop;

import android.view.View;

class SearchSortClickListener implements View.OnClickListener {

    final SearchGoodsActivity activity;

    SearchSortClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.sortType == 1) {
            activity.sortType = 2;
        } else {
            activity.sortType = 1;
        }
        activity.search(activity.sortType);
    }

}
