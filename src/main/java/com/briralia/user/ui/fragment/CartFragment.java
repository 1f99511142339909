/*
 * Shopping cart screen: lists goods in a swipe-to-delete list, shows their total, and lets the
 * user change quantities, delete an item, clear the cart or go on to order confirmation. Each
 * server action runs as a task given a callback object built with this fragment, and a CartHandler
 * is built the same way; the package-visible fields and the final methods loadCart,
 * refreshTotalPrice and clearCart are reachable from those package classes. goodsList backs both
 * the total and the order passed on when paying.
 */
package com.briralia.user.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.adapter.CartAdapter;
import com.briralia.user.adapter.CartDeleteCallback;
import com.briralia.user.cart.PairCallback;
import com.briralia.user.loader.UserFetcher;
import com.briralia.user.task.ActionTask;
import com.briralia.user.task.ChangeCartNumberTask;
import com.briralia.user.task.DeleteCartItemTask;
import com.briralia.user.task.LoadCartTask;
import com.briralia.user.ui.activity.shop.ComfirmOrderActivity;
import com.briralia.user.wapi.bean.GoodsBean;
import com.briralia.user.weight.AutoSwipeRefreshLayout;
import com.briralia.user.weight.DelSlideListView;
import com.briralia.user.weight.DeleteListener;

import java.util.ArrayList;

/**
 * 功能:购物车界面
 */
public class CartFragment extends BaseFragment implements View.OnClickListener,CartDeleteCallback,PairCallback,DeleteListener
{
    DelSlideListView listView;
    /**
     * Set on view creation; this fragment's own, so a result reaches the fragment that asked for it.
     */
    Handler cartHandler;
    AutoSwipeRefreshLayout refreshLayout;
    CartAdapter cartAdapter;
    /**
     * Starts empty, so paying does nothing and the total is zero until items are put in this list.
     */
    ArrayList<GoodsBean> goodsList=new ArrayList<GoodsBean>();
    TextView totalPriceView;
    Button payButton;

    private void initViews(View view)
    {
        payButton = (Button) view.findViewById(R.id.btn_to_pay);
        payButton.setOnClickListener(this);
        totalPriceView=(TextView)view.findViewById(R.id.tv_total_price);
        setCenterTitle("购物车");
        Button btn = this.getRightButton();
        btn.setText("清空");
        btn.setOnClickListener(this);
        listView = (DelSlideListView) view.findViewById(R.id.listView);
        // This fragment is the list's delete listener, and canDelete below allows every row.
        listView.setDeleteListioner(this);
        cartAdapter=new CartAdapter(getContext());
        // The adapter gets this fragment for both callbacks; onComplete and onDelete below turn
        // them into server tasks.
        cartAdapter.setQuantityCallback(this);
        cartAdapter.setDeleteCallback(this);
        listView.setAdapter(cartAdapter);
        refreshLayout = (AutoSwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout1);
        refreshLayout.setColorSchemeResources(R.color.default_color, R.color.default_color_dark);
        refreshLayout.setOnRefreshListener(new CartRefreshListener(this));
        refreshLayout.autoRefresh();
    }

    private void updateCartGoods(String goodsId,String quantity)
    {
        ChangeCartNumberTask changeCartNumberTask=new ChangeCartNumberTask(goodsId, quantity);
        changeCartNumberTask.setTaskCallBack(new CartDataCallback(this), getContext());
        // The single empty string is the task's only argument; goods id and quantity go in through
        // the constructor.
        changeCartNumberTask.executeParallel(new String[] { "" });
    }

    final void loadCart()
    {
        LoadCartTask loadCartTask=new LoadCartTask();
        loadCartTask.setTaskCallBack(new CartRefreshCallback(this), getContext());
        loadCartTask.executeParallel(new String[] { "" });
    }

    private void removeCartGoods(String cartId)
    {
        DeleteCartItemTask deleteCartItemTask=new DeleteCartItemTask(cartId);
        deleteCartItemTask.setTaskCallBack(new CartRemoveCallback(this), getContext());
        deleteCartItemTask.executeParallel(new String[] { "" });
    }

    final void refreshTotalPrice()
    {
        // Sum of price × quantity, rounded to cents. For example, "12.5" × "2" plus "3" × "1" gives "28.0    元", and
        // an empty cart gives "0.0    元". A non-numeric price or count throws
        // NumberFormatException.
        float totalPrice=0;
        for(int i=0;i<goodsList.size();i++)
        {
            GoodsBean goodsBean=goodsList.get(i);
            float price=Float.parseFloat(goodsBean.getGoods_price());
            totalPrice+=price*Integer.parseInt(goodsBean.getGoods_number());
        }
        // Multiplying by 100, rounding and dividing keeps two decimals: 28.004 becomes 2800.4,
        // then 2800, then 28.0.
        totalPrice=Math.round(totalPrice*100)/100f;
        String totalPriceStr=totalPrice+"    元";
        totalPriceView.setText(totalPriceStr);
    }

    private void showClearCartDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Cancel only closes the dialog; the positive button hands over to CartConfirmListener.
        builder.setTitle("清空购物车")
                .setNegativeButton("取消", null)
                .setPositiveButton("清空",new CartConfirmListener(this));
        builder.show();
    }

    final void clearCart()
    {
        // The generic action task carries the "cartDel" and "Order" arguments and a UserFetcher;
        // its reply goes to CartClearCallback.
        ActionTask actionTask = new ActionTask("cartDel", new UserFetcher(), "Order");
        actionTask.setTaskCallBack(new CartClearCallback(this), getContext());
        actionTask.executeParallel(new String[]{""});
    }

    @Override
    public void onDelete(String cartId)
    {
        removeCartGoods(cartId);
    }


    @Override
    public void onComplete(String goodsId, String quantity)
    {
        updateCartGoods(goodsId, quantity);
    }


    @Override
    public boolean canDelete(int position)
    {
        return true;
    }


    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_to_pay:
                // The goods list goes as a Serializable extra, so every GoodsBean in it must be
                // serializable for the start to succeed.
                if (goodsList!=null&&goodsList.size()>0)
                {
                    Intent i=new Intent(getActivity(), ComfirmOrderActivity.class);
                    i.putExtra("dataBean",goodsList);
                    startActivity(i);
                }
                break;
            case R.id.btn_right:
                showClearCartDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflating with a null parent drops the layout parameters set on the root in XML.
        return inflater.inflate(R.layout.fragment_cart, null);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Analytics page timing is paired with pause and resume.
        MobclickAgent.onPageEnd("CartFragment");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("CartFragment");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Created after initViews, so its messages find the views already in place.
        cartHandler=new CartHandler(this);
    }
}
