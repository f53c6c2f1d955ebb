/*
 * Shows a swipeable set of image paths read from the "Intent_PicList" parcel, with a one-based
 * "current/total" counter and an optional delete button. initData reads the parcel and sets up the
 * pager. initListener wires the back button, the delete button and page changes. The delete
 * handler first posts the current index on the default EventBus and then removes that image from
 * the local list. It then rebuilds the pager from the first image and closes the screen once no
 * image remains.
 */
package com.smart.sxb.module_answer.activity;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.adapter.PhotoPagerAdapter;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.databinding.ActivityPhotoViewBinding;
import com.smart.sxb.module_answer.bean.PicBean;
import com.smart.sxb.util.StatusbarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 图片预览页面
 */
public class PhotoViewActivity extends XYDBaseActivity<ActivityPhotoViewBinding> implements ViewPager.OnPageChangeListener {


    /**
     * Image paths shown by the pager; this same list object is passed to every PhotoPagerAdapter
     * and shrunk in place by the delete handler.
     */
    private List<String> picList;
    private PicBean picBean;
    /**
     * Index of the visible page, first taken from the parcel and then kept current by
     * onPageSelected; the delete handler reads the pager instead.
     */
    private int pos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }


    @Override
    protected void initData() {
        StatusbarUtils.enableTranslucentStatusbar(this);
        StatusbarUtils.setStuBar(this, true);
        // With no parcel under this key nothing is bound, the pager has no adapter and picList
        // stays null.
        picBean = getIntent().getParcelableExtra("Intent_PicList");
        if (picBean != null) {
            picList = picBean.getPicList();
            pos = picBean.getPos();
            bindingView.pager.setAdapter(new PhotoPagerAdapter(picList));
            bindingView.pager.setCurrentItem(pos);
            // The counter is one-based: pos 2 with 5 images reads "3/5".
            bindingView.tvIndex.setText((pos + 1) + "/" + picList.size());
            // The delete button shows only when isIsdark() returns 1; INVISIBLE still keeps its
            // layout space.
            bindingView.ivDeletePic.setVisibility(picBean.isIsdark() == 1 ? View.VISIBLE : View.INVISIBLE);

        }
    }

    @Override
    protected void initListener() {
        bindingView.pager.addOnPageChangeListener(this);
        addDisposable(
                RxView.clicks(bindingView.ivBack).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    finish();
                })
        );
        addDisposable(
                RxView.clicks(bindingView.ivDeletePic).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    if (picList.size() > 0) {
                        // The index is posted before removal, so the value sent is the position
                        // the image had before this delete; deleting page 2 of 4 posts 2 and
                        // leaves 3 images.
                        EventBus.getDefault().post(new EventMessage<>(1039, "", bindingView.pager.getCurrentItem()));
                        picList.remove(bindingView.pager.getCurrentItem());
                        // A new adapter is set rather than notifying the old one, and the pager
                        // jumps to the first page, which is why the counter is reset to "1/n".
                        bindingView.pager.setAdapter(new PhotoPagerAdapter(picList));
                        bindingView.pager.setCurrentItem(0);
                        bindingView.tvIndex.setText("1/" + picList.size());
                        // Closing here once the list empties means the else branch only runs when
                        // the list was already empty at the tap.
                        if (picList.size() == 0) {
                            finish();
                        }
                    } else {
                        finish();
                    }


                })
        );
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps pos and the counter in step with swipes; the size is read each time because deletes
     * shrink the list.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int position) {
        pos = position;
        bindingView.tvIndex.setText((position + 1) + "/" + picList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
