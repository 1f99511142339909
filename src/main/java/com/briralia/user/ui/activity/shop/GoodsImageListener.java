package com.briralia.user.ui.activity.shop;

import android.graphics.drawable.Animatable;

class GoodsImageListener extends com.facebook.drawee.b.g<com.facebook.imagepipeline.f.d> {
    final GoodsDetailsActivity activity;
    final int targetWidth;

    GoodsImageListener(GoodsDetailsActivity activity, int targetWidth) {
        this.activity = activity;
        this.targetWidth = targetWidth;
    }

    // Scales the image view height to keep the loaded image's aspect ratio
    @Override
    public void a(String id, com.facebook.imagepipeline.f.d anim, Animatable animatable) {
        int targetHeight = targetWidth * anim.g() / anim.f();
        activity.contentLayout.getLayoutParams().height = targetHeight;
    }
}
