/*
 * Lists related accounts with a circular avatar and a name, in one of two modes chosen at
 * construction. In select mode the '已关联' (linked) status is hidden and an arrow icon is drawn at
 * the end of the name. Otherwise the status is shown and no arrow is set here.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.RelationListData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class RelationListAdapter extends BaseAdapter<RelationListData> {

    /**
     * Set only by the constructor in the code shown, so every row of one adapter uses the same
     * mode.
     */
    boolean isSelect;

    public RelationListAdapter(@Nullable List<RelationListData> data,boolean isSelect) {
        super(R.layout.listitem_relation, data);
        this.isSelect= isSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, RelationListData item) {

        ImageView imageView=helper.getView(R.id.iv_image);
        TextView tv_status=helper.getView(R.id.tv_status);
        TextView tv_title=helper.getView(R.id.tv_title);
        GlideUtil.loadImageCircular(mContext,item.head,0,imageView);
        tv_title.setText(item.name);
        // The status text is set on every row, even when select mode then hides it.
        tv_status.setText("已关联");

        if (isSelect){
            tv_status.setVisibility(View.GONE);
            tv_title.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(mContext,R.mipmap.ic_arrows),null);
        }else {
            tv_status.setVisibility(View.VISIBLE);

        }

    }
}
