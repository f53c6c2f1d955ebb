// Stand-in for RichText 3.0 (com.zzhoujay.richtext): renders an html string into a TextView, loading its <img> pictures with Glide.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Turns the html source into styled text with Html.fromHtml. Each img becomes a placeholder
 * drawable and a Glide load; when the load is ready, the picture is sized from the configured
 * width, height, scale type and autoFix, and the text is set again so it redraws. Loads started
 * under a tag are kept in a weak-keyed map so that clear(tag) can cancel them.
 */
public class RichText {
    private static final Map<Object, List<WeakReference<CustomTarget<Drawable>>>> BOUND = new WeakHashMap<>();

    private final RichTextConfig config;
    private final TextView textView;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
        if (config.clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(Html.fromHtml(config.source == null ? "" : config.source, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return loadImage(source);
            }
        }, null));
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Pictures are cached by Glide in the app's cache directory, so there is nothing more to set up. */
    public static void initCacheDir(Context context) {
    }

    /** Cancels the image loads of every rendering bound to tag. */
    public static void clear(Object tag) {
        List<WeakReference<CustomTarget<Drawable>>> targets = BOUND.remove(tag);
        if (targets == null) {
            return;
        }
        for (WeakReference<CustomTarget<Drawable>> ref : targets) {
            CustomTarget<Drawable> target = ref.get();
            if (target != null && target.getRequest() != null) {
                target.getRequest().clear();
            }
        }
    }

    private Drawable loadImage(String source) {
        final ImageDrawable drawable = new ImageDrawable(config.showBorder);
        CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                drawable.setImage(resource, imageWidth(resource), imageHeight(resource));
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        if (config.tag != null) {
            List<WeakReference<CustomTarget<Drawable>>> targets = BOUND.get(config.tag);
            if (targets == null) {
                targets = new ArrayList<>();
                BOUND.put(config.tag, targets);
            }
            targets.add(new WeakReference<>(target));
        }
        Glide.with(textView).load(source).into(target);
        return drawable;
    }

    private int maxWidth() {
        return textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
    }

    private int imageWidth(Drawable image) {
        int width = config.width == ImageHolder.MATCH_PARENT && maxWidth() > 0 ? maxWidth()
                : config.width == ImageHolder.MATCH_PARENT || config.width == ImageHolder.WRAP_CONTENT
                ? image.getIntrinsicWidth() : config.width;
        if (config.height != ImageHolder.WRAP_CONTENT && config.scaleType != ImageHolder.ScaleType.fit_xy) {
            width = Math.min(width, config.height * image.getIntrinsicWidth() / Math.max(1, image.getIntrinsicHeight()));
        }
        return config.autoFix && maxWidth() > 0 ? Math.min(width, maxWidth()) : width;
    }

    private int imageHeight(Drawable image) {
        int width = imageWidth(image);
        if (config.height != ImageHolder.WRAP_CONTENT && config.scaleType == ImageHolder.ScaleType.fit_xy) {
            return config.height;
        }
        return width * image.getIntrinsicHeight() / Math.max(1, image.getIntrinsicWidth());
    }

    /** Stands in the text for a picture until Glide delivers it, then draws it at the computed size. */
    private static class ImageDrawable extends Drawable {
        private final Paint borderPaint;
        private Drawable image;

        ImageDrawable(boolean showBorder) {
            if (showBorder) {
                borderPaint = new Paint();
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(2);
            } else {
                borderPaint = null;
            }
        }

        void setImage(Drawable image, int width, int height) {
            this.image = image;
            image.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
            if (borderPaint != null) {
                canvas.drawRect(getBounds(), borderPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
