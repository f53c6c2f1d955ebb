package com.jm.ef.store_lib.util;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

/**
 * Binding adapters for images in the store's layouts.
 */
public class ImageAdapter {

    @BindingAdapter("src")
    public static void setSrc(ImageView imageView, String url) {
        GlideUtil.loadImageAllCircle(imageView.getContext(), url, ScrUtils.Dp2Px(imageView.getContext(), 5), imageView);
    }
}
