/*
 * Shows a points history as a table, reusing the gold classes. onRefresh starts an ActionTask
 * named scoreDetail with a GoldFetcher. buildRows turns each GoldBean in scoreList into one string
 * array under three headers, which getHeaders and getRows serve to the TableViewActivity base.
 */
package com.briralia.user.ui.activity.mine;

import android.os.Bundle;

import com.briralia.user.loader.GoldFetcher;
import com.briralia.user.task.ActionTask;
import com.briralia.user.ui.activity.msgtableview.TableViewActivity;
import com.briralia.user.utils.DateUtils;
import com.briralia.user.wapi.bean.GoldBean;

import java.util.ArrayList;

public class ScoreDetailActivity extends TableViewActivity {
    ArrayList<GoldBean> scoreList = new ArrayList<>();
    ArrayList<String[]> rowList = new ArrayList<>();
    String[] headers = {"变化时间", "备注", "商城积分消息"};

    private void loadData() {
        ActionTask task = new ActionTask("scoreDetail", new GoldFetcher(), "Personal");
        task.setTaskCallBack(new ScoreDetailCallback(this), ScoreDetailActivity.this);
        task.executeParallel("");
    }

    /**
     * Rebuilds rowList from scratch on each call; with three beans in scoreList it holds three
     * arrays of three strings: formatted change time, description, and pay_points rather than the
     * gold amount the gold screen shows.
     */
    final void buildRows() {
        rowList.clear();
        for (int i = 0; i < scoreList.size(); i++) {
            GoldBean goldBean = scoreList.get(i);
            // Length follows headers.length, 3, so each row matches the header count and indices 0
            // to 2 are all filled.
            String[] row = new String[headers.length];
            row[0] = DateUtils.getInstance().formatTimestamp(goldBean.getChange_time());
            row[1] = goldBean.getChange_desc();
            row[2] = goldBean.getPay_points();
            rowList.add(row);
        }
    }

    @Override
    protected String[] getHeaders() {
        return headers;
    }

    @Override
    protected ArrayList<String[]> getRows() {
        return rowList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLeftButton().setOnClickListener(new ScoreDetailBackListener(this));
        setCenterTitle("积分详情");
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
