/*
 * Shows a gold change history as a table. onRefresh starts an ActionTask with a GoldFetcher.
 * buildRows turns each GoldBean in goldList into one string array under three headers, and
 * getHeaders and getRows hand headers and rows to the TableViewActivity base.
 */
package com.briralia.user.ui.activity.mine;

import android.os.Bundle;

import com.briralia.user.loader.GoldFetcher;
import com.briralia.user.task.ActionTask;
import com.briralia.user.ui.activity.msgtableview.TableViewActivity;
import com.briralia.user.utils.DateUtils;
import com.briralia.user.wapi.bean.GoldBean;

import java.util.ArrayList;

public class GoldDetailActivity extends TableViewActivity {
    ArrayList<GoldBean> goldList = new ArrayList<>();
    ArrayList<String[]> rowList = new ArrayList<>();
    String[] headers = {"变化时间", "备注", "商城金币消息"};

    private void loadData() {
        ActionTask task = new ActionTask("goldDetail", new GoldFetcher(), "Personal");
        task.setTaskCallBack(new GoldDetailCallback(this), GoldDetailActivity.this);
        task.executeParallel("");
    }

    /**
     * Clears rowList first so repeated calls rebuild rather than append; with two beans in
     * goldList the result is two arrays of three strings each: formatted change time, description
     * and gold amount.
     */
    final void buildRows() {
        rowList.clear();
        for (int i = 0; i < goldList.size(); i++) {
            GoldBean goldBean = goldList.get(i);
            // Length follows headers.length, 3, so each row matches the header count; the three
            // fixed assignments below fill indices 0 to 2.
            String[] row = new String[headers.length];
            row[0] = DateUtils.getInstance().formatTimestamp(goldBean.getChange_time());
            row[1] = goldBean.getChange_desc();
            row[2] = goldBean.getPay_gold();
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
        showLeftButton().setOnClickListener(new GoldDetailBackListener(this));
        setCenterTitle("金币详情");
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
