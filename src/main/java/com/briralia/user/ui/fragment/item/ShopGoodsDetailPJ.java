/*
 * Lists the comments for one goods id taken from the "goodsId" argument. onViewCreated binds a
 * CommentAdapter to the list and creates ShopGoodsPjHandler. On lazy load and each return to
 * visibility, loadComments starts a CommentListTask. Its ShopGoodsPjTaskCallback stores the result
 * in comments and signals commentHandler, which passes that list to the adapter.
 */
package com.briralia.user.ui.fragment.item;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.briralia.user.R;
import com.briralia.user.adapter.CommentAdapter;
import com.briralia.user.task.CommentListTask;
import com.briralia.user.ui.fragment.BaseLazyFragment;
import com.briralia.user.wapi.bean.CommentBean;

import java.util.ArrayList;

public class ShopGoodsDetailPJ extends BaseLazyFragment
{
    ListView listView;
    String goodsId;
    /**
     * This fragment's own, reached by ShopGoodsPjTaskCallback through the fragment, so an older
     * fragment's comments are not shown by a newer one.
     */
    public Handler commentHandler;
    CommentAdapter commentAdapter;
    /**
     * Replaced as a whole by ShopGoodsPjTaskCallback with each load, not added to.
     */
    ArrayList<CommentBean> comments=new ArrayList<CommentBean>();

    private void initViews(View view)
    {
        listView = (ListView) view.findViewById(R.id.listView);
        commentAdapter=new CommentAdapter(getActivity());
        listView.setAdapter(commentAdapter);

    }


    private void loadComments()
    {
        CommentListTask commentListTask=new CommentListTask(goodsId);
        // The callback holds this fragment and reaches its comments and commentHandler fields
        // directly.
        commentListTask.setTaskCallBack(new ShopGoodsPjTaskCallback(this),getActivity());
        commentListTask.executeParallel("");
    }


    @Override
    public void onLazyLoad()
    {
        super.onLazyLoad();
        loadComments();
    }


    @Override
    public void onVisible()
    {
        super.onVisible();
        loadComments();
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        goodsId=getArguments().getString("goodsId");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_goods_detail_pj, null);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Created after initViews so the adapter exists when the handler pushes comments; it must
        // exist before a load returns.
        commentHandler=new ShopGoodsPjHandler(this);
    }

}
