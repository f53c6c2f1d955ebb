/*
 * Shows grades as section headers and selectable entries, with at most one entry marked. Rows
 * whose vid is 0 become bold, left-aligned headers with an icon chosen by type; the rest are plain
 * entries. A tap clears every mark in checkStatus, marks the tapped position, makes checkList hold
 * just that item, passes dialog and item to the listener when a dialog was given, and redraws so
 * convert sets the blue or light background. initMap seeds the marks from a grade name.
 */
package com.smart.sxb.adapter;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.GradeListData;
import com.smart.sxb.dialog.SelectClassDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GradeListAdapter extends BaseAdapter<GradeListData.GradelistData> {
    HashMap<Integer,Boolean> checkStatus = new HashMap<>();
    /**
     * Holds at most the last tapped item; it is cleared and refilled on each tap.
     */
    public List<GradeListData.GradelistData> checkList = new ArrayList<>();
    public GradeListAdapter(@Nullable List<GradeListData.GradelistData> data) {
        super(R.layout.listitem_identity, data);
    }
    /**
     * Used from the class-picking dialog; the one-argument constructor leaves the listener and
     * dialog null, so taps there only change the marks.
     */
    public GradeListAdapter(@Nullable List<GradeListData.GradelistData> data, SelectClassDialog.OnConfirmClickListener onConfirmClickListener, Dialog dialog) {
        super(R.layout.listitem_identity, data);
        this.onConfirmClickListener = onConfirmClickListener;
        this.dialog = dialog;
    }

    /**
     * Preselects every row whose name equals gradeName; a null gradeName throws, and
     * duplicate names all start selected.
     */
    public void initMap(List<GradeListData.GradelistData> data,String gradeName){
        checkStatus.clear();
        for (int i = 0; i<data.size(); i++){
            if(gradeName.equals(data.get(i).name)){
                checkStatus.put(i,true);
            }else{
                checkStatus.put(i,false);
            }

        }
    }

    public int HEADER_TYPE = 1;
    private int BONTOM_TYPE = 2;
    SelectClassDialog.OnConfirmClickListener onConfirmClickListener;
    Dialog dialog;
    @Override
    public int getItemViewType(int position) {
        // Header and entry rows get separate view types, and RecyclerView only reuses a holder for
        // the same type, so the header styling set in convert never reaches an entry row.
        if(mData.get(position).vid==0){
            return HEADER_TYPE;
        }else{
            return BONTOM_TYPE;
        }
    }
    @Override
    protected void convert(final BaseViewHolder helper, final GradeListData.GradelistData item) {
        TextView tv_identity_name = helper.getView(R.id.tv_identity_name);
        tv_identity_name.setText(item.name);
        if(helper.getItemViewType()==HEADER_TYPE){
            tv_identity_name.setFocusable(false);
            // A disabled view does not perform clicks, so the listener set below has no effect on
            // header rows.
            tv_identity_name.setEnabled(false);
            tv_identity_name.setGravity(Gravity.LEFT);
            tv_identity_name.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
            tv_identity_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_identity_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_identity_name.setPadding(10,10,0,0);
            tv_identity_name.setBackground(null);
            Drawable drawable_Top = null;
            // Types 1 to 3 each get their own icon to the left of the text; any other type gets no
            // icon.
            if(item.type==1){
                drawable_Top = ContextCompat.getDrawable(mContext,R.mipmap.ic_dialog_class1);
            }else if(item.type==2){
                drawable_Top = ContextCompat.getDrawable(mContext,R.mipmap.ic_dialog_class2);
            }else if(item.type==3){
                drawable_Top = ContextCompat.getDrawable(mContext,R.mipmap.ic_dialog_class3);
            }
            tv_identity_name.setCompoundDrawablePadding(20);
            tv_identity_name.setCompoundDrawablesWithIntrinsicBounds(drawable_Top,null,null,null);
        }
        tv_identity_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Integer key : checkStatus.keySet()) {
                    if (checkStatus.get(key)) {
                        checkStatus.put(key, false);
                    }
                }

                checkStatus.put(helper.getLayoutPosition(), true);
                checkList.clear();
                checkList.add(item);
                try {
                    // Any exception from the listener is caught and printed, so the list is still
                    // redrawn afterwards.
                    if(null!=dialog){
                        onConfirmClickListener.setData(dialog,item);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                notifyDataSetChanged();
            }
        });

        if (checkStatus.get(helper.getLayoutPosition())!=null&&checkStatus.get(helper.getLayoutPosition())) {
            tv_identity_name.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_grade_bule_bg));
        }else {
            // Unselected headers keep the null background set above instead of the entry
            // background.
            if(helper.getItemViewType()!=HEADER_TYPE) {
                tv_identity_name.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_dirver_light));
            }
        }
    }
}
