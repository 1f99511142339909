/*
 * Member ranking table built on TableViewActivity. Each refresh runs an ActionTask named userRank
 * whose result goes to UserRankResultCallback, and buildRows turns the users list into the rows
 * that getRows returns.
 */
package com.briralia.user.ui.activity.jmshop;

import android.os.Bundle;

import com.briralia.user.loader.UserFetcher;
import com.briralia.user.task.ActionTask;
import com.briralia.user.ui.activity.msgtableview.TableViewActivity;
import com.briralia.user.wapi.bean.UserBean;

import java.util.ArrayList;

/**
 * 会员排行
 */
public class UserRankActivity extends TableViewActivity {

    ArrayList<UserBean> users = new ArrayList<>();
    ArrayList<String[]> rowList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The left button closes the screen through UserRankBackListener.
        showLeftButton().setOnClickListener(new UserRankBackListener(this));
        setCenterTitle("会员排行榜");
    }

    private void loadData() {
        ActionTask task = new ActionTask("userRank", new UserFetcher(), "Personal");
        task.setTaskCallBack(new UserRankResultCallback(this), this);
        task.executeParallel("");
    }

    @Override
    protected String[] getHeaders() {
        // Four columns, in the same order as each row buildRows makes.
        return new String[]{"排名", "用户名", "级别", "总消费金额"};
    }

    final void buildRows() {
        // Cleared first, so a rebuild after a refresh replaces the rows rather than adding to
        // them.
        rowList.clear();
        for (int i = 0; i < users.size(); i++) {
            UserBean u = users.get(i);
            String[] row = new String[]{u.getRanking(), u.getUser_name(), u.getUser_rank(), u.getTotal_pay()};
            rowList.add(row);
        }
    }

    @Override
    protected ArrayList<String[]> getRows() {
        // Returns the live list, so later buildRows calls change what it holds.
        return rowList;
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
