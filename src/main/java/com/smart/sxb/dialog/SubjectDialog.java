/*
 * A centered dialog, 80% of the screen wide, that lists courses with an extra first entry standing
 * for every subject. It hands the tapped entry to an OnConfirmClickListener and then closes. The
 * course list and the subject string come in through the constructor and are bound to the adapter
 * only when onCreate runs initView.
 */
package com.smart.sxb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smart.sxb.R;
import com.smart.sxb.adapter.MySubjectAdapter;
import com.smart.sxb.data.CourseList;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.List;

public class SubjectDialog extends Dialog {

    private OnConfirmClickListener onfirmClickListener;

    RecyclerView recyclerview;
    ImageView tv_close;

    /**
     * Returns this so the call can be chained after the constructor. It must be called before an
     * item is tapped, because the click handler uses the listener without a null check.
     */
    public SubjectDialog setmConfirmClickListener(OnConfirmClickListener onfirmClickListener) {
        this.onfirmClickListener = onfirmClickListener;
        return this;
    }

    MySubjectAdapter mAdapter;
    List<CourseList> list;
    Context mContext;
    String subject;

    public SubjectDialog(@NonNull Context context, List<CourseList> list, String subject) {
        super(context, R.style.DefaultDialog);
        mContext = context;
        this.list = list;
        this.subject = subject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subject);
        DisplayMetrics display = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // For example, a 1080 px wide display gives an 864 px wide dialog; the height is left to
        // the layout.
        layoutParams.width = (int) (display.widthPixels * 0.8);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    public void initView() {
        tv_close = findViewById(R.id.tv_close);
        recyclerview = findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 0, mContext.getResources().getColor(R.color.dirver)));
        // Synthetic entry placed ahead of the real courses; its cid of -1 lets a receiving
        // listener tell it apart from any course.
        CourseList courseList = new CourseList();
        courseList.setName("全部科目");
        courseList.setCid(-1);

        // The adapter starts empty, gets the synthetic entry and then the caller's list, so course
        // i of list sits at adapter position i + 1. subject is passed to the adapter unchanged.
        mAdapter = new MySubjectAdapter(null, subject);
        mAdapter.add(courseList);
        mAdapter.addAll(list);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener receives the CourseList itself, including the cid -1 entry, and the
                // dialog closes right after.
                onfirmClickListener.setData(mAdapter.getItem(position));
                dismiss();
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public interface OnConfirmClickListener {
        void setData(CourseList result);
    }

}
