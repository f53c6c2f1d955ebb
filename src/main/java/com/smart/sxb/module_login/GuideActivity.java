/*
 * First-run guide pager of three full-screen pictures. Every picture's tap handler reads the
 * pager's current item. Before the last page a tap advances one page. On the last page a tap
 * stores Hawk_Is_First as true, opens MainActivityNew and finishes this screen.
 */
package com.smart.sxb.module_login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.orhanobut.hawk.Hawk;
import com.smart.sxb.R;
import com.smart.sxb.adapter.PicPagerAdapter;
import com.smart.sxb.base.MainActivityNew;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.databinding.ActivityGuideBinding;
import com.smart.sxb.util.StatusbarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide: a tap turns to the next picture; a tap on the last one stores Hawk_Is_First,
 * so the splash routes straight on from now, and opens the main page.
 */
public class GuideActivity extends XYDBaseActivity<ActivityGuideBinding> {

    @Override
    protected void initData() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusbarUtils.enableTranslucentStatusbar(this);
        // Array order sets the page order, and the last index, ints.length - 1, is the page that
        // ends the guide.
        int[] ints = {R.mipmap.ic_guide_1, R.mipmap.ic_guide_2, R.mipmap.ic_guide_3};
        List<ImageView> imageViews = new ArrayList<>();
        for (int i = 0; i < ints.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // FIT_XY stretches each picture to fill the screen and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(ints[i]);
            imageView.setOnClickListener(v -> {
                // With three pages, taps on pages 0 and 1 move to pages 1 and 2, and a tap on page
                // 2 ends the guide.
                if (bindingView.vpGuide.getCurrentItem() == ints.length - 1) {
                    Hawk.put("Hawk_Is_First", true);
                    Intent intent = new Intent(me, MainActivityNew.class);
                    // SINGLE_TOP reuses the main page if it is already on top instead of stacking
                    // another copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    bindingView.vpGuide.setCurrentItem(bindingView.vpGuide.getCurrentItem() + 1);
                }
            });
            imageViews.add(imageView);
        }
        // A limit equal to the page count (3) keeps every page attached, so none is recreated
        // while swiping.
        bindingView.vpGuide.setOffscreenPageLimit(ints.length);
        bindingView.vpGuide.setAdapter(new PicPagerAdapter(imageViews));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }
}
