/*
 * Pages through ImageViews supplied by the caller, attaching and detaching the same instances
 * instead of creating views. Position n always maps to images.get(n), so the view returned as the
 * page key is the one destroyItem later removes.
 */
package com.smart.sxb.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class PicPagerAdapter extends PagerAdapter {

    private List<ImageView> images;

    public PicPagerAdapter(List<ImageView> images) {
        this.images = images;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Each ImageView must have no parent when it is attached, because ViewGroup.addView throws
        // if the child already has one.
        container.addView(images.get(position));
        return images.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(images.get(position));
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
