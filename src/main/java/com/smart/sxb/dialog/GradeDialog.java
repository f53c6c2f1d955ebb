/*
 * Shows a bottom sheet in which the user picks one grade from grouped lists and hands the pick to
 * a listener. newInstance stores the groups and a grade string in the fragment arguments.
 * onCreateDialog inflates the layout and reads those arguments back, then initView wires the
 * buttons and initData builds the grid. initData flattens each group into a header entry followed
 * by its grades, and a span lookup lets each header fill a whole row of the three-column grid. On
 * submit, the first entry of the adapter's checkList goes to the listener and the sheet closes.
 */
package com.smart.sxb.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.sxb.R;
import com.smart.sxb.adapter.GradeListAdapter;
import com.smart.sxb.bean.GradeListData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GradeDialog extends BottomSheetDialogFragment implements View.OnClickListener{


    RecyclerView recyclerview;
    Button submitBtn;
    GradeListAdapter mAdapter;
    TextView tv_cancel;
    List<GradeListData> list;
    BottomSheetBehavior mBottomSheetBehavior;
    /**
     * This is held only in this field, not in the arguments. Set it through
     * setmConfirmClickListener, which returns this so the call can be chained after newInstance.
     */
    private OnConfirmClickListener onfirmClickListener;
    private String grade;

    public GradeDialog setmConfirmClickListener(OnConfirmClickListener onfirmClickListener) {
        this.onfirmClickListener = onfirmClickListener;
        return this;
    }

    public static GradeDialog newInstance(List<GradeListData> list,String grade) {
        GradeDialog f = new GradeDialog();
        Bundle args = new Bundle();
        // The cast throws ClassCastException unless the runtime list type is Serializable, for
        // example an ArrayList. Keeping the data in the arguments lets onCreateDialog read it
        // again when the fragment is recreated.
        args.putSerializable("list", (Serializable) list);
        args.putString("grade", grade);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before onCreateDialog builds the dialog with that theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_update_grade, null);
        dialog.setContentView(contentView);
        // After setContentView, the content view's parent is the bottom sheet container, so the
        // behavior is taken from it; dismiss(View) uses it to hide the sheet.
        mBottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        list = (List<GradeListData>) getArguments().getSerializable("list");
        grade = getArguments().getString("grade");
        // Order matters here: the arguments are read first, and initView fills recyclerview,
        // before initData uses both.
        initView(contentView);
        initData();
        return dialog;
    }

    public void initView(View contentView) {
        recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        submitBtn = (Button) contentView.findViewById(R.id.submitBtn);
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    public void initData() {
        // This local list shadows the field, and this.list holds the groups. With two groups of
        // three and two grades, the result is header, three grades, header, two grades: seven
        // entries.
        List<GradeListData.GradelistData> list = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
            GradeListData.GradelistData data = new GradeListData.GradelistData();
            data.type = this.list.get(i).type;
            data.name = this.list.get(i).name;
            list.add(data);
            list.addAll(this.list.get(i).gradelist);
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerview.setLayoutManager(gridLayoutManager);
        mAdapter = new GradeListAdapter(null);
        recyclerview.setAdapter(mAdapter);

        mAdapter.addAll(list);
        mAdapter.initMap(list, grade);

        //设置跨度
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header takes all three columns, so each group's grades start on a new row;
                // every other entry takes one cell.
                if (recyclerview.getAdapter().getItemViewType(position) == mAdapter.HEADER_TYPE) {
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
    }

    public void dismiss(View view) {
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.submitBtn:
                // An empty checkList means nothing was chosen, so a short toast asks for a grade
                // and the sheet stays open.
                if(mAdapter.checkList.size()==0){
                    Toast.makeText(getContext(), "请选择年级", Toast.LENGTH_SHORT).show();
                }else {
                    // The listener is not kept when the fragment is recreated, so it may be null
                    // here.
                    if (onfirmClickListener != null) {
                        onfirmClickListener.setData(mAdapter.checkList.get(0));
                    }
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
        }
    }


    public interface OnConfirmClickListener {
        void setData(GradeListData.GradelistData data);
    }
}
