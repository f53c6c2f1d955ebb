/*
 * Binds a list of answerers with photo, name, score, answer count and tags. Its button sends users
 * who have bought a package to booking and everyone else to the purchase screen. The purchase
 * state is read from Hawk storage at click time, not at bind time.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.R;
import com.smart.sxb.activity.question.BuyTimeActivity;
import com.smart.sxb.activity.question.MakeAppointmentActivity;
import com.smart.sxb.base.App;
import com.smart.sxb.bean.QuestionItemData;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionItemListAdapter extends BaseQuickAdapter<QuestionItemData, BaseViewHolder> {

    public QuestionItemListAdapter(@Nullable List<QuestionItemData> data) {
        super(R.layout.listitem_question_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionItemData item) {
        ImageView iv_head_image = helper.getView(R.id.iv_head_image);
        TextView tv_make = helper.getView(R.id.tv_make);
        GlideUtil.loadImageCircular(mContext,item.image,0,iv_head_image);
        helper.setText(R.id.tv_nickName,item.name);
        // Concatenating with "" turns score into text, so the text overload of setText is used.
        helper.setText(R.id.tv_rating,""+item.score);
        helper.setText(R.id.tv_question_d,String.format("已回答%s次",item.count));
        // Tag names keep their list order and are joined with three spaces; the loop reads
        // item.tag, so that list must not be null.
        List<String> list = new ArrayList<>();
        for (int i=0;i<item.tag.size();i++){
            list.add(item.tag.get(i).name);
        }
        helper.setText(R.id.tv_tag, UIUtils.listToString(list,"   "));
        tv_make.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Read on each click and defaulting to false when the key was never stored. A
             // purchase saved after the list was bound therefore takes effect at once.
             boolean isBuyPackage = Hawk.get("Hawk_Is_Buy_Package",false);
                if (isBuyPackage){
                    MakeAppointmentActivity.laucherActivity(mContext,String.valueOf(item.cid));
                }else {
                    ToastUtils.show(App.getAppContext(),"你还未购买套餐");
                    BuyTimeActivity.laucherActivity(mContext);
                }

            }
        });

    }
}
