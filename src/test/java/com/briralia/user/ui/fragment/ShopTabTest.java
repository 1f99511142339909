package com.briralia.user.ui.fragment;

import static org.junit.Assert.assertEquals;

import com.briralia.user.R;
import com.briralia.user.ServerTestBase;
import com.briralia.user.task.FirstPicTask;
import com.briralia.user.task.FirstTask;
import com.briralia.user.ui.activity.MainTabActivity;
import com.briralia.user.wapi.bean.GoodsBean;
import com.briralia.user.wapi.bean.IndexGoodsBean;
import com.briralia.user.wapi.bean.PicBean;

import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** J5 on the shop tab: two blocks that both hold a section of one kind (seed: hot goods 1, 3, 6), and banners that arrive late. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest extends ServerTestBase {

	@Test
	public void twoBlocksWithHotGoodsEachShowTheirOwn() {
		MainTabActivity main = openTab(R.id.tab_shop);
		ShopFragment shop = (ShopFragment) main.getSupportFragmentManager().getFragments().get(0);
		ArrayList<IndexGoodsBean> blocks = data(new FirstTask());
		IndexGoodsBean second = new IndexGoodsBean();
		second.setIsshow("1");
		ArrayList<GoodsBean> hot = new ArrayList<>(blocks.get(0).getGoods_hot());
		Collections.reverse(hot);
		second.setGoods_hot(hot);
		blocks.add(second);
		// handed on as ShopGoodsCallback hands on the server's reply
		Bundle bundle = new Bundle();
		bundle.putSerializable("taskData", blocks);
		Message msg = shop.handler.obtainMessage(2);
		msg.setData(bundle);
		msg.sendToTarget();
		ShadowLooper.idleMainLooper();

		// sections: block 1's 团购, 促销, 新品, 热卖, 精品, then block 2's 热卖
		ViewGroup sections = (ViewGroup) main.findViewById(R.id.ll_goods_content);
		assertEquals(6, sections.getChildCount());
		GridView first = (GridView) sections.getChildAt(3).findViewById(R.id.gv_goods);
		GridView last = (GridView) sections.getChildAt(5).findViewById(R.id.gv_goods);
		assertEquals("1", ((GoodsBean) first.getAdapter().getItem(0)).getGoods_id());
		assertEquals("6", ((GoodsBean) last.getAdapter().getItem(0)).getGoods_id());
	}

	@Test
	public void bannersThatArriveAfterTheAppLeftAreLetGo() {
		ActivityController<MainTabActivity> app = Robolectric.buildActivity(MainTabActivity.class).setup();
		waitForTasks();
		ShopFragment shop = (ShopFragment) app.get().getSupportFragmentManager().getFragments().get(0);
		app.pause().stop().destroy();
		// the banners of a pull made just before, handed on as ShopBannerCallback hands them on
		ArrayList<PicBean> pics = data(new FirstPicTask());
		Bundle bundle = new Bundle();
		bundle.putSerializable("taskData", pics);
		Message msg = shop.handler.obtainMessage(1);
		msg.setData(bundle);
		msg.sendToTarget();
		ShadowLooper.idleMainLooper();
		waitForTasks();
	}
}
