/*
 * Binds a list of roles to rows that each show a name, a tip line and a radio-style check icon.
 * The adapter remembers one chosen row by its index. setCurrentSelect redraws the old row and the
 * new one, and convert shows the selected icon only on the row whose adapter position equals that
 * index.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.data.RoleList;

import java.util.List;

public class MyRoleAdapter extends BaseAdapter<RoleList> {

    /**
     * Index of the chosen row. The start value -1 means nothing is chosen, and isSelectDate tests
     * for any value of 0 or more.
     */
    protected int mCurrentSelect = -1;

    public MyRoleAdapter(@Nullable List<RoleList> data) {
        super(R.layout.listitem_wisdom_school, data);
    }

    public boolean isSelectDate() {
        return mCurrentSelect >= 0;
    }

    public int getCurrentSelect() {
        return mCurrentSelect;
    }

    public void setCurrentSelect(int current) {
        // The old index is refreshed before it is overwritten, so that row redraws with the
        // unselected icon; the new row then redraws as selected.
        notifyItemChanged(mCurrentSelect);
        mCurrentSelect = current;
        notifyItemChanged(mCurrentSelect);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleList item) {

        ImageView iv_check = helper.getView(R.id.item_iv_check);
        helper.setText(R.id.item_tv_role, item.getName());
        helper.setText(R.id.item_tv_tips, item.getTips());

        if (helper.getAdapterPosition() == mCurrentSelect) {
            iv_check.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_radiobutton_draw_selected));

        } else {
            iv_check.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_radiobutton_draw_unselected));
        }
    }
}
