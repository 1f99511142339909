/*
 * Shows a goods description as HTML in a WebView. onAttach reads the HTML from the "goodsDesc"
 * argument. onViewCreated finds the WebView and configures caching, storage, layout, images and
 * JavaScript, then sets ShopGoodsImgWebViewClient. The same HTML is loaded on lazy load and again
 * each time the fragment becomes visible.
 */
package com.briralia.user.ui.fragment.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.briralia.user.R;
import com.briralia.user.ui.fragment.BaseLazyFragment;
import com.briralia.user.utils.CacheUtils;

public class ShopGoodsDetailImg extends BaseLazyFragment
{
    WebView webView;
    /**
     * Starts empty, but getString replaces it with null when "goodsDesc" is missing.
     */
    String desc = "";

    private void initViews(View view)
    {
        webView = (WebView) view.findViewById(R.id.webView);
        initWebView();
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView()
    {
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        // The app cache is stored under the CacheUtils path and turned on in the next line.
        webSettings.setAppCachePath(CacheUtils.getCachePath());
        webSettings.setAppCacheEnabled(true);
        // LOAD_DEFAULT uses cached resources when normal HTTP caching rules allow it.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        // Wide viewport together with overview mode shows the page zoomed out to fit the view's
        // width.
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        // SINGLE_COLUMN lays content out in one column no wider than the view.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setNeedInitialFocus(true);
        // Network images are not blocked and load automatically, so pictures in the description
        // appear.
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        // Scripts may run but cannot open new windows on their own.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webView.setWebViewClient(new ShopGoodsImgWebViewClient(this));
    }


    @Override
    public void onLazyLoad()
    {
        super.onLazyLoad();
        // Loads the stored HTML directly, with no base URL.
        webView.loadData(desc, "text/html; charset=utf-8", "UTF-8");

    }


    @Override
    public void onVisible()
    {
        super.onVisible();
        // Reloads the same HTML each time the fragment becomes visible again.
        webView.loadData(desc, "text/html; charset=utf-8", "UTF-8");

    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        desc = getArguments().getString("goodsDesc");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_goods_detail_img,null);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

}
