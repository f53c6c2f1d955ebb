/*
 * BaseQuickAdapter that shows each class teacher as a circular avatar with the name underneath,
 * using the listitem_teacher_head_name layout.
 */
package com.smart.sxb.module_home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.bean.MyCourseDataBean;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

/**
 * Round teacher avatars with the teacher's name under each, for the teacher strips of my classes.
 */
public class TeacherImageNameAdapter extends BaseQuickAdapter<MyCourseDataBean.OpeningclasslistBean.ClassteacherlistBean, BaseViewHolder> {

    public TeacherImageNameAdapter(@Nullable List<MyCourseDataBean.OpeningclasslistBean.ClassteacherlistBean> data) {
        super(R.layout.listitem_teacher_head_name, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseDataBean.OpeningclasslistBean.ClassteacherlistBean item) {
        ImageView mIvTeacherHead = helper.getView(R.id.iv_teacher_head);
        // The image loads through GlideUtil with the application context, not the row's;
        // ic_circle_default is the default image passed along with the URL.
        GlideUtil.loadImageCircular(App.getAppContext(), item.getImage(), R.mipmap.ic_circle_default, mIvTeacherHead);
        // The name is set exactly as the bean returns it.
        helper.setText(R.id.tv_teacher_name, item.getName());
    }
}
