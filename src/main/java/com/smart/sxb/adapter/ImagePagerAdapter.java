/*
 * Pager over image views that already exist: each page is the ImageView at its position, added
 * when shown and removed when dropped.
 */
package com.smart.sxb.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pages that are the given image views.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final List<ImageView> images;

    public ImagePagerAdapter(List<ImageView> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent. destroyItem removes it, so it can be added again when
        // the page comes back.
        ImageView image = images.get(position);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the same ImageView that instantiateItem returned.
        container.removeView((View) object);
    }
}
