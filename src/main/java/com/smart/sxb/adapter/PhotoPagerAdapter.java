/*
 * Pages through a list of image paths or URLs. For each page it creates a new zoomable PhotoView,
 * loads the image into it with Glide over a black background and adds it full size to the pager.
 * The created view also serves as the page key: isViewFromObject matches by identity, and
 * destroyItem removes that same view.
 */
package com.smart.sxb.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.smart.sxb.R;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
    private List<String> mList;

    public PhotoPagerAdapter(List<String> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 pages.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        photoView.setBackgroundResource(R.color.black);
        Glide.with(container.getContext()).load(mList.get(position)).into(photoView);
        container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);

        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
