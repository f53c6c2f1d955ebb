/*
 * Binds a list of teachers, each row showing a circular photo, name, a course and education line,
 * and a two-column grid of tags. Each bind creates a new GridLayoutManager and a new
 * TeacherItemAdapter over that teacher's taglist, so a recycled row never shows another teacher's
 * tags. The inner adapter only sets each tag's text and width.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.module_home.bean.HomeData;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.UIUtils;

import java.util.List;

public class HomeTeacherAdapter extends BaseQuickAdapter<HomeData.TeacherlistData, BaseViewHolder> {

    public HomeTeacherAdapter(@Nullable List<HomeData.TeacherlistData> data) {
        super(R.layout.listitem_home_teacher,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.TeacherlistData item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        ImageView iv_head = helper.getView(R.id.iv_head);
        GlideUtil.loadImageCircular(mContext,item.image,R.mipmap.ic_teacher_nan,iv_head);
        helper.setText(R.id.tv_nickName,item.name);
        // Joins the two fields with "·", e.g. teachingcourse "X" and education "Y" give "X·Y".
        helper.setText(R.id.tv_class,item.teachingcourse+"·"+item.education);
        // Two columns per grid row; a taglist of 5 tags takes 3 grid rows.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(layoutManager);
        TeacherItemAdapter mAdapter = new TeacherItemAdapter(item.taglist);
        recyclerView.setAdapter(mAdapter);
    }

    class TeacherItemAdapter extends BaseAdapter<HomeData.TeacherlistData.TaglistData>{

        public TeacherItemAdapter(@Nullable List<HomeData.TeacherlistData.TaglistData> data) {
            super(R.layout.listitem_home_teacher_item,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeData.TeacherlistData.TaglistData item) {
            TextView tv_tag_item = helper.getView(R.id.tv_tag_item);
            // Each tag is one fifth of the screen width wide, so a 1080-pixel screen gives
            // 216-pixel tags. The height wraps the text, and the width is worked out again on each
            // bind.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.getScreenWidth(mContext) / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv_tag_item.setLayoutParams(lp);
            tv_tag_item.setText(item.tag);
        }
    }
}
