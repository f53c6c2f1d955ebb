/*
 * Shows a bottom sheet in which the user picks one grade of a meal and passes it to a listener.
 * newInstance stores the grade list and a name in the arguments. onCreateDialog inflates the
 * identity layout; initView then reads the arguments, wires the buttons and retitles the sheet,
 * and initData fills a three-column grid with the list. Submitting with nothing checked shows a
 * toast; otherwise the first checked grade is reported and the sheet closes.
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
import com.smart.sxb.adapter.MealGradeAdapter;
import com.smart.sxb.bean.MealDetailsData;

import java.io.Serializable;
import java.util.List;

public class MealGradeDialog extends BottomSheetDialogFragment implements View.OnClickListener {


    RecyclerView recyclerview;
    Button submitBtn;
    MealGradeAdapter mAdapter;
    TextView tv_cancel;
    TextView tv_dialog_title;
    TextView tv_dialog_tips;

    List<MealDetailsData.GradelistData> list;
    BottomSheetBehavior mBottomSheetBehavior;
    private OnConfirmClickListener onfirmClickListener;
    String name;

    public static MealGradeDialog newInstance(List<MealDetailsData.GradelistData> list,String name) {
        Bundle args = new Bundle();
        MealGradeDialog fragment = new MealGradeDialog();
        // The cast fails with ClassCastException unless the runtime list type is Serializable.
        // initView reads these arguments back, also after the fragment is recreated.
        args.putSerializable("list", (Serializable) list);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    public MealGradeDialog setmConfirmClickListener(OnConfirmClickListener onfirmClickListener) {
        this.onfirmClickListener = onfirmClickListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onCreateDialog so the bottom sheet uses this theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // This is the layout IdentityDialog uses; initView later changes its title and hides its
        // tips line.
        View contentView = View.inflate(getContext(), R.layout.dialog_identity, null);
        dialog.setContentView(contentView);
        mBottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // initView must come before initData, since it sets list and name from the arguments and
        // finds recyclerview.
        initView(contentView);
        initData();
        return dialog;
    }

    public void initView(View contentView) {
        list = (List<MealDetailsData.GradelistData>) getArguments().getSerializable("list");
        name = getArguments().getString("name");
        recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        submitBtn = (Button) contentView.findViewById(R.id.submitBtn);
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_dialog_title = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        tv_dialog_tips = (TextView) contentView.findViewById(R.id.tv_dialog_tips);
        tv_cancel.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        // The shared layout carries its own title and tips, so the title is replaced with a prompt
        // to choose a grade. The tips line is set to GONE, which also frees its space.
        tv_dialog_title.setText("选择年级");
        tv_dialog_tips.setVisibility(View.GONE);
    }

    public void initData() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerview.setLayoutManager(manager);
        mAdapter = new MealGradeAdapter(list);
        // Besides the list, the adapter gets the name from the arguments. There is no span lookup,
        // so each grade fills one of the three cells.
        mAdapter.initMap(list,name);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.submitBtn:
                if(mAdapter.checkList.size()==0){
                    Toast.makeText(getContext(), "请选择年级", Toast.LENGTH_SHORT).show();
                }else {
                    // Reports only the first checked grade; the listener is not kept when the
                    // fragment is recreated, so it may be null here.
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
        void setData(MealDetailsData.GradelistData data);
    }
}
