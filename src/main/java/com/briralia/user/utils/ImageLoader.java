package com.briralia.user.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class ImageLoader {

	/** Loads the image into the view; the listener hears when it is set or fails. */
	public static void load(Uri uri, SimpleDraweeView view, ControllerListener<? super ImageInfo> listener) {
		view.setController(Fresco.newDraweeControllerBuilder()
				.setUri(uri)
				.setControllerListener(listener)
				.setOldController(view.getController())
				.build());
	}
}
