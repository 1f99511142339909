/*
 * Click listener that closes the score detail screen by calling the activity's exitActivity.
 */
package com.briralia.user.ui.activity.mine;

import android.view.View;

class ScoreDetailBackListener implements View.OnClickListener {
    final ScoreDetailActivity activity;

    ScoreDetailBackListener(ScoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitActivity();
    }
}
