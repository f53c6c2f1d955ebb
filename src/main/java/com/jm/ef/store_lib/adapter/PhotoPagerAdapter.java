/*
 * Pages through a list of image URLs full screen. Each page is a new zoomable PhotoView on a black
 * background, filled by Glide and removed from the container when the pager destroys it.
 */
package com.jm.ef.store_lib.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jm.ef.store_lib.R;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

/**
 * 用途：加载大图显示页适配器
 */
public class PhotoPagerAdapter extends PagerAdapter {
    private List<String> mList;

    public PhotoPagerAdapter(List<String> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // A null or empty list gives a count of 0, so the pager shows no pages.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Views are not recycled; every instantiated page creates its own PhotoView.
        PhotoView imageView = new PhotoView(container.getContext());
        imageView.setBackgroundResource(R.color.black);
        Glide.with(container.getContext()).load(mList.get(position)).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so a plain identity comparison
        // matches a page to its view.
        return view == object;
    }
}
