/*
 * Pager adapter for the teacher header of a course: each page shows one teacher's circular photo,
 * name and education. onBundHolder returns an anonymous EjBasePagerHolder whose initView finds the
 * views and whose bindDada fills them from the teacher data. Tapping a page opens
 * TeacherDetailsActivity with the teacher's tid as a string and an empty second argument.
 */
package com.smart.sxb.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.activity.home.teacher.TeacherDetailsActivity;
import com.smart.sxb.bean.CourseDtailsData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

/**
 *   课程头部老师适配器
 */
public class MyFragmentAdapter  extends  BasePagerAdapter<CourseDtailsData.ClassteacherlistData> {

    public MyFragmentAdapter(List<CourseDtailsData.ClassteacherlistData> data) {
        super(data);
    }

    @Override
    protected EjBasePagerHolder<CourseDtailsData.ClassteacherlistData> onBundHolder(ViewGroup container) {
        // Inflating with a null parent means the root layout parameters of the page layout are not
        // applied against the container.
        return new EjBasePagerHolder<CourseDtailsData.ClassteacherlistData>(LayoutInflater.from(container.getContext()).inflate(R.layout.listitem_course_viewpager, null)) {
            TextView tv_teacher_type;
            TextView tv_teacher_name;
            ImageView iv_image_head;
            LinearLayout itemView;

            @Override
            public void initView() {
                // These fields are assigned here and read in bindDada, so initView has to run
                // before bindDada.
                iv_image_head = (ImageView) findViewById(R.id.iv_image_head);
                tv_teacher_name = (TextView) findViewById(R.id.tv_teacher_name);
                tv_teacher_type = (TextView) findViewById(R.id.tv_teacher_type);
                itemView = (LinearLayout) findViewById(R.id.itemView);
            }

            @Override
            public void bindDada(CourseDtailsData.ClassteacherlistData t, int i) {
                GlideUtil.loadImageCircular(mContext,t.image,R.mipmap.ic_circle_default,iv_image_head);
                tv_teacher_name.setText(t.name);
                tv_teacher_type.setText(t.education);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         TeacherDetailsActivity.laucherActivity(mContext,String.valueOf(t.tid),"");
                    }
                });
            }
        };
    }
}
