/*
 * Bottom sheet that lists return reasons. The caller fills the list with setList, then showSelf
 * stores a selection callback and shows the fragment. Tapping a row passes that reason to the
 * callback and dismisses, while the close icon only dismisses. The adapter wraps the same mList
 * the setter fills, so reasons set before showSelf are the ones the first layout shows.
 */
package com.jm.ef.store_lib.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.ServicePageBean;

import java.util.ArrayList;
import java.util.List;

public class BackReasonDialog extends AbsDialog implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private ImageView mCloseImageView;
    private OnSelectListener mOnSelectListener;
    /**
     * Shared with ReasonAdapter by reference, so the click handler's position indexes the same
     * items the rows display.
     */
    private List<ServicePageBean.ReturnsReasonListBean>mList = new ArrayList<>();

    public static BackReasonDialog newInstance() {
        return new BackReasonDialog();
    }

    /**
     * Copies the given items into mList rather than keeping the caller's list; a null argument
     * would throw from addAll.
     */
    public BackReasonDialog setList(List<ServicePageBean.ReturnsReasonListBean> array){
        mList.clear();
        mList.addAll(array);
        return this;
    }

    /**
     * The fragment tag is the class's simple name, BackReasonDialog.
     */
    public void showSelf(FragmentManager manager,OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (null != dialog) {

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Stretches the window to the full display width with wrapped height; together with
            // bottom gravity this makes it sit along the bottom edge.
            dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);

            //背景透明处理
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            dialog.getWindow().setGravity(Gravity.BOTTOM);

        }
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_back_reason;
    }

    @Override
    protected void initView(Dialog dialog, View view) {
        mRecyclerView = view.findViewById(R.id.rv_reason);
        mCloseImageView = view.findViewById(R.id.iv_close);
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        ReasonAdapter reasonAdapter = new ReasonAdapter(mList);
        // Reports the chosen reason if a listener was given, then always dismisses, even without a
        // listener.
        reasonAdapter.setOnItemClickListener((adapter, view1, position) -> {

            if (mOnSelectListener != null) {
                mOnSelectListener.onSelect(mList.get(position));
            }
            dismiss();

        });
        mRecyclerView.setAdapter(reasonAdapter);

        mCloseImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    private class ReasonAdapter extends BaseQuickAdapter<ServicePageBean.ReturnsReasonListBean, BaseViewHolder> {

        public ReasonAdapter(@Nullable List<ServicePageBean.ReturnsReasonListBean> result) {
            super(R.layout.item_reason_list, result);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServicePageBean.ReturnsReasonListBean item) {
            // Each row shows only the reason's name.
            helper.setText(R.id.tv_name,item.getName());
        }
    }

    /**
     * Receives the single reason picked; it is not called when the dialog is closed with the icon.
     */
    public interface OnSelectListener{
        void onSelect(ServicePageBean.ReturnsReasonListBean item);
    }
}
