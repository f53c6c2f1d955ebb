/*
 * Binds a user's class memberships to rows showing the grade, the class name from the classs field
 * and the school, each in its own text view.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.UserData;

import java.util.List;

public class PersonalListAdapter extends BaseAdapter<UserData.ClassListData> {


    public PersonalListAdapter(@Nullable List<UserData.ClassListData> data) {
        super(R.layout.listitem_personal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserData.ClassListData item) {

        helper.setText(R.id.tv_grade, item.grade);
        helper.setText(R.id.tv_class, item.classs);
        helper.setText(R.id.tv_school_addr,item.school);
    }

}
