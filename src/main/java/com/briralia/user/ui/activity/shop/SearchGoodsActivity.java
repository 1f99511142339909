/*
 * Searches goods by a keyword typed in the title bar and shows the results in a sortable grid.
 * Nothing loads on create; every search goes through search. It is triggered by the keyboard's
 * search action, pull-to-refresh, the first two sort buttons or, for price,
 * SearchSortClickListener. search sends the keyword and sort code to SearchGoodsTask with
 * SearchGoodsLoadCallback, and tapping a result opens GoodsDetailsActivity with its goods id.
 */
package com.briralia.user.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.adapter.ShopGoodsAdapter;
import com.briralia.user.task.SearchGoodsTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.utils.ToastUtils;
import com.briralia.user.wapi.bean.GoodsBean;

import java.util.ArrayList;

public class SearchGoodsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener,
        TextView.OnEditorActionListener {
    SwipeRefreshLayout refreshLayout;

    GridView goodsGrid;

    RadioGroup sortGroup;

    RadioButton comprehensiveButton;

    RadioButton salesButton;

    RadioButton priceButton;

    ShopGoodsAdapter goodsAdapter;
    ArrayList<GoodsBean> goodsList = new ArrayList<GoodsBean>();
    int defaultTag = 1;
    int secondaryTag = 2;
    EditText keywordInput;
    /**
     * 0 for the first button and 3 for the second; unchanged when the price button is checked.
     */
    int sortType = 0;

    /**
     * Refuses blank input: it toasts a prompt and stops the spinner, which pull-to-refresh may
     * already have started. The keyword is sent untrimmed, so "  shoes " passes the trimmed check
     * and goes out with its spaces.
     */
    void search(int sort) {
        if (hasKeyword()) {
            String keyword = keywordInput.getText() + "";
            refreshLayout.setRefreshing(true);
            SearchGoodsTask searchTask = new SearchGoodsTask(keyword, sort);
            searchTask.setTaskCallBack(new SearchGoodsLoadCallback(this), this);
            searchTask.executeParallel("");
        } else {
            ToastUtils.showShortToast("请输入搜索关键字");
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);

        initViews();
    }

    /**
     * Created with the object, so it exists before onCreate and before any search reply.
     */
    Handler handler = new SearchGoodsHandler(this);

    private void initViews() {
        showLeftButton().setOnClickListener(this);
        // The keyword field is the title bar's edit text, returned by showTitleEditText.
        keywordInput = showTitleEditText();
        keywordInput.setOnEditorActionListener(this);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        goodsGrid = (GridView) findViewById(R.id.gridView);
        goodsAdapter = new ShopGoodsAdapter(this);
        goodsGrid.setAdapter(goodsAdapter);
        goodsGrid.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.default_color);

        sortGroup = (RadioGroup) findViewById(R.id.radioGroup);
        comprehensiveButton = (RadioButton) findViewById(R.id.rb1);
        comprehensiveButton.setText("综合");
        salesButton = (RadioButton) findViewById(R.id.rb2);
        salesButton.setText("销量");
        priceButton = (RadioButton) findViewById(R.id.rb3);
        priceButton.setText("价格");
        priceButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.red_up), null);

        ((RadioButton) sortGroup.getChildAt(0)).setChecked(true);
        // Attached after the first button is checked, so that initial check does not trigger a
        // search; with an empty keyword it would only show the prompt toast.
        sortGroup.setOnCheckedChangeListener(this);
        priceButton.setOnClickListener(new SearchSortClickListener(this));
    }

    @Override
    public void onRefresh() {
        search(sortType);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.gridView:
                // Indexes goodsList by grid position, so goodsList must hold the adapter's items
                // in the same order.
                String goods_id = goodsList.get(position).getGoods_id();
                Intent intent = new Intent(this, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", goods_id);
                startActivity(intent);
                break;
        }
    }

    /**
     * Switching to either of the first two sorts with a blank keyword shows the prompt toast
     * instead of loading.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rb1) {
            sortType = 0;
        } else if (checkedId == R.id.rb2) {
            sortType = 3;
        }
        // rb3 reloads from its click listener; loading here too would race that load.
        if (checkedId != R.id.rb3) search(sortType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                exitActivity();
                break;
        }
    }

    /**
     * Only the search action runs a search and returns true to consume the event; any other action
     * returns false and is left to default handling.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean result = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(sortType);
            result = true;
        }
        return result;
    }

    private boolean hasKeyword() {
        // Appending "" turns the editable text into a String; trimming makes spaces-only input
        // count as empty.
        String s = keywordInput.getText() + "";
        return !TextUtils.isEmpty(s.trim());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SearchGoodsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SearchGoodsActivity");
        MobclickAgent.onPause(this);
    }
}
