/*
 * Builds the shop tab: a swipe-refresh layout set to refresh on creation, a banner pager, links to
 * the category, gold, score and search screens, and a container filled with goods sections. A
 * refresh runs two tasks in turn: loadBannerPics fetches banners, ShopBannerCallback and
 * ShopHandler message 1 show them and call loadIndexGoods, and that result comes back as message 2
 * to rebuild the sections. Views, lists and adapters are package fields read and replaced by the
 * listener, callback and handler classes, so their values can change outside this class. Clicks on
 * the four links go through one switch.
 */
package com.briralia.user.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;
import com.briralia.user.R;
import com.briralia.user.adapter.BasePagerAdapter;
import com.briralia.user.adapter.ShopGoodsAdapter2;
import com.briralia.user.task.FirstPicTask;
import com.briralia.user.task.FirstTask;
import com.briralia.user.ui.activity.shop.GoldShopActivity;
import com.briralia.user.ui.activity.shop.ScoreShopActivity;
import com.briralia.user.ui.activity.shop.SearchGoodsActivity;
import com.briralia.user.ui.activity.shop.ShopTypeActivity;
import com.briralia.user.utils.CommonUtils;
import com.briralia.user.utils.ImageLoader;
import com.briralia.user.wapi.bean.GoodsBean;
import com.briralia.user.wapi.bean.IndexGoodsBean;
import com.briralia.user.wapi.bean.PicBean;
import com.briralia.user.weight.AutoSwipeRefreshLayout;

import java.util.ArrayList;

/**
 * 商城
 */

public class ShopFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    RelativeLayout searchLayout;//搜索
    LinearLayout goodsContainer;//商品分类

    RelativeLayout headPicLayout;//轮播图布局
    ViewPager bannerPager;
    CirclePageIndicator bannerIndicator;
    AutoSwipeRefreshLayout refreshLayout;

    TextView goodsTypeText;//全部分类
    TextView goldShopText;//金币商城
    TextView scoreShopText;//积分商城

    /**
     * Loaded from R.array.indexGoodsType; showGoodsSections reads indexes 0 to 4, so the array
     * needs at least five entries.
     */
    String[] goodsTypeNames;

    BasePagerAdapter bannerAdapter;
    /**
     * Cleared at the start of each banner load and then replaced by ShopHandler with the fetched
     * list object.
     */
    ArrayList<PicBean> bannerPics = new ArrayList<>();
    /**
     * One SimpleDraweeView per banner, rebuilt on every showBanners call.
     */
    ArrayList<View> bannerViews = new ArrayList<>();

    /**
     * Blocks from the goods task; each block can carry any of the five kinds and an isshow flag.
     */
    ArrayList<IndexGoodsBean> indexGoods = new ArrayList<>();

    //五种商品
    ArrayList<GoodsBean> groupBuyGoods = new ArrayList<>();
    /**
     * These lists start empty and are given to the adapters in bindViews; showGoodsSections later
     * points the fields at each block's lists in turn.
     */
    ArrayList<GoodsBean> promotionGoods = new ArrayList<>();
    ArrayList<GoodsBean> hotGoods = new ArrayList<>();
    ArrayList<GoodsBean> newGoods = new ArrayList<>();
    ArrayList<GoodsBean> bestGoods = new ArrayList<>();

    /**
     * addGoodsSection inflates a fresh section layout whenever the view passed is null and does
     * not store the inflated view back in these fields.
     */
    View groupBuyView;
    View promotionView;
    View hotGoodsView;
    View newGoodsView;
    View bestGoodsView;

    ShopGoodsAdapter2 groupBuyAdapter;
    ShopGoodsAdapter2 promotionAdapter;
    ShopGoodsAdapter2 hotAdapter;
    ShopGoodsAdapter2 newAdapter;
    ShopGoodsAdapter2 bestAdapter;

    /**
     * Built in the field initializer, so it binds to the looper of the thread that constructs the
     * fragment; both shop task callbacks reach the views through it.
     */
    Handler handler = new ShopHandler(this);

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        bindViews(rootView);
    }

    /**
     * Finds the views, wires click and refresh listeners, creates the five section adapters and
     * draws the banner pager from whatever bannerPics holds, which is empty on a new fragment, so
     * the pager has no pages until the banner result arrives.
     */
    private void bindViews(View rootView) {
        goodsTypeText = (TextView) rootView.findViewById(R.id.tv_goods_type);
        goodsTypeText.setOnClickListener(this);

        goldShopText = (TextView) rootView.findViewById(R.id.tv_gold_shop);
        goldShopText.setOnClickListener(this);

        scoreShopText = (TextView) rootView.findViewById(R.id.tv_score_shop);
        scoreShopText.setOnClickListener(this);

        refreshLayout = (AutoSwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.default_color, R.color.default_color_dark);
        refreshLayout.setSize(SwipeRefreshLayout.LARGE);
        refreshLayout.setOnRefreshListener(new ShopRefreshListener(this));
        refreshLayout.autoRefresh();

        headPicLayout = (RelativeLayout) rootView.findViewById(R.id.rl_head_pic);
        bannerPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        bannerIndicator = (CirclePageIndicator) rootView.findViewById(R.id.cpi_head);

        searchLayout = (RelativeLayout) rootView.findViewById(R.id.rl_search_goods);
        searchLayout.setOnClickListener(this);

        goodsContainer = (LinearLayout) rootView.findViewById(R.id.ll_goods_content);
        goodsTypeNames = getResources().getStringArray(R.array.indexGoodsType);

        groupBuyAdapter = new ShopGoodsAdapter2(getActivity());
        groupBuyAdapter.setItems(groupBuyGoods);
        promotionAdapter = new ShopGoodsAdapter2(getActivity());
        promotionAdapter.setItems(promotionGoods);
        hotAdapter = new ShopGoodsAdapter2(getActivity());
        hotAdapter.setItems(hotGoods);
        newAdapter = new ShopGoodsAdapter2(getActivity());
        newAdapter.setItems(newGoods);
        bestAdapter = new ShopGoodsAdapter2(getActivity());
        bestAdapter.setItems(bestGoods);

        showBanners();
    }

    /**
     * Sets up one section layout with its title, a "more" link carrying goodsType, and a grid of
     * the given goods, then appends it to goodsContainer. goodsView is a local copy, so inflating
     * here does not change the caller's field.
     */
    private void addGoodsSection(ArrayList<GoodsBean> goods, String title, ShopGoodsAdapter2 adapter, View goodsView, int goodsType) {
        if (goodsView == null) {
            goodsView = getActivity().getLayoutInflater().inflate(R.layout.layout_index_goods, null);
        }
        TextView titleView = (TextView) goodsView.findViewById(R.id.tv_goods_title);
        titleView.setText(title);

        TextView moreText = (TextView) goodsView.findViewById(R.id.tv_more);
        moreText.setOnClickListener(new MoreGoodsClickListener(this, goodsType, title));

        GridView goodsGrid = (GridView) goodsView.findViewById(R.id.gv_goods);
        // A kind's adapter that already shows an earlier block's section is not shared.
        if (adapter.getCount() > 0) adapter = new ShopGoodsAdapter2(getActivity());
        goodsGrid.setAdapter(adapter);
        // The click listener gets the same list the grid's adapter shows, so positions line up.
        goodsGrid.setOnItemClickListener(new GoodsItemClickListener(this, goods));

        // Items are set after setAdapter, on whichever adapter was chosen above.
        adapter.setItems(goods);
        // Sections are appended in call order, so the screen follows the order of calls in
        // showGoodsSections.
        goodsContainer.addView(goodsView);
    }

    //加载轮播图
    final void loadBannerPics() {
        // The spinner is turned on here so a load started from code shows it too;
        // ShopBannerCallback and ShopGoodsCallback turn it off.
        refreshLayout.setRefreshing(true);
        bannerPics.clear();

        FirstPicTask task = new FirstPicTask();
        task.setTaskCallBack(new ShopBannerCallback(this), getContext());
        task.executeParallel("");
    }

    //显示轮播图
    final void showBanners() {
        // Rebuilds the banner pages: each picture's ad_code is parsed as a URI and loaded into a
        // new SimpleDraweeView with its own size listener, and a new adapter replaces the old one.
        // An empty bannerPics leaves a pager with no pages.
        bannerViews.clear();

        int screenWidth = CommonUtils.getScreenWidth(getActivity());
        // Reset on every call, even when an earlier image had already set the ratio height.
        headPicLayout.getLayoutParams().height = 500;//默认高度，图片加载完成后按比例调整

        for (int i = 0; i < bannerPics.size(); i++) {
            SimpleDraweeView draweeView = new SimpleDraweeView(getActivity());
            Uri uri = Uri.parse(bannerPics.get(i).getAd_code());
            // screenWidth is measured once and shared by every listener, so all banners are sized
            // against the same width.
            ImageLoader.load(uri, draweeView, new BannerSizeListener(this, screenWidth));
            bannerViews.add(draweeView);
        }

        bannerAdapter = new BasePagerAdapter();
        bannerAdapter.setViews(bannerViews);

        bannerPager.setAdapter(bannerAdapter);
        // The indicator is bound again because the pager's adapter was just replaced.
        bannerIndicator.setViewPager(bannerPager);
    }

    //加载商品板块
    final void loadIndexGoods() {
        // Called by ShopHandler after the banners are shown; the result comes back through
        // ShopGoodsCallback as message 2.
        FirstTask task = new FirstTask();
        task.setTaskCallBack(new ShopGoodsCallback(this), getContext());
        task.executeParallel("");
    }

    //显示商品板块
    final void showGoodsSections() {
        // Clears the container and, for each block whose isshow equals "1", adds one section per
        // non-empty kind in the fixed order group buy, promotion, new, hot, best. Two shown
        // blocks, the first with hot and new goods and the second with only best goods, give three
        // sections: new, hot, best. equals is called on getIsshow(), so a null flag throws.
        goodsContainer.removeAllViews();

        for (int i = 0; i < indexGoods.size(); i++) {
            IndexGoodsBean bean = indexGoods.get(i);
            // The five fields are reassigned for each block, so after the loop they hold the last
            // block's lists, null included.
            groupBuyGoods = bean.getGroup_buy();
            promotionGoods = bean.getGoods_promotion();
            hotGoods = bean.getGoods_hot();
            newGoods = bean.getGoods_new();
            bestGoods = bean.getGoods_best();

            // A block whose isshow is anything but "1" adds no sections.
            if (bean.getIsshow().equals("1")) {
                //团购
                if (groupBuyGoods != null && groupBuyGoods.size() > 0) {
                    // The last argument is the kind code for the more-goods screen and differs
                    // from the title index: new goods use title 2 but code 5, hot goods title 3
                    // but code 2.
                    addGoodsSection(groupBuyGoods, goodsTypeNames[0], groupBuyAdapter, groupBuyView, 1);
                }

                //促销
                if (promotionGoods != null && promotionGoods.size() > 0) {
                    addGoodsSection(promotionGoods, goodsTypeNames[1], promotionAdapter, promotionView, 3);
                }

                //新品
                if (newGoods != null && newGoods.size() > 0) {
                    addGoodsSection(newGoods, goodsTypeNames[2], newAdapter, newGoodsView, 5);
                }

                //热卖
                if (hotGoods != null && hotGoods.size() > 0) {
                    addGoodsSection(hotGoods, goodsTypeNames[3], hotAdapter, hotGoodsView, 2);
                }

                //精品
                if (bestGoods != null && bestGoods.size() > 0) {
                    addGoodsSection(bestGoods, goodsTypeNames[4], bestAdapter, bestGoodsView, 4);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired under the same name: started on resume, ended on pause.
        MobclickAgent.onPageStart("ShopFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShopFragment");
    }

    @Override
    public void onClick(View v) {
        // Only the four views registered in bindViews are given this listener, and each of their
        // ids has a case.
        Intent intent = new Intent();
        Class activityClass = null;
        switch (v.getId()) {
            case R.id.tv_goods_type:
                activityClass = ShopTypeActivity.class;
                break;
            case R.id.tv_gold_shop:
                activityClass = GoldShopActivity.class;
                break;
            case R.id.tv_score_shop:
                activityClass = ScoreShopActivity.class;
                break;
            case R.id.rl_search_goods:
                activityClass = SearchGoodsActivity.class;
                break;
            default:
                break;
        }
        intent.setClass(getActivity(), activityClass);
        startActivity(intent);
    }

    /**
     * Left empty; the goods grids use GoodsItemClickListener instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
