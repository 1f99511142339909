/*
 * Shows goods categories as a menu list with the chosen category's goods in a grid beside it.
 * onCreate wires both views to this activity as their item-click listener and starts a category
 * task, whose callback answers on this activity. loadTypeGoods marks one menu entry selected,
 * refreshes the menu and starts a goods task for that category's id, whose result reaches the
 * shared handler through ShopTypeGoodsCallback. A grid tap opens the goods details screen for the
 * tapped goods, and analytics page timing brackets each resume and pause.
 */
package com.briralia.user.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.adapter.ShopTypeGoodsAdapter;
import com.briralia.user.adapter.ShopTypeMenuAdapter;
import com.briralia.user.task.GoodsTypeTask;
import com.briralia.user.task.TypeGoodsListTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.wapi.bean.CatBean;
import com.briralia.user.wapi.bean.GoodsBean;

import java.util.ArrayList;

/**
 * 商品分类: 左边分类菜单, 右边所选分类的商品.
 */
public class ShopTypeActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * CatBean plus the selected flag of the menu.
     */
    public static class CatBeanExt extends CatBean {
        /**
         * Set only by loadTypeGoods, which leaves exactly the loaded entry true and all others
         * false.
         */
        boolean selected;

        public boolean isSelected() {
            return selected;
        }
    }

    /**
     * Shared with the task callbacks, which post their results to it as messages;
     * ShopTypeGoodsCallback posts goods under what 2.
     */
    Handler handler = new ShopTypeHandler(this);
    ListView typeListView;
    GridView goodsGrid;
    ShopTypeMenuAdapter typeAdapter;
    ShopTypeGoodsAdapter goodsAdapter;
    /**
     * Index here must match the menu row position, because loadTypeGoods looks up the tapped
     * position in this list.
     */
    ArrayList<CatBeanExt> typeList = new ArrayList<CatBeanExt>();
    /**
     * Must hold the grid's goods in the grid's order, because a grid tap reads this list by
     * position.
     */
    ArrayList<GoodsBean> goodsList = new ArrayList<GoodsBean>();

    /**
     * Copies only id and name into fresh entries, so every entry starts unselected; clearing first
     * makes a repeat call replace the list rather than append to it. No adapter is notified here.
     */
    void updateTypeList(ArrayList<CatBean> cats) {
        typeList.clear();
        for (CatBean cat : cats) {
            CatBeanExt item = new CatBeanExt();
            item.setCat_id(cat.getCat_id());
            item.setCat_name(cat.getCat_name());
            typeList.add(item);
        }
    }

    /**
     * index must lie within typeList, or get throws IndexOutOfBoundsException; with three entries
     * and index 1 the flags become false, true, false.
     */
    void loadTypeGoods(int index) {
        for (int i = 0; i < typeList.size(); i++) {
            typeList.get(i).selected = i == index;
        }
        // Refreshes the highlight at once, before the goods request returns.
        typeAdapter.notifyDataSetChanged();
        TypeGoodsListTask task = new TypeGoodsListTask(typeList.get(index).getCat_id());
        task.setTaskCallBack(new ShopTypeGoodsCallback(this), this);
        task.executeParallel("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_type);
        setCenterTitle("商品分类");
        showLeftButton().setOnClickListener(this);
        typeListView = (ListView) findViewById(R.id.lv_type_menu);
        typeAdapter = new ShopTypeMenuAdapter(this);
        typeListView.setAdapter(typeAdapter);
        typeListView.setOnItemClickListener(this);
        goodsGrid = (GridView) findViewById(R.id.gv_type_goods);
        goodsAdapter = new ShopTypeGoodsAdapter(this);
        goodsGrid.setAdapter(goodsAdapter);
        goodsGrid.setOnItemClickListener(this);

        // The category result comes back through a ShopTypeLoadCallback holding this activity.
        GoodsTypeTask task = new GoodsTypeTask();
        task.setTaskCallBack(new ShopTypeLoadCallback(this), this);
        task.executeParallel("");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both views share this listener, so the parent's id tells a menu tap from a grid tap.
        switch (parent.getId()) {
            case R.id.lv_type_menu:
                loadTypeGoods(position);
                break;
            case R.id.gv_type_goods:
                Intent intent = new Intent(this, GoodsDetailsActivity.class);
                // Passes the tapped goods' id under the key goodsId.
                intent.putExtra("goodsId", goodsList.get(position).getGoods_id());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                exitActivity();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start comes after super.onResume and pairs with the page end in onPause.
        MobclickAgent.onPageStart("ShopTypeActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShopTypeActivity");
        MobclickAgent.onPause(this);
    }
}
