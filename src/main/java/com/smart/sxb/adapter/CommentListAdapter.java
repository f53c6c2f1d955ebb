/*
 * Fills one comment row per EvaluationlistData with the writer's head image as a circle, then the
 * nickname, school, time and evaluation text. Each field is set exactly as given, with no
 * formatting.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.QuestionHomePageData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class CommentListAdapter extends BaseAdapter<QuestionHomePageData.EvaluationlistData>{

    public CommentListAdapter(@Nullable List<QuestionHomePageData.EvaluationlistData> data) {
        super(R.layout.listitem_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionHomePageData.EvaluationlistData item) {
        ImageView imagHeadImage = helper.getView(R.id.iv_head_image);
        // Passes R.mipmap.ic_stu_nan as the third GlideUtil argument, where the other adapters
        // here pass 0.
        GlideUtil.loadImageCircular(mContext,item.headimage,R.mipmap.ic_stu_nan,imagHeadImage);
        helper.setText(R.id.tv_nickName,item.nickname);
        helper.setText(R.id.tvSchool,item.school);
        helper.setText(R.id.tv_time,item.time);
        helper.setText(R.id.tv_content,item.evaluation);
    }
}
