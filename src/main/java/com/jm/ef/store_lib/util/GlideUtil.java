/*
 * Loads remote images into ImageViews with Glide: as they are, with rounded corners, or cut to a
 * circle. Every rounded variant goes through loadRounded. That method center-crops before rounding
 * and adds placeholder, error and fallback drawables only when the resource id is not zero.
 */
package com.jm.ef.store_lib.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片加载
 */
public class GlideUtil {

    /**
     * Plain load with no transformation, no placeholder and no explicit disk-cache setting.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 四角圆角, dimens 为圆角半径(px)
     */
    public static void loadImageAllCircle(Context context, String url, int dimens, ImageView imageView) {
        // Passes 0 as the resource id, so no placeholder or error image is set.
        loadRounded(context, url, 0, dimens, RoundedCornersTransformation.CornerType.ALL, imageView);
    }

    public static void loadImageAllCircle(Context context, String url, int imgresId, int dimens, ImageView imageView) {
        loadRounded(context, url, imgresId, dimens, RoundedCornersTransformation.CornerType.ALL, imageView);
    }

    /**
     * 仅上方两角圆角
     */
    public static void loadImageTopCircle(Context context, String url, int dimens, ImageView imageView) {
        loadRounded(context, url, 0, dimens, RoundedCornersTransformation.CornerType.TOP, imageView);
    }

    /**
     * 圆形
     */
    public static void loadImageCircular(Context context, String url, int imgresId, ImageView imageView) {
        // One resource serves three roles: placeholder while loading, error image on failure, and
        // fallback when url is null.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .error(imgresId)
                .placeholder(imgresId)
                .fallback(imgresId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    private static void loadRounded(Context context, String url, int imgresId, int dimens,
                                    RoundedCornersTransformation.CornerType type, ImageView imageView) {
        // CenterCrop runs first, so the corners are cut on an image already cropped to the view's
        // shape; the second transformation argument is a zero margin. ALL keeps both the source
        // and the transformed result on disk.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCornersTransformation(dimens, 0, type))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Resource ids are never 0, so 0 means no drawable; loadImageTopCircle passes 0, for
        // example, and the view stays empty until the image arrives.
        if (imgresId != 0) {
            options = options.error(imgresId).placeholder(imgresId).fallback(imgresId);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
