/*
 * Wraps Glide loads into an ImageView. Each method builds one request from a drawable resource id,
 * a URL string, a local file path or a Bitmap. Most variants apply RequestOptions that center-crop
 * and then add a further transform: rounded top corners, rounded all corners or a circle. Most
 * also use one resource id as the placeholder, error and fallback image, and cache with
 * DiskCacheStrategy.ALL. The methods are static and share no state, and each request is bound to
 * the given context through Glide.with.
 */
package com.smart.sxb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtil {

    public static void loadImage(Context context, int resId, ImageView imageView) {
        // A plain load with no options: no placeholder, no transform and default caching.
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, int imgresId, ImageView imageView) {
        // One drawable covers three cases: it shows while loading, when the load fails, and when
        // url is null (the fallback case).
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop())
                .error(imgresId)
                .placeholder(imgresId)
				.fallback(imgresId)
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		Glide.with(context).load(url).apply(options).into(imageView);
	}

	/**
	 * 圆角
	 * @param context
	 * @param url
	 * @param imgresId
	 * @param dimens  圆角半径
	 * @param imageView
	 */
	public static void loadImageCircle(Context context, String url, int imgresId, int dimens, ImageView imageView) {
		// CenterCrop runs first, so the corners are cut from the image already cropped to the
		// view. The radius is dimens and the margin is 0, and CornerType.TOP rounds only the two
		// top corners.
		RequestOptions options = new RequestOptions()
				.transforms(new CenterCrop(), new RoundedCornersTransformation(dimens, 0, RoundedCornersTransformation.CornerType.TOP))
				.error(imgresId)
				.placeholder(imgresId)
				.fallback(imgresId)
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		Glide.with(context).load(url).apply(options).into(imageView);
	}

	/**
	 * 圆角
	 * @param context
	 * @param imgresId1
	 * @param imgresId2
	 * @param dimens  圆角半径
	 * @param imageView
	 */
	public static void loadImageCircle(Context context, int imgresId1, int imgresId2, int dimens, ImageView imageView) {
		// Uses the same transforms as the URL variant, but the image itself is the drawable
		// imgresId1. imgresId2 is shown while loading, on error and on a null model.
		RequestOptions options = new RequestOptions()
				.transforms(new CenterCrop(), new RoundedCornersTransformation(dimens, 0, RoundedCornersTransformation.CornerType.TOP))
				.error(imgresId2)
				.placeholder(imgresId2)
				.fallback(imgresId2)
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		Glide.with(context).load(imgresId1).apply(options).into(imageView);
	}

	/**
	 * 圆角
	 * @param context
	 * @param imgresId1
	 * @param imgresId2
	 * @param dimens  圆角半径
	 * @param imageView
	 */
	public static void loadImageAllCircle(Context context, int imgresId1, int imgresId2, int dimens, ImageView imageView) {
		// CornerType.ALL rounds all four corners with radius dimens after the center crop.
		RequestOptions options = new RequestOptions()
				.transforms(new CenterCrop(), new RoundedCornersTransformation(dimens, 0, RoundedCornersTransformation.CornerType.ALL))
				.error(imgresId2)
				.placeholder(imgresId2)
				.fallback(imgresId2)
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		Glide.with(context).load(imgresId1).apply(options).into(imageView);
	}

	/**
	 * 圆角
	 * @param context
	 * @param url
	 * @param dimens  圆角半径
	 * @param imageView
	 */
	public static void loadImageAllCircle(Context context, String url, int dimens, ImageView imageView) {
		// No placeholder, error or fallback drawable is set here, unlike the overload that takes
		// imgresId.
		RequestOptions options = new RequestOptions()
				.transforms(new CenterCrop(), new RoundedCornersTransformation(dimens, 0, RoundedCornersTransformation.CornerType.ALL))
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		Glide.with(context).load(url).apply(options).into(imageView);
	}

	/**
	 * 圆角
	 * @param context
	 * @param bitmap
	 * @param dimens  圆角半径
	 * @param imageView
	 */
	public static void loadImageAllCircle(Context context, Bitmap bitmap, int dimens, ImageView imageView) {
		RequestOptions options = new RequestOptions()
				.transforms(new CenterCrop(), new RoundedCornersTransformation(dimens, 0, RoundedCornersTransformation.CornerType.ALL))
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		// The Bitmap is handed straight to Glide, and it still goes through the crop and
		// rounded-corner transforms.
		Glide.with(context).load(bitmap).apply(options).into(imageView);
	}

	/**
	 * 圆角
	 * @param context
	 * @param url
	 * @param imgresId
	 * @param dimens  圆角半径
	 * @param imageView
	 */
	public static void loadImageAllCircle(Context context, String url, int imgresId, int dimens, ImageView imageView) {
		RequestOptions options = new RequestOptions()
				.transforms(new CenterCrop(), new RoundedCornersTransformation(dimens, 0, RoundedCornersTransformation.CornerType.ALL))
				.error(imgresId)
				.placeholder(imgresId)
				.fallback(imgresId)
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		Glide.with(context).load(url).apply(options).into(imageView);
	}
	/**
	 * 圆角
	 * @param context
	 * @param url
	 * @param imgresId
	 * @param dimens  圆角半径
	 * @param imageView
	 */
	public static void loadImageAllCircleLocal(Context context, String url, int imgresId, int dimens, ImageView imageView) {
		RequestOptions options = new RequestOptions()
				.transforms(new CenterCrop(), new RoundedCornersTransformation(dimens, 0, RoundedCornersTransformation.CornerType.ALL))
				.error(imgresId)
				.placeholder(imgresId)
				.fallback(imgresId)
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		// url is treated as a local file path and wrapped in a File. The other loadImageAllCircle
		// overloads instead pass the string itself to Glide.
		Glide.with(context).load(new File(url)).apply(options).into(imageView);
	}

    public static void loadImageCircular(Context context, String url, int imgresId, ImageView imageView) {
        // bitmapTransform with CircleCrop alone crops the image to a circle; no separate
        // CenterCrop is applied.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .error(imgresId)
                .placeholder(imgresId)
                .fallback(imgresId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadImageCircular(Context context, int resobj, int imgresId, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .error(imgresId)
                .placeholder(imgresId)
                .fallback(imgresId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Applies the same circular crop to the drawable resource resobj, with imgresId standing
        // in while loading, on error or on a null model.
        Glide.with(context).load(resobj).apply(options).into(imageView);
    }
}
