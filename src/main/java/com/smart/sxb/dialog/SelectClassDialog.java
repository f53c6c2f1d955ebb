/*
 * Shows a centered dialog, 90 percent of the screen wide, that lists grades grouped under headers
 * in a three-column grid. The groups and a grade string come through the constructor. onCreate
 * sets the layout and window size, then runs initView and initData. There is no submit button: the
 * listener and this dialog are handed to the adapter, and the only click handled here is the close
 * icon.
 */
package com.smart.sxb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.smart.sxb.R;
import com.smart.sxb.adapter.GradeListAdapter;
import com.smart.sxb.bean.GradeListData;

import java.util.ArrayList;
import java.util.List;

public class SelectClassDialog extends Dialog implements View.OnClickListener {

    RecyclerView recyclerview;
    GradeListAdapter mAdapter;
    ImageView iv_close;
    private String grade;
    Context mContext;
    List<GradeListData> list;
    /**
     * This is read only once, when initData builds the adapter, so it must be set before the
     * dialog is first shown; setting it later does not reach the adapter.
     */
    private OnConfirmClickListener onfirmClickListener;

    public SelectClassDialog setmConfirmClickListener(OnConfirmClickListener onfirmClickListener) {
        this.onfirmClickListener = onfirmClickListener;
        return this;
    }

    public SelectClassDialog(@NonNull Context context,List<GradeListData> list,String grade) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;
        this.list = list;
        this.grade = grade;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_class);
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        //根据此Dialog的实际大小修改！！！！
        getWindow().getAttributes().width = (int) (metrics.widthPixels * 0.9);
        getWindow().setGravity(Gravity.CENTER);

        initView();
        initData();
    }

    public void initView() {
        recyclerview = (RecyclerView)findViewById(R.id.recyclerview);
        iv_close = (ImageView)findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
    }

    public void initData() {
        List<GradeListData.GradelistData> list = new ArrayList<>();
        // Each group becomes a header entry holding its type and name, followed by its grades. The
        // local list shadows the field this.list.
        for (int i = 0; i < this.list.size(); i++) {
            GradeListData.GradelistData data = new GradeListData.GradelistData();
            data.type = this.list.get(i).type;
            data.name = this.list.get(i).name;
            list.add(data);
            list.addAll(this.list.get(i).gradelist);
        }

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerview.setLayoutManager(gridLayoutManager);
        mAdapter = new GradeListAdapter(null,onfirmClickListener,this);
        recyclerview.setAdapter(mAdapter);

        mAdapter.addAll(list);
        mAdapter.initMap(list, grade);

        //设置跨度
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers fill all three columns, so each group starts on a new row; grades take
                // one cell each.
                if (recyclerview.getAdapter().getItemViewType(position) == mAdapter.HEADER_TYPE) {
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public interface OnConfirmClickListener {
        void setData(Dialog dialog, GradeListData.GradelistData data);
    }
}
