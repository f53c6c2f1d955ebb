/*
 * Shows each class teacher as a circular head image in listitem_teacher_head, inside the
 * horizontal teacher lists built by TbStyleAdapter, RushStyleAdapter and HomeAdapter's type 4
 * rows.
 */
package com.smart.sxb.module_home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.bean.HomeViewBeanV2;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class TeacherImageAdapter extends BaseQuickAdapter<HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean.ClassteacherlistBean, BaseViewHolder> {


    public TeacherImageAdapter(@Nullable List<HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean.ClassteacherlistBean> data) {
        super(R.layout.listitem_teacher_head, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean.ClassteacherlistBean item) {
        ImageView mIvTeacherHead = helper.getView(R.id.iv_teacher_head);
        // Loads with the application context from App.getAppContext() rather than the adapter's
        // mContext, and passes ic_circle_default as the default image.
        GlideUtil.loadImageCircular(App.getAppContext(), item.image, R.mipmap.ic_circle_default, mIvTeacherHead);
    }


}
