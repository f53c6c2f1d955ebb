/*
 * Binds home page course entries: icon, title, teacher, a learner count and an action label.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.data.HomeData;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.SpannableStringUtils;

import java.util.List;

public class HomeRushListAdapter extends BaseQuickAdapter<HomeData.EntrancelistBean, BaseViewHolder> {


    public HomeRushListAdapter(@Nullable List<HomeData.EntrancelistBean> data) {
        super(R.layout.item_home_night_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.EntrancelistBean item) {
        String studyNum;
        studyNum = item.getCount() + "人已学";
        TextView tv_count = helper.getView(R.id.tv_count);
        ImageView iv_img = helper.getView(R.id.iv_img);

        GlideUtil.loadImage(mContext,item.getIcon(),R.drawable.shape_gary_light_bg,iv_img);
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_teacher,item.getClassteacher());
        // Colours all but the last three characters, which leaves just the count coloured; for a
        // count of 120 the text has length 6, so characters 0 to 3, the digits 120, are coloured.
        tv_count.setText(new SpannableStringUtils(mContext, studyNum).setColor(R.color.colorTextPrice, 0, studyNum.length() - 3).getSpannableString());

        
        // isbuy equal to 1 picks the study-now label; any other value picks the sign-up label.
        helper.setText(R.id.tv_go_learn,item.getIsbuy()==1?"立即学习":"立即报名");
    }
}
