/*
 * Binds subject visibility switches with the subject's name, its image and a switch icon that is
 * on when getIsshow() is positive. A tap only reports the row's layout position to the
 * onButtonClickListener and does not change isshow, so the caller must update the bean and refresh
 * before the icon changes. setmButtonClickListener must be called before any tap, because the
 * click handler calls the listener directly.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.HomeViewBeanV2;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class SubjectSettingAdapter extends BaseAdapter<HomeViewBeanV2.HomeviewBean.CourselistBean> {

    public void setmButtonClickListener(onButtonClickListener mButtonClickListener) {
        this.mButtonClickListener = mButtonClickListener;
    }

    private onButtonClickListener mButtonClickListener;

    public interface onButtonClickListener {
        void onClick(int pos);
    }

    public SubjectSettingAdapter(@Nullable List<HomeViewBeanV2.HomeviewBean.CourselistBean> data) {
        super(R.layout.listitem_subject_setting, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeViewBeanV2.HomeviewBean.CourselistBean item) {
        ImageView ivSubjectImage = helper.getView(R.id.iv_subject_image);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        helper.setText(R.id.tv_subject_title, item.getName());
        // 0 is passed in GlideUtil's drawable slot, so no resource id goes with this load.
        GlideUtil.loadImage(mContext, item.getImage(),0 ,ivSubjectImage);
        // Any positive isshow counts as on; 0 or a negative value shows the off icon.
        if (item.getIsshow()>0) {
            ivCheck.setImageResource(R.mipmap.ic_switch_selected);
        }else {
            ivCheck.setImageResource(R.mipmap.ic_switch_normal);
        }
        ivCheck.setOnClickListener(v -> {
            // The position is read when the tap happens, so it matches the row's current place in
            // the data.
            mButtonClickListener.onClick(helper.getLayoutPosition());

        });

    }
}
