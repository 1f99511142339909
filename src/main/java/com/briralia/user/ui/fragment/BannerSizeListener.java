/*
 * Resizes the shop banner container once Fresco has set a decoded banner image, so the container's
 * height follows that image's aspect ratio at the given screen width.
 */
package com.briralia.user.ui.fragment;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 描述:banner高度监听
 */

class BannerSizeListener extends BaseControllerListener<ImageInfo> {

    final ShopFragment fragment;
    final int screenWidth;

    BannerSizeListener(ShopFragment fragment, int screenWidth) {
        this.fragment = fragment;
        this.screenWidth = screenWidth;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
        // Multiplies before dividing to keep integer precision; for example screenWidth 1080,
        // height 400 and width 800 give 540.
        int viewHeight = screenWidth * imageInfo.getHeight() / imageInfo.getWidth();

        // Each banner gets its own listener and all of them write the same container, so the image
        // that finishes last decides the height.
        fragment.headPicLayout.getLayoutParams().height = viewHeight;
    }
}
