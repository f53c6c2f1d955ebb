/*
 * Binds home-page course rows: the subject, grade name and hours go into text views, and the row's
 * teachers go into a nested horizontal list.
 */
package com.smart.sxb.module_home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.HomeViewBeanV2;

import java.util.List;

public class BasicStyleAdapter extends BaseQuickAdapter<HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean, BaseViewHolder> {
    public BasicStyleAdapter(@Nullable List<HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean> data) {
        super(R.layout.listitem_basic_style, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean dataBean) {
        RecyclerView rvTeacher = helper.getView(R.id.rv_teacher);
        helper.setText(R.id.tv_subject, dataBean.coursename);
        helper.setText(R.id.tv_openingdate, dataBean.gradename);
        helper.setText(R.id.tv_hoursnumber, dataBean.hoursnumber);

        // A new TeacherImageAdapter is built on each bind, so a recycled row's nested list always
        // shows this item's classteacherlist.
        TeacherImageAdapter teacherImageAdapter = new TeacherImageAdapter(dataBean.classteacherlist);
        rvTeacher.setAdapter(teacherImageAdapter);
    }
}
