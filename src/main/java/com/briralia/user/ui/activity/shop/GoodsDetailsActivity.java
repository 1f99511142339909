/*
 * Goods detail screen: it reads a goods id from the intent, fetches the detail through
 * GoodsDetailTask, and keeps the result in goods, which collecting, adding to cart, buying and
 * sharing all use. Collect, cart, add-to-cart and buy-now need a session; without one they open
 * LoginActivity with request code 111, and a successful return reloads the detail. Buy-now hands a
 * one-item list to ComfirmOrderActivity under "dataBean". loadImages and initTabs build the image
 * pager and the detail and comment tabs from goods.
 */
package com.briralia.user.ui.activity.shop;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.viewpagerindicator.CirclePageIndicator;
import com.briralia.user.R;
import com.briralia.user.adapter.BasePagerAdapter;
import com.briralia.user.session.SessionStore;
import com.briralia.user.task.AddToCartTask;
import com.briralia.user.task.CollectGoodsTask;
import com.briralia.user.task.GoodsDetailTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.ui.activity.login.LoginActivity;
import com.briralia.user.ui.fragment.item.FragmentItemBean;
import com.briralia.user.ui.fragment.item.FragmentTabContent;
import com.briralia.user.ui.fragment.item.ShopGoodsDetailImg;
import com.briralia.user.ui.fragment.item.ShopGoodsDetailPJ;
import com.briralia.user.utils.CommonUtils;
import com.briralia.user.utils.ImageLoader;
import com.briralia.user.wapi.bean.GoodsBean;

import java.util.ArrayList;

/**
 * 商品详情
 */
public class GoodsDetailsActivity extends BaseActivity implements
		View.OnClickListener {

	/** UI Variable */
	RelativeLayout titleBar;
	RelativeLayout contentLayout;
	ViewPager viewPager;// 图片列表
	CirclePageIndicator pageIndicator;// 图片位置Indicator
	TextView nameText, priceText, originalPriceText, shopNameText,
			goShopText;// 商品信息,原价,商店名称,进入商店
	ImageView shareImage;// 分享按钮
	ImageButton collectButton, cartButton;// 收藏+进入购物车
	/**
	 * Read from the "goodsId" extra in onCreate and used for both the detail request and the
	 * comment tab.
	 */
	String goodsId;// 商品Id
	// //////////////////////////////////////////util Class
	GoodsBean goods;
	BasePagerAdapter pagerAdapter;

	// //////////////////////////////////////////util Variable
	ArrayList<View> pageViews = new ArrayList<>();// viewpager内容集合
	
	ScrollView scrollView;
	LinearLayout bottomLayout;//tab fragment
	Button buyNowButton,addCartButton;
	
	/**
	 * Created when the field is initialized, so it exists before onCreate runs.
	 */
	Handler handler = new GoodsDetailsHandler(this);
	
	/**
	 * 收藏/取消收藏操作
	 */
	private void toggleCollect(boolean isSave) {
		// Both the goods id and the flag come from goods, so the detail must already be loaded.
		CollectGoodsTask task = new CollectGoodsTask(goods.getGoods_id(), isSave);
		task.setTaskCallBack(new FavoriteCallback(this, isSave), this);
		task.executeParallel("");
	}

	/**
	 * 更新收藏状态后修改对应icon
	 * 
	 * @param isFavorite
	 *            收藏状态
	 */
	void updateCollectIcon(boolean isFavorite) {
		// Updates is_attention along with the icon, so the next collect tap reads the new state.
		if (isFavorite) {
			collectButton.setImageResource(R.drawable.coll_true);
			goods.setIs_attention("1");
		} else {
			collectButton.setImageResource(R.drawable.coll_false);
			goods.setIs_attention("0");
		}
	}

	/**
	 * 初始化详情、评价tab
	 */
	final void initTabs() {
		// 内容切换页面
		FragmentTabContent fragment = new FragmentTabContent();
		ArrayList<FragmentItemBean> items;
		FragmentItemBean item;
		// 设置Item
		items = new ArrayList<>();
		// Each tab is a FragmentItemBean that pairs a fragment with its argument bundle and title;
		// the detail tab gets goods_desc, and the comment tab gets goodsId.
		item = new FragmentItemBean();
		// 详情
		ShopGoodsDetailImg detailFragment = new ShopGoodsDetailImg();
		Bundle detailArgs = new Bundle();
		detailArgs.putString("goodsDesc", goods.getGoods_desc());
		item.setBundle(detailArgs);
		item.setFragment(detailFragment);
		item.setTitle("详情");
		items.add(item);
		// 评价
		item = new FragmentItemBean();
		ShopGoodsDetailPJ commentFragment = new ShopGoodsDetailPJ();
		Bundle commentArgs = new Bundle();
		commentArgs.putString("goodsId", goodsId);
		item.setBundle(commentArgs);
		item.setFragment(commentFragment);
		item.setTitle("评价");
		items.add(item);
		fragment.setEnabled(true);
		Bundle tabArgs = new Bundle();
		// The two-item list goes to FragmentTabContent as the serializable argument "list".
		tabArgs.putSerializable("list", items);
		fragment.setArguments(tabArgs);
		// replace swaps out whatever fragment sits in ll_goods_detail_bottom, so a second call
		// installs a fresh tab set instead of adding another.
		this.getSupportFragmentManager().beginTransaction()
				.replace(R.id.ll_goods_detail_bottom, fragment).commit();
	}

	private void initViews() {
		titleBar = (RelativeLayout) findViewById(R.id.titlebar);
		// The title bar is made transparent and its bottom line is hidden.
		titleBar.setBackgroundColor(Color.TRANSPARENT);
		titleBar.findViewById(R.id.bottom_line).setVisibility(View.GONE);
		showLeftButton().setOnClickListener(this);

		scrollView = (ScrollView) findViewById(R.id.scrollView);

		// 内容部分
		contentLayout = (RelativeLayout) findViewById(R.id.rl1);
		
		//底部
		buyNowButton = (Button) findViewById(R.id.btn_buy_now);
		buyNowButton.setOnClickListener(this);
		addCartButton = (Button) findViewById(R.id.btn_add_cart);
		addCartButton.setOnClickListener(this);

		// 收藏
		collectButton = (ImageButton) findViewById(R.id.ibtn_coll);
		collectButton.setOnClickListener(this);

		// 购物车
		cartButton = (ImageButton) findViewById(R.id.ibtn_cart);
		cartButton.setOnClickListener(this);
		
		//tab fragment
		bottomLayout = (LinearLayout) findViewById(R.id.ll_goods_detail_bottom);

		// viewpager
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.cpi_head);

		// 商品信息
		nameText = (TextView) findViewById(R.id.tv_goods_name);
		priceText = (TextView) findViewById(R.id.tv_goods_price);

		originalPriceText = (TextView) findViewById(R.id.tv_yj);
		// 商店
		shopNameText = (TextView) findViewById(R.id.tv_shop_name);
		goShopText = (TextView) findViewById(R.id.tv_goto_shop);

		// 分享
		shareImage = (ImageView) findViewById(R.id.iv_share);
		shareImage.setOnClickListener(this);

		// The adapter is created empty; loadImages gives it its views.
		pagerAdapter = new BasePagerAdapter();
	}

	/**
	 * 加载商品详情
	 */
	private void loadGoodsDetail() {
		GoodsDetailTask task = new GoodsDetailTask(goodsId);
		task.setTaskCallBack(new GoodsDetailsCallback(this), this);
		task.executeParallel("");
	}

	/**
	 * 加载图片
	 */
	final void loadImages() {
		SimpleDraweeView sdv;
		ViewGroup.LayoutParams params;
		// The screen width goes to GoodsImageListener along with each image.
		final int width = CommonUtils.getScreenWidth(this);
		// Clearing first stops repeated calls from stacking pages.
		pageViews.clear();
		// The loop runs exactly once, so the pager holds a single page built from goods_img.
		for (int i = 0; i < 1; i++) {
			sdv = new SimpleDraweeView(this);
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			sdv.setLayoutParams(params);
			ImageLoader.load(Uri.parse(goods.getGoods_img()), sdv,
					new GoodsImageListener(this, width));
			pageViews.add(sdv);
		}
		pagerAdapter.setViews(pageViews);
		viewPager.setAdapter(pagerAdapter);
		pageIndicator.setViewPager(viewPager);
	}

	UMShareListener shareListener = new ShareResultListener(this);

	private void share() {
		if (goods != null) {
			// Offers four share targets and registers the same listener once for each target.
			SHARE_MEDIA[] displaylist = new SHARE_MEDIA[] { SHARE_MEDIA.WEIXIN,
					SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
					SHARE_MEDIA.QZONE };
			new ShareAction(this)
					.setDisplayList(displaylist)
					.withText(goods.getGoods_name())
					.withTitle(goods.getGoods_name())
					.withTargetUrl("http://shop.example/app")
					.withMedia(
							new UMImage(this, BitmapFactory.decodeResource(
									getResources(), R.drawable.sp)))
					.setListenerList(shareListener, shareListener,
							shareListener, shareListener).open();
		}
	}

	/**
	 * 添加进购物车
	 */
	private void addToCart() {
		// Sets quantity to 1 and overwrites goods_price with shop_price on the shared goods object
		// before it is sent.
		goods.setGoods_number("1");
		goods.setGoods_price(goods.getShop_price());
		AddToCartTask task = new AddToCartTask(goods);
		task.setTaskCallBack(new AddToCartCallback(this), this);
		task.executeParallel("");
	}

	private boolean isLoggedIn() {
		// Asks SessionStore each time; the login state is not cached here.
		return SessionStore.isLoggedIn();
	}

	private void goToLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		// onActivityResult matches request code 111.
		startActivityForResult(intent, 111);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is also forwarded to UMShareAPI, which handles results returned from share
		// activities.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		// 登录回调
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 111:
				// After a successful login the detail is fetched again for the new session.
				if (SessionStore.isLoggedIn()) {
					loadGoodsDetail();
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_coll:// 收藏
			if (isLoggedIn()) {
				// goods stays null until the detail request completes, so taps before then do
				// nothing.
				if (goods == null) break; // the detail has not arrived yet
				// Passes true when is_attention is "1", and false when it is null or any other
				// value.
				toggleCollect(goods.getIs_attention() != null
						&& goods.getIs_attention().equals("1"));
			} else {
				goToLogin();
			}
			break;

		case R.id.ibtn_cart:// 进入购物车

			if (isLoggedIn()) {
				Intent intent = new Intent(this, CartActivity.class);
				startActivity(intent);
			} else {
				goToLogin();
			}
			break;

		case R.id.btn_add_cart:// 加入购物车
			if (isLoggedIn()) {
				if (goods == null) break;
				addToCart();
			} else {
				goToLogin();
			}
			break;

		case R.id.iv_share:// 分享
			share();
			break;
		case R.id.btn_buy_now://立即购买
			if (isLoggedIn()) {
				if (goods == null) break;
				final Intent orderIntent = new Intent(this, ComfirmOrderActivity.class);
				ArrayList<GoodsBean> lists = new ArrayList<>();
				// Changes the same goods object, so its quantity stays 1 for a later add-to-cart.
				goods.setGoods_number("1");
				lists.add(goods);
				// ComfirmOrderActivity reads this list in loadIntentData and totals it.
				orderIntent.putExtra("dataBean", lists);
				startActivity(orderIntent);
			} else {
				goToLogin();
			}
			break;
		case R.id.btn_left:
			exitActivity();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_details);
		goodsId = this.getIntent().getStringExtra("goodsId");
		initViews();

		// initViews runs before the request because loadImages and initTabs use the pager,
		// indicator and bottom layout that it looks up.
		loadGoodsDetail();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GoodsDetailsActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GoodsDetailsActivity");
		MobclickAgent.onResume(this);
	}
}
