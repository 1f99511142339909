/*
 * Profile tab: shows the user's name, avatar, gold, balance, points and a red-packet entry, builds
 * its menu rows in code, and routes taps to the related screens or to logout. User data is fetched
 * by PersonalFirstTask when the view is created, after a result with request code 222, and on
 * resume when the session marks a changed image, with MineUserCallback as the receiver.
 * refreshUserInfo needs user set and fills the views, then starts an AvatarLoadThread; user,
 * headView, headBitmap, handler and updateHeadView are package-visible, reachable from those
 * helper classes.
 */
package com.briralia.user.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.session.SessionStore;
import com.briralia.user.task.PersonalFirstTask;
import com.briralia.user.task.PushRegisterTask;
import com.briralia.user.ui.activity.MainTabActivity;
import com.briralia.user.ui.activity.jmshop.JmShopActivity;
import com.briralia.user.ui.activity.mine.BalanceManagerActivity;
import com.briralia.user.ui.activity.mine.CollectActivity;
import com.briralia.user.ui.activity.mine.FLManagementActivity;
import com.briralia.user.ui.activity.mine.GoldDetailActivity;
import com.briralia.user.ui.activity.mine.OrderManagementActivity;
import com.briralia.user.ui.activity.mine.ScoreDetailActivity;
import com.briralia.user.ui.activity.mine.UpdatePersonInfoActivity;
import com.briralia.user.ui.activity.shop.ChooseAddressActivity;
import com.briralia.user.utils.CommonUtils;
import com.briralia.user.utils.ToastUtils;
import com.briralia.user.wapi.bean.UserBean;

/**
 * MineFragment
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout menuLayout;
    private TextView nameView;
    View headView;
    Bitmap headBitmap;
    private TextView goldView;
    private TextView scoreView;
    private TextView balanceView;
    private TextView redPacketView;
    private SimpleDraweeView headImage;
    private Button logoutButton;
    UserBean user;
    /**
     * Built with the fragment itself, before any view exists.
     */
    Handler handler = new MineHandler(this);

    /**
     * Builds one clickable row: the icon and title on the left, a right arrow filling the rest,
     * 10dp padding all round. The updateUserInfo row gets a 20dp top margin and the jmShop row a
     * 20dp bottom margin. For each id except orderManage it also adds a divider to menuLayout
     * right away, before the caller adds the returned row, so each divider sits above its row;
     * orderManage, which follows jmShop's bottom margin, has none.
     */
    private LinearLayout addMenuItem(int iconResid, String title, int id, View.OnClickListener onClickListener) {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setBackground(getResources().getDrawable(R.drawable.mine_menu_bg));
        linearLayout.setPadding(CommonUtils.dpToPx(getActivity(), 10), CommonUtils.dpToPx(getActivity(), 10), CommonUtils.dpToPx(getActivity(), 10), CommonUtils.dpToPx(getActivity(), 10));
        if (id == R.id.updateUserInfo) {
            linearLayoutParams.setMargins(0, CommonUtils.dpToPx(getActivity(), 20), 0, 0);
        }
        if (id == R.id.jmShop) {
            linearLayoutParams.setMargins(0, 0, 0, CommonUtils.dpToPx(getActivity(), 20));
        }
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView titleView = new TextView(getActivity());
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        titleView.setTextColor(getResources().getColor(R.color.blackTextColor));
        titleView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(iconResid), null, null, null);
        titleView.setCompoundDrawablePadding(CommonUtils.dpToPx(getActivity(), 20f));
        LinearLayout.LayoutParams arrowLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView arrow = new TextView(getActivity());
        arrow.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.right_arrow), null);
        arrow.setGravity(Gravity.RIGHT);
        arrow.setLayoutParams(arrowLayoutParams);
        linearLayout.addView(titleView);
        linearLayout.addView(arrow);
        linearLayout.setOnClickListener(onClickListener);
        linearLayout.setId(id);
        if(id!=R.id.orderManage){
            View view = new View(getActivity());
            view.setBackground(getResources().getDrawable(R.color.defaultTextColor));
            // Height 1 is in pixels, not dp, so the divider stays one pixel thick on any density.
            LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lineLayoutParams.setMargins(CommonUtils.dpToPx(getActivity(), 10), 0, 0, 0);
            view.setLayoutParams(lineLayoutParams);
            menuLayout.addView(view);
        }
        return linearLayout;
    }

    /**
     * Sizes the header to the screen width and to 80% of the height that keeps the bitmap's aspect
     * ratio; the bitmap is used only for its proportions, and a null one falls back to
     * default_image. Example: a 1080px screen and an 800×400 bitmap give ratio 2.0, then 540, then
     * 432px high. The inner cast truncates before the 0.8 factor is applied.
     */
    void updateHeadView(Bitmap bitmap) {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
        }
        float aspectRatio = ((float) bitmap.getWidth() / (float) bitmap.getHeight());
        int screenWidth = CommonUtils.getScreenWidth(getActivity());
        // The params object is changed in place, so the new size takes effect when the header is
        // next laid out.
        headView.getLayoutParams().width = screenWidth;
        headView.getLayoutParams().height = ((int) (((int) (screenWidth / aspectRatio)) * 0.8));
    }

    /**
     * menuLayout is looked up first because addMenuItem adds dividers to it; the eight rows are
     * then added in display order.
     */
    private void initViews(View view) {
        menuLayout = (LinearLayout) view.findViewById(R.id.ll_mine_menu);
        nameView = (TextView) view.findViewById(R.id.tv_username);
        goldView = (TextView) view.findViewById(R.id.tv_gold);
        goldView.setOnClickListener(this);
        scoreView = (TextView) view.findViewById(R.id.tv_score);
        scoreView.setOnClickListener(this);
        balanceView = (TextView) view.findViewById(R.id.tv_balance);
        balanceView.setOnClickListener(this);
        redPacketView = (TextView) view.findViewById(R.id.tv_red_packet);
        redPacketView.setOnClickListener(this);
        headImage=(SimpleDraweeView)view.findViewById(R.id.sdv_head_img);
        headImage.setOnClickListener(this);
        logoutButton = (Button) view.findViewById(R.id.btn_logout);
        logoutButton.setOnClickListener(this);
        headView = view.findViewById(R.id.headView);
        menuLayout.addView(addMenuItem(R.drawable.person_info, getResources().getString(R.string.updateUserInfo), R.id.updateUserInfo, this));
        menuLayout.addView(addMenuItem(R.drawable.jm_shop, getResources().getString(R.string.jmShop), R.id.jmShop, this));
        menuLayout.addView(addMenuItem(R.drawable.order_manage, getResources().getString(R.string.orderManage), R.id.orderManage, this));
        menuLayout.addView(addMenuItem(R.drawable.icon_flmanager, getResources().getString(R.string.flManage), R.id.flManage, this));
        menuLayout.addView(addMenuItem(R.drawable.goods_address, getResources().getString(R.string.goodsAddress), R.id.goodsAddress, this));
        menuLayout.addView(addMenuItem(R.drawable.phone_center, getResources().getString(R.string.phoneCenter), R.id.phoneCenter, this));
        menuLayout.addView(addMenuItem(R.drawable.mine_coll, getResources().getString(R.string.mineColl), R.id.mineColl, this));
        menuLayout.addView(addMenuItem(R.drawable.call_cus, getResources().getString(R.string.callCus), R.id.callCus, this));
    }

    /**
     * Needs user non-null and initViews already run; otherwise it throws NullPointerException.
     */
    final void refreshUserInfo(){
        // The alias wins; the user name shows only when the alias is null or empty.
        nameView.setText(TextUtils.isEmpty(user.getAlias()) ?user.getUser_name(): user.getAlias());
        // A null or empty image URL sets Uri.EMPTY instead of a parsed one.
        headImage.setImageURI(TextUtils.isEmpty(user.getHeadimg()) ? Uri.EMPTY: Uri.parse(user.getHeadimg()));
        goldView.setText("金币" + user.getPay_gold());
        balanceView.setText("余额" + user.getUser_money());
        redPacketView.setText("红包");
        scoreView.setText("积分" + user.getPay_points());
        // A new thread is started on every call, so refreshes in quick succession can have several
        // running at once.
        AvatarLoadThread thread = new AvatarLoadThread(this);
        thread.start();
    }

    private void loadUserInfo()
    {
        // Starts the user fetch; MineUserCallback, built with this fragment, receives the reply.
        PersonalFirstTask personalFirstTask = new PersonalFirstTask();
        personalFirstTask.setTaskCallBack(new MineUserCallback(this), getContext());
        personalFirstTask.executeParallel(new String[]{""});
    }

    private void logout()
    {
        // With both push ids stored the unregister task is started and its result logs out;
        // without them the session is cleared here at once.
        final String channelId = SessionStore.getPushChannelId();
        String userId = SessionStore.getPushUserId();
        if (!TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(userId)) {
            // false is the third argument for this unregister; channelId is also handed to
            // LogoutCallback.
            PushRegisterTask pushRegisterTask = new PushRegisterTask(channelId, userId, false);
            pushRegisterTask.setTaskCallBack(new LogoutCallback(this, channelId), getActivity());
            pushRegisterTask.executeParallel(new String[]{""});
        } else {
            // After the session is cleared, tab 0 is selected before dropLoginTabs runs, both
            // through the MainTabActivity instance.
            SessionStore.clear();
            MainTabActivity.getInstance().selectTab(0);
            MainTabActivity.getInstance().dropLoginTabs();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // getActivity().RESULT_OK reads the static Activity.RESULT_OK through an instance; the
        // superclass call below runs in every case.
        if (resultCode == getActivity().RESULT_OK && requestCode == 222) {
            loadUserInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // One Intent serves the cases that only set a class; updateUserInfo builds its own.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.updateUserInfo:
                startActivity(new Intent(getActivity(), UpdatePersonInfoActivity.class));
                break;
            case R.id.jmShop:
                intent.setClass(getActivity(),JmShopActivity.class);
                startActivity(intent);
                break;
            case R.id.orderManage:
                intent.setClass(getActivity(), OrderManagementActivity.class);
                startActivity(intent);
                break;
            case R.id.flManage:
                intent.setClass(getActivity(), FLManagementActivity.class);
                startActivity(intent);
                break;
            case R.id.goodsAddress:
                intent.setClass(getActivity(),ChooseAddressActivity.class);
                // The address screen gets the int 2 under "dataBean", the key CartFragment uses
                // for its goods list.
                intent.putExtra("dataBean", 2);
                startActivity(intent);
                break;
            case R.id.phoneCenter:
                // This row and callCus only toast their own titles; no screen opens.
                ToastUtils.showShortToast(getResources().getString(R.string.phoneCenter));
                break;
            case R.id.mineColl:
                intent.setClass(getActivity(),CollectActivity.class);
                startActivity(intent);
                break;
            case R.id.callCus:
                ToastUtils.showShortToast(getResources().getString(R.string.callCus));
                break;
            case R.id.tv_balance:
                intent.setClass(getActivity(), BalanceManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_score:
                intent.setClass(getActivity(), ScoreDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_gold:
                intent.setClass(getActivity(), GoldDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_logout:
                logout();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A null parent drops any layout parameters set on the XML root.
        return inflater.inflate(R.layout.fragment_mine, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics page timing is paired with pause and resume.
        MobclickAgent.onPageEnd("MineFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MineFragment");
        // The flag is cleared after the reload starts, so one image change triggers one reload.
        if (SessionStore.isChangeImage())
        {
            loadUserInfo();
            SessionStore.setChangeImage(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // initViews runs first so the views exist before the fetch is started.
        loadUserInfo();
    }
}
