/*
 * Binds purchasable question packages to rows showing a circular cover image, the name, the score,
 * the count and the package's tags joined into one line.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.BuyPackageListData;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionListAdapter extends BaseAdapter<BuyPackageListData> {


    public QuestionListAdapter(@Nullable List<BuyPackageListData> data) {
        super(R.layout.listitem_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyPackageListData item) {
        ImageView imageView=helper.getView(R.id.iv_head_image);

        GlideUtil.loadImageCircular(mContext,item.image,0,imageView);
        helper.setText(R.id.tv_nickName,item.name);
        // Concatenating with an empty string turns the score into text before it reaches setText.
        helper.setText(R.id.tv_star,""+item.score);
        helper.setText(R.id.tv_question_d,item.count);

        // Collects each tag entry's text in list order and joins the results with three spaces; an
        // empty taglist passes an empty list to the join.
        List<String> tipLsit=new ArrayList<>();
        for (int i = 0; i <item.taglist.size() ; i++) {
            tipLsit.add(item.taglist.get(i).tag);
        }

        helper.setText(R.id.tv_tag, UIUtils.listToString(tipLsit,"   "));

    }
}
