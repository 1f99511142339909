/*
 * Web client for ShopGoodsDetailImg that holds the fragment. onPageFinished does nothing, and
 * every other callback keeps the WebViewClient default.
 */
package com.briralia.user.ui.fragment.item;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ShopGoodsImgWebViewClient extends WebViewClient{

    final ShopGoodsDetailImg imgFragment;
    ShopGoodsImgWebViewClient( ShopGoodsDetailImg img) {
        imgFragment=img;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {


    }
}
