/*
 * Shows the franchise shop summary. onCreate sets up the title bar, starts an ActionTask for the
 * personal counts and then creates the ShopInfoHandler, and a message with what 1 on that handler
 * runs bindData. bindData fills the sales totals and builds three expandable menus (friends,
 * rebates, commissions) from personalBean, myBonus and personalBuyBonus, plus headers for three
 * single rows. The toggle listeners expand or collapse each menu with a StretchAnimation from
 * createStretchAnimation, and loadMyBonus and loadPersonalBuy fetch the bonus figures through
 * their own callbacks.
 */
package com.briralia.user.ui.activity.jmshop;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.loader.MyBonusFetcher;
import com.briralia.user.loader.PersonalFetcher;
import com.briralia.user.task.ActionTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.utils.AnimationEndListener;
import com.briralia.user.utils.CommonUtils;
import com.briralia.user.utils.StretchAnimation;
import com.briralia.user.wapi.bean.MyBonusBean;
import com.briralia.user.wapi.bean.PersonalBean;

/**
 * 加盟店系统
 */
public class JmShopActivity extends BaseActivity implements View.OnClickListener, AnimationEndListener {

    TextView totalSaleView;
    TextView totalSalePriceView;

    LinearLayout myFriendsMenu;
    LinearLayout rebateMenu;
    LinearLayout commissionMenu;

    /**
     * The ll_more_menu container of each group, filled with rows by addMenuItem and shown or
     * hidden by the toggle listeners.
     */
    LinearLayout myFriendsMoreMenu;
    LinearLayout rebateMoreMenu;
    LinearLayout commissionMoreMenu;

    /**
     * Each is null until its menu is first expanded, then built and reused from then on.
     */
    StretchAnimation myFriendsAnimation;
    StretchAnimation rebateAnimation;
    StretchAnimation commissionAnimation;

    /**
     * bindData reads personalBean and myBonus directly, so both must be set before it runs; a null
     * personalBuyBonus is shown as 0.
     */
    PersonalBean personalBean;
    MyBonusBean personalBuyBonus;
    MyBonusBean myBonus;

    /**
     * This screen's own, so a later JmShopActivity does not take its refresh.
     */
    Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jm_shop);

        initViews();
        loadPersonalData();

        // Messages with what 1 on this handler run bindData.
        handler = new ShopInfoHandler(this);
    }

    private void initViews() {
        setCenterTitle("加盟店");

        totalSaleView = (TextView) findViewById(R.id.tv_total_sale);
        totalSalePriceView = (TextView) findViewById(R.id.tv_total_sale_price);

        // showLeftButton returns btn_left, and onClick turns a click on it into exitActivity.
        showLeftButton().setOnClickListener(this);
    }

    final void bindData() {
        // An empty amount is shown as ￥0; any other string is shown after the ￥ sign as given.
        totalSaleView.setText("￥" + (TextUtils.isEmpty(personalBean.getShow()) ? 0 : personalBean.getShow()));
        totalSalePriceView.setText("￥" + (TextUtils.isEmpty(personalBean.getCharge()) ? 0 : personalBean.getCharge()));

        // The menu groups share one layout, so each row container and menu header is found inside
        // its own group by the same ids, ll_more_menu and ll_menu.
        ViewGroup group = (ViewGroup) findViewById(R.id.myMy);
        myFriendsMoreMenu = ((LinearLayout) group.findViewById(R.id.ll_more_menu));
        myFriendsMenu = ((LinearLayout) group.findViewById(R.id.ll_menu));
        setMenuHeader(group, "我的盟友", R.drawable.icon_my_my);
        // addMenuItem appends, so each bindData call adds a fresh set of rows to these menus.
        addMenuItem(myFriendsMoreMenu, "一级股东" + personalBean.getFirst() + "人", new PartnerListLevelOneListener(this));
        addMenuItem(myFriendsMoreMenu, "二级股东" + personalBean.getSecond() + "人", new PartnerListLevelTwoListener(this));
        addMenuItem(myFriendsMoreMenu, "三级股东" + personalBean.getThird() + "人", new PartnerListLevelThreeListener(this));

        myFriendsMenu.setOnClickListener(new ToggleVisibilityListener(this));

        ViewGroup g = (ViewGroup) findViewById(R.id.wdfh);
        rebateMoreMenu = ((LinearLayout) g.findViewById(R.id.ll_more_menu));
        rebateMenu = ((LinearLayout) g.findViewById(R.id.ll_menu));
        setMenuHeader(g, "我的分红", R.drawable.icon_my_fh);
        addMenuItem(rebateMoreMenu, "未付款订单分红￥" + myBonus.getWeizhifu(), new UnpaidRebateListener(this));
        addMenuItem(rebateMoreMenu, "已付款订单分红￥" + myBonus.getYifukuan(), new PaidRebateListener(this));
        addMenuItem(rebateMoreMenu, "已收货订单分红￥" + myBonus.getYishouhuo(), new ReceivedRebateListener(this));
        addMenuItem(rebateMoreMenu, "可提现余额￥" + myBonus.getDeduct(), new WithdrawableBalanceListener(this));

        rebateMenu.setOnClickListener(new RebateToggleListener(this));

        g = (ViewGroup) findViewById(R.id.grgmcf);
        commissionMoreMenu = ((LinearLayout) g.findViewById(R.id.ll_more_menu));
        commissionMenu = ((LinearLayout) g.findViewById(R.id.ll_menu));
        setMenuHeader(g, "个人购买分成", R.drawable.icon_grbuyfc);
        // personalBuyBonus may still be null here, and each of its amounts then reads ￥0.
        addMenuItem(commissionMoreMenu, "未付款订单佣金￥" + (personalBuyBonus != null ? personalBuyBonus.getWeizhifu() : "0"), new UnpaidCommissionListener(this));
        addMenuItem(commissionMoreMenu, "已付款订单佣金￥" + (personalBuyBonus != null ? personalBuyBonus.getYifukuan() : "0"), new PaidCommissionListener(this));
        addMenuItem(commissionMoreMenu, "已收货订单佣金￥" + (personalBuyBonus != null ? personalBuyBonus.getYishouhuo() : "0"), new ReceivedCommissionListener(this));

        commissionMenu.setOnClickListener(new CommissionToggleListener(this));

        // The withdrawal and shop-name groups get only a header; no click listener is set on them
        // here.
        g = (ViewGroup) findViewById(R.id.sqtx);
        setMenuHeader(g, "申请提现", R.drawable.icon_sqtx);

        g = (ViewGroup) findViewById(R.id.xqdpmc);
        setMenuHeader(g, "修改店铺名称", R.drawable.icon_update_shop_name);

        g = (ViewGroup) findViewById(R.id.hyxfph);
        // The whole member ranking group is clickable and opens UserRankActivity.
        g.setOnClickListener(new OpenUserRankListener(this));
        setMenuHeader(g, "会员消费排行", R.drawable.icon_paihang);
    }

    final void loadMyBonus() {
        // Both bonus loads use MyBonusFetcher and differ only in the action name, myBonus or
        // personalBuy, and in the callback that takes the result.
        ActionTask task = new ActionTask("myBonus", new MyBonusFetcher(), "Personal");
        task.setTaskCallBack(new BonusInfoCallback(this), this);
        task.executeParallel("");
    }

    final void loadPersonalBuy() {
        ActionTask task = new ActionTask("personalBuy", new MyBonusFetcher(), "Personal");
        task.setTaskCallBack(new BonusRefreshCallback(this), this);
        task.executeParallel("");
    }


    private void loadPersonalData() {
        ActionTask task = new ActionTask("personalCount", new PersonalFetcher(), "Personal");
        task.setTaskCallBack(new PersonalInfoCallback(this), this);
        task.executeParallel("");
    }

    private void setMenuHeader(ViewGroup menuheader, String title, int imgRes) {
        TextView tvTitle = (TextView) menuheader.findViewById(R.id.tv_left);
        Drawable titleDrawable = getResources().getDrawable(imgRes);
        // The icon sits left of the header text at its own intrinsic size.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(titleDrawable, null, null, null);
        tvTitle.setText(title);
    }

    private void addMenuItem(ViewGroup moreMenu, String title, View.OnClickListener listener) {
        // Each row is 40dp high with a 37dp left inset. Sizes go through dpToPx, so they
        // scale with screen density.
        LinearLayout.LayoutParams menuItemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(this, 40));
        menuItemLayoutParams.gravity = Gravity.CENTER_VERTICAL;

        TextView menuItem = new TextView(this);
        menuItem.setTextSize(13);
        menuItem.setTextColor(getResources().getColor(R.color.orderConfirmGoodsNameColor));
        menuItem.setPadding(CommonUtils.dpToPx(this, 37), CommonUtils.dpToPx(this, 10), CommonUtils.dpToPx(this, 10), CommonUtils.dpToPx(this, 10));
        menuItem.setText(title);
        menuItem.setBackground(getResources().getDrawable(R.drawable.mine_menu_bg));
        menuItem.setClickable(true);
        menuItem.setLayoutParams(menuItemLayoutParams);
        menuItem.setOnClickListener(listener);

        // Each row is preceded by a 1px line in the cut_line colour, so n rows add 2n children to
        // the menu.
        View devide = new View(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        devide.setLayoutParams(layoutParams);
        devide.setBackgroundColor(getResources().getColor(R.color.cut_line));
        moreMenu.addView(devide);
        moreMenu.addView(menuItem);
    }

    StretchAnimation createStretchAnimation(View view) {
        // Measuring with 0 specs (unspecified) gives the menu's full content height, which is
        // passed to StretchAnimation; it is taken once, after the rows were added, so rows added
        // later are not counted.
        view.measure(0, 0);
        Log.e("====", "" + view.getMeasuredHeight());
        StretchAnimation animation = new StretchAnimation(view.getMeasuredHeight(), 0, StretchAnimation.TYPE.vertical, 500);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        // This activity is the end listener, and its animationEnd does nothing.
        animation.setAnimationEndListener(this);
        return animation;
    }


    @Override
    public void animationEnd(View view) {

    }

    @Override
    public void onClick(View v) {
        // Only the left button is handled; other ids fall through.
        switch (v.getId()) {
            case R.id.btn_left:
                exitActivity();
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end bracket this screen for the analytics library, beside the session
        // timing calls.
        MobclickAgent.onPageStart("JmShopActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("JmShopActivity");
        MobclickAgent.onPause(this);
    }

}
