/*
 * Shows the user's children as a radio-style list with an avatar and a name. The first selection
 * comes from uid, read from AppUtil.getUserChildren() when the adapter is built: binding the row
 * whose id equals uid makes it mCurrentSelect. setCurrentSelect sets uid to -1, so that matching
 * stops, and redraws the old and the new position.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.bean.Childrenlist;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class MyChildAdapter extends BaseAdapter<Childrenlist.MychildrenlistBean> {


    /**
     * -1 means nothing is selected; isSelectDate is true for any value of 0 or more.
     */
    protected int mCurrentSelect = -1;

    public boolean isSelectDate() {
        return mCurrentSelect >= 0;
    }

    public int getCurrentSelect() {
        return mCurrentSelect;
    }
 /**
  * Runs as a field initializer at construction, so AppUtil must already hold a current child then.
  */
 private  Integer uid=AppUtil.getUserChildren().getId();
    public void setCurrentSelect(int currentSelect) {
        uid=-1;
        // The old position is redrawn before the field changes and the new one after, so selecting
        // 2 and then 0 rebinds only rows 2 and 0.
        notifyItemChanged(mCurrentSelect);
        mCurrentSelect = currentSelect;
        notifyItemChanged(mCurrentSelect);
    }


    public MyChildAdapter(@Nullable List<Childrenlist.MychildrenlistBean> data) {
        super(R.layout.listitem_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Childrenlist.MychildrenlistBean item) {
        // Runs before the check below, so the matching row is drawn selected in the same bind.
        if(uid.equals(item.getId())){
            mCurrentSelect = helper.getAdapterPosition();
        }
        ImageView iv_check = helper.getView(R.id.item_iv_check);
        ImageView iv_head = helper.getView(R.id.item_iv_head);
        helper.setText(R.id.item_tv_name,item.getName());
        GlideUtil.loadImageCircular(App.getAppContext(),item.getImage(),R.mipmap.ic_default_ai_head,iv_head);
       if(helper.getAdapterPosition()==mCurrentSelect){
           iv_check.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.ic_radiobutton_draw_selected));
       }else{
           iv_check.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.ic_radiobutton_draw_unselected));
       }

    }
}
