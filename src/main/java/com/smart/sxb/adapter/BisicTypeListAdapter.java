/*
 * Lists opening classes. Each row shows the subject, an indented title, the grade name and the
 * hours count, plus a horizontal strip of teacher images. A new TeacherImageAdapter is built over
 * the class's teacher list on every bind. resetTitle indents the title according to the length of
 * the subject name.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.CourseSubjectData;
import com.smart.sxb.module_home.adapter.TeacherImageAdapter;

import java.util.List;

/**
 * @title: BisicTypeListAdapter
 */
public class BisicTypeListAdapter extends BaseAdapter<CourseSubjectData.OpeningclasslistData> {


    public BisicTypeListAdapter(@Nullable List<CourseSubjectData.OpeningclasslistData> data) {
        super(R.layout.listitem_basic_style, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, CourseSubjectData.OpeningclasslistData item) {
        RecyclerView rv_teacher = holder.getView(R.id.rv_teacher);
        // Horizontal, not reversed, so teacher images scroll sideways within the row.
        rv_teacher.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));


        // Appending "" turns each field into text, and a missing value shows as "null" rather than
        // throwing.
        holder.setText(R.id.tv_subject, item.coursename + "");
        holder.setText(R.id.tv_title, resetTitle(item.coursename + "", item.name));
        holder.setText(R.id.tv_openingdate, item.gradename + "");
        holder.setText(R.id.tv_hoursnumber, item.hoursnumber + "");

        TeacherImageAdapter teacherImageAdapter = new TeacherImageAdapter(item.classteacherlist);
        rv_teacher.setAdapter(teacherImageAdapter);


    }
    /**
     * 按科目名长度在标题前补制表符缩进
     */
    private String resetTitle(String sub, String title) {
        // Writes two tabs, then two more for each character of the subject name: a 3-character
        // subject gives 2 + 2×3 = 8 tabs before the title.
        StringBuffer sb = new StringBuffer();
        sb.append("\t\t");
        for (int i = 0; i < sub.length(); i++) {
            sb.append("\t\t");

        }
        sb.append(title);
        return sb.toString();

    }
}
