/*
 * Resizes the goods content layout once the image pipeline has set a final image, keeping that
 * image's proportions at a fixed target width.
 */
package com.briralia.user.ui.activity.shop;

import android.graphics.drawable.Animatable;

class GoodsImageListener extends com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> {
    final GoodsDetailsActivity activity;
    final int targetWidth;

    GoodsImageListener(GoodsDetailsActivity activity, int targetWidth) {
        this.activity = activity;
        this.targetWidth = targetWidth;
    }

    // Scales the image view height to keep the loaded image's aspect ratio
    @Override
    public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
        // Integer math truncates: a 720 px width with a 1000×500 image gives 720 * 500 / 1000 =
        // 360.
        int targetHeight = targetWidth * imageInfo.getHeight() / imageInfo.getWidth();
        activity.contentLayout.getLayoutParams().height = targetHeight;
        // requestLayout is needed because changing the LayoutParams height alone does not
        // remeasure the view.
        activity.contentLayout.requestLayout();
    }
}
