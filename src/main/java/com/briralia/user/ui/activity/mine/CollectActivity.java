/*
 * Lists the user's saved goods. onCreate builds the list and adapter, then starts an ActionTask
 * with a GoodsFetcher whose outcome goes to a CollectCallback holding this activity, and creates a
 * CollectHandler for this instance. The title bar gets a back button and a right button relabelled
 * with text. Umeng page tracking is paired across onResume and onPause.
 */
package com.briralia.user.ui.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.adapter.CollectAdapter;
import com.briralia.user.loader.GoodsFetcher;
import com.briralia.user.task.ActionTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.wapi.bean.GoodsBean;

import java.util.ArrayList;

public class CollectActivity extends BaseActivity implements View.OnClickListener {
    Handler handler;
    ListView listView;
    CollectAdapter adapter;
    /**
     * Starts empty so it is never null; nothing in this class adds to it.
     */
    ArrayList<GoodsBean> goodsList = new ArrayList<>();

    private void initViews() {
        setCenterTitle("我的收藏");
        showLeftButton().setOnClickListener(this);
        Button rightButton = showRightButton();
        rightButton.setText("清空");
        rightButton.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.listView);
        adapter = new CollectAdapter(this);
        listView.setAdapter(adapter);
    }

    private void loadCollectList() {
        ActionTask task = new ActionTask("collectList", new GoodsFetcher(), "Goods");
        task.setTaskCallBack(new CollectCallback(this), CollectActivity.this);
        task.executeParallel("");
    }

    @Override
    public void onClick(View view) {
        // Only btn_left is acted on and closes the screen; clicks from any other view id pass
        // through the switch without effect.
        switch (view.getId()) {
            case R.id.btn_left:
                exitActivity();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        initViews();
        // Loading happens once per creation, after initViews, so the list and adapter already
        // exist.
        loadCollectList();
        handler = new CollectHandler(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CollectActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CollectActivity");
        MobclickAgent.onResume(this);
    }
}
