/*
 * Drives the app's shop screens under Robolectric against the seed goods the server side of
 * ServerTestBase serves. Each test opens the main screen, waits for its five home sections, then
 * follows a button into a goods list and checks the texts its rows show. The walk-through helpers
 * sortsBy and togglesByPrice click the sort buttons in a fixed order. After each click they wait
 * for the latest dialog to close, then compare the grid's row texts with an expected array. Both
 * end with a pull and a tap, and read back the goods id the tap passed to the goods page. Rows are
 * made fresh with getView(i, null, list), so the checks do not depend on which rows are laid out
 * on screen.
 */
package com.briralia.user.ui.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.briralia.user.R;
import com.briralia.user.ServerTestBase;
import com.briralia.user.ui.activity.MainTabActivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shop tab and the goods lists it leads to (jobs J13-J21), against the stand-in server's seed goods. */
@RunWith(RobolectricTestRunner.class)
public class ShopBrowseTest extends ServerTestBase {

	@Test
	public void homeShowsBannersAndSectionsReloadsOnPullAndOpensAGoods() throws Exception {
		// openHome returns only once ll_goods_content holds five sections, so the child indexes
		// used below exist.
		final MainTabActivity home = openHome();
		ViewPager banners = (ViewPager) home.findViewById(R.id.viewPager);
		assertEquals(3, banners.getAdapter().getCount());
		final ViewGroup sections = (ViewGroup) home.findViewById(R.id.ll_goods_content);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < sections.getChildCount(); i++) {
			// Each child of ll_goods_content is one section view carrying its own title and its
			// own goods grid.
			titles.add(text(sections.getChildAt(i), R.id.tv_goods_title));
		}
		assertEquals(Arrays.asList("团购", "促销", "新品", "热卖", "精品"), titles);
		// Section 0's grid shows its goods' prices in the order the seed lists them.
		assertEquals(Arrays.asList("59.00", "39.90", "129.00"), shown(grid(sections.getChildAt(0)), R.id.tv_goods_price));
		assertEquals(4, grid(sections.getChildAt(2)).getAdapter().getCount());

		// The old banner adapter and first section view are kept so the wait can tell a rebuilt
		// screen from the one already shown; a matching count alone would pass without any reload.
		final Object oldBanners = banners.getAdapter();
		final View oldFirst = sections.getChildAt(0);
		final SwipeRefreshLayout refresh = (SwipeRefreshLayout) home.findViewById(R.id.swipeRefreshLayout);
		pull(refresh);
		waitUntil("home reloaded", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// All three must hold: a new banner adapter, five sections again rather than five
				// more added, and a new first section view.
				return ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter() != oldBanners
						&& sections.getChildCount() == 5 && sections.getChildAt(0) != oldFirst;
			}
		});
		// Still three pages after the reload, so the banners were replaced rather than added to.
		assertEquals(3, banners.getAdapter().getCount());
		// The screen's reload handler must have turned off the refreshing state that pull turned
		// on.
		assertFalse(refresh.isRefreshing());

		AdapterView<?> hot = grid(sections.getChildAt(3));
		// Position and id are both 1, the second goods of section 3 (热卖), which should start the
		// goods page for id "3".
		hot.performItemClick(hot.getAdapter().getView(1, null, hot), 1, 1);
		assertEquals("3", startedGoodsId(home));
	}

	@Test
	public void moreListOfASectionSortsByEachOrder() throws Exception {
		MainTabActivity home = openHome();
		ViewGroup sections = (ViewGroup) home.findViewById(R.id.ll_goods_content);
		// Section 3's "more" link opens the full list for that section, titled with the section's
		// name.
		sections.getChildAt(3).findViewById(R.id.tv_more).performClick();
		MoreGoodsActivity more = openNext(home, MoreGoodsActivity.class);
		assertEquals("热卖", text(more.getWindow().getDecorView(), R.id.title_center_txt));
		// The last argument is the id of the first row once prices run low to high: 45.00 here.
		sortsBy(more, new String[] {"59.00", "88.00", "45.00"}, new String[] {"1200", "410", "320"},
				new String[] {"88.00", "59.00", "45.00"}, "6");
	}

	@Test
	public void searchNeedsAKeywordThenSortsItsResults() throws Exception {
		MainTabActivity home = openHome();
		home.findViewById(R.id.rl_search_goods).performClick();
		SearchGoodsActivity search = openNext(home, SearchGoodsActivity.class);
		EditText keyword = (EditText) search.findViewById(R.id.title_center_et);
		// With the keyword field still empty, the search action only shows a toast asking for a
		// keyword.
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());

		keyword.setText("装");
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Id "4" belongs to the 39.90 goods, which comes first once prices run low to high.
		sortsBy(search, new String[] {"59.00", "39.90", "45.00"}, new String[] {"1200", "870", "320"},
				new String[] {"59.00", "45.00", "39.90"}, "4");
	}

	@Test
	public void categoriesShowTheirGoods() {
		MainTabActivity home = openHome();
		home.findViewById(R.id.tv_goods_type).performClick();
		ShopTypeActivity types = openNext(home, ShopTypeActivity.class);
		assertEquals("商品分类", text(types.getWindow().getDecorView(), R.id.title_center_txt));
		final AdapterView<?> menu = (AdapterView<?>) types.findViewById(R.id.lv_type_menu);
		final AdapterView<?> goods = (AdapterView<?>) types.findViewById(R.id.gv_type_goods);
		// The goods grid loads after the screen opens, so it is awaited before the menu is read.
		waitForShown(goods, R.id.tv_goods_name, "东北有机大米 5kg", "云南普洱茶饼 357g", "每日坚果礼盒 30袋");
		assertEquals(Arrays.asList("食品饮料", "家居日用", "数码电器"), shown(menu, R.id.tv_type_name));

		// Choosing menu row 2 (数码电器) reloads the goods grid with that category's three goods.
		menu.performItemClick(menu.getAdapter().getView(2, null, menu), 2, 2);
		waitForShown(goods, R.id.tv_goods_name, "无线蓝牙耳机", "电热水壶 1.7L", "智能运动手环");
		goods.performItemClick(goods.getAdapter().getView(1, null, goods), 1, 1);
		// Row 1 of the reloaded grid is the goods with id "8".
		assertEquals("8", startedGoodsId(types));
	}

	@Test
	public void goldShopListsItsGoodsSortsThemAndOpensOne() throws Exception {
		MainTabActivity home = openHome();
		home.findViewById(R.id.tv_gold_shop).performClick();
		GoldShopActivity gold = openNext(home, GoldShopActivity.class);
		assertEquals("金币商城", text(gold.getWindow().getDecorView(), R.id.title_center_txt));
		// In the gold shop, rb2 is the price toggle, so its label shows the currency instead of a
		// plain price.
		assertEquals("金币", text(gold.getWindow().getDecorView(), R.id.rb2));
		// Id "5" is the first row in newest-first order, which is the order the pull and tap act
		// on.
		togglesByPrice(gold, new String[] {"600", "1200", "450"}, new String[] {"1200", "600", "450"},
				new String[] {"1200", "450", "600"}, "5");
	}

	@Test
	public void pointsShopListsItsGoodsSortsThemAndOpensOne() throws Exception {
		MainTabActivity home = openHome();
		home.findViewById(R.id.tv_score_shop).performClick();
		ScoreShopActivity score = openNext(home, ScoreShopActivity.class);
		assertEquals("积分商城", text(score.getWindow().getDecorView(), R.id.title_center_txt));
		// Same walk-through as the gold shop, with the points shop's own prices; "2" is its newest
		// goods.
		assertEquals("积分", text(score.getWindow().getDecorView(), R.id.rb2));
		togglesByPrice(score, new String[] {"600", "900", "400"}, new String[] {"900", "600", "400"},
				new String[] {"900", "400", "600"}, "2");
	}

	/**
	 * The list through the four sort orders, as the seed's prices and sales order it: 综合 as listed, 销量 most
	 * sold first, 价格 high to low then again low to high; a pull reloads in the current order; a tap opens that
	 * goods.
	 */
	private static void sortsBy(Activity screen, String[] listed, String[] mostSold, String[] dearest, String cheapestId)
			throws Exception {
		AdapterView<?> grid = (AdapterView<?>) screen.findViewById(R.id.gridView);
		waitForShown(grid, R.id.tv_goods_price, listed);
		// On these screens rb2 orders by sales, which is checked through each row's tv_month_sale
		// text.
		screen.findViewById(R.id.rb2).performClick();
		waitForShown(grid, R.id.tv_month_sale, mostSold);
		// rb3 is the price order; each click on it flips the direction.
		TextView price = (TextView) screen.findViewById(R.id.rb3);
		price.performClick();
		waitForShown(grid, R.id.tv_goods_price, dearest);
		// Index 2 of getCompoundDrawables is the right-hand drawable; the first click sorts high
		// to low and shows red_down there.
		assertEquals(R.drawable.red_down, shadowOf(price.getCompoundDrawables()[2]).getCreatedFromResId());
		price.performClick();
		// Arrays.asList writes through to the array it wraps, so the array is cloned before
		// reversing; otherwise the caller's dearest array would be reordered too. For example
		// {"88.00", "59.00", "45.00"} becomes {"45.00", "59.00", "88.00"}.
		List<String> cheapest = Arrays.asList(dearest.clone());
		Collections.reverse(cheapest);
		String[] ascending = cheapest.toArray(new String[0]);
		waitForShown(grid, R.id.tv_goods_price, ascending);
		// The second click sorts low to high and swaps the arrow to red_up.
		assertEquals(R.drawable.red_up, shadowOf(price.getCompoundDrawables()[2]).getCreatedFromResId());

		SwipeRefreshLayout refresh = (SwipeRefreshLayout) screen.findViewById(R.id.swipeRefreshLayout);
		pull(refresh);
		// The pull must reload in the order last chosen, still low to high.
		waitForShown(grid, R.id.tv_goods_price, ascending);
		assertFalse(refresh.isRefreshing());

		// After the ascending sort, row 0 is the cheapest goods, whose id the caller passes as
		// cheapestId.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		assertEquals(cheapestId, startedGoodsId(screen));
	}

	/**
	 * A gold-coin or points shop's goods as listed; its price toggle orders them dearest first, then cheapest first;
	 * 时间 newest first, which a pull keeps; a tap opens that goods.
	 */
	private static void togglesByPrice(Activity shop, String[] listed, String[] dearest, String[] newest, String newestId)
			throws Exception {
		AdapterView<?> grid = (AdapterView<?>) shop.findViewById(R.id.gridView);
		waitForShown(grid, R.id.tv_goods_price, listed);
		// Unlike sortsBy's screens, these shops use rb2 for price and rb3 for time.
		TextView price = (TextView) shop.findViewById(R.id.rb2);
		price.performClick();
		waitForShown(grid, R.id.tv_goods_price, dearest);
		// The second click reverses the order: the gold shop's {"1200", "600", "450"} becomes
		// {"450", "600", "1200"}.
		price.performClick();
		List<String> cheapest = Arrays.asList(dearest.clone());
		Collections.reverse(cheapest);
		waitForShown(grid, R.id.tv_goods_price, cheapest.toArray(new String[0]));
		shop.findViewById(R.id.rb3).performClick();
		waitForShown(grid, R.id.tv_goods_price, newest);

		SwipeRefreshLayout refresh = (SwipeRefreshLayout) shop.findViewById(R.id.swipeRefreshLayout);
		pull(refresh);
		// A pull keeps newest-first rather than falling back to the listed order.
		waitForShown(grid, R.id.tv_goods_price, newest);
		assertFalse(refresh.isRefreshing());
		// Row 0 in newest-first order is the goods whose id the caller passes as newestId.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		assertEquals(newestId, startedGoodsId(shop));
	}

	/** The main screen (shop tab) once its home sections have loaded. */
	private static MainTabActivity openHome() {
		// An empty Intent is enough, since the main screen opens on the shop tab by default here.
		final MainTabActivity home = open(MainTabActivity.class, new Intent());
		waitUntil("home sections", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Five is the number of home sections the seed gives, as the first test's title
				// list shows.
				return ((ViewGroup) home.findViewById(R.id.ll_goods_content)).getChildCount() == 5;
			}
		});
		return home;
	}

	/** What a user's pull ends in: the layout's refresh listener is called. */
	private static void pull(SwipeRefreshLayout layout) throws Exception {
		// SwipeRefreshLayout has a setter for its listener but no getter, so the private mListener
		// field is read by reflection; a differently named field in the library would make this
		// throw NoSuchFieldException.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		// setRefreshing(true) does not call the listener itself; it sets the state a real pull
		// leaves, so callers can check that the screen turns it off again.
		layout.setRefreshing(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
	}

	/** The goods id the screen's last started goods page was given. */
	private static String startedGoodsId(Activity from) {
		// getNextStartedActivity takes the next started Intent from the shadow's queue, so each
		// call reads one start only.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
		return next.getStringExtra("goodsId");
	}

	private static AdapterView<?> grid(View section) {
		return (AdapterView<?>) section.findViewById(R.id.gv_goods);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The text each row of the list shows in its view textId. */
	private static List<String> shown(AdapterView<?> list, int textId) {
		List<String> l = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter inflate and fill a new row for each position.
			l.add(text(list.getAdapter().getView(i, null, list), textId));
		}
		return l;
	}

	private static void waitForShown(AdapterView<?> list, int textId, String... expected) {
		// The screens' loads show a dialog while they run, so its closing is taken as the sign
		// that the new rows are in the adapter.
		waitUntil("tasks done", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !ShadowDialog.getLatestDialog().isShowing();
			}
		});
		assertEquals(Arrays.asList(expected), shown(list, textId));
	}
}
