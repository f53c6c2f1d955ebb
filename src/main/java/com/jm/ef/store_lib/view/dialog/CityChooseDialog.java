/*
 * Bottom sheet for picking an address level by level. A horizontal row of four tabs in mResultList
 * holds the choice at each level, with id -1 marking an empty placeholder, and a vertical list
 * shows the options for the level in type. Picking an option fills the current tab, resets deeper
 * tabs and asks the listener through chooseArea to load the next level, which the caller delivers
 * with updateListArea. After the fourth level, onResult receives the whole tab list; tapping a
 * filled tab goes back to that level.
 */
package com.jm.ef.store_lib.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.AreaAddressBean;
import com.jm.ef.store_lib.util.ScrUtils;

import java.util.ArrayList;
import java.util.List;

public class CityChooseDialog extends AbsDialog implements View.OnClickListener {
    private OnAreaChooseListener mOnAreaChooseListener;

    public static CityChooseDialog newInstance() {
        return new CityChooseDialog();
    }

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mResultRecyclerView;
    private ImageView mCloseImageView;
    private List<AreaAddressBean.AddresslistBean> mResultList = new ArrayList<>();
    private ResultAdapter resultAdapter;
    private AreaAdapter areaAdapter;
    private AreaAddressBean mBean;
    /**
     * Index of the level the next picked option fills, 0 to 3; updateResultData advances it after
     * each pick and clickResult resets it to the tapped tab.
     */
    private int type = 0;

    /**
     * Needs at least one entry, since get(0) would throw on an empty list. A first tab with a real
     * id, not -1, makes choosing resume at the last level, type 3.
     */
    public CityChooseDialog setResultList(List<AreaAddressBean.AddresslistBean> array) {
        mResultList.clear();
        mResultList.addAll(array);
        if (mResultList.get(0).getId() != -1) {
            type = 3;
        }
        return this;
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
            dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);

            //背景透明处理
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            dialog.getWindow().setGravity(Gravity.BOTTOM);

        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_city_choose;
    }

    @Override
    protected void initView(Dialog dialog, View view) {
        mRecyclerView = view.findViewById(R.id.rv_list);
        mResultRecyclerView = view.findViewById(R.id.rv_area);
        mCloseImageView = view.findViewById(R.id.iv_close);
        mCloseImageView.setOnClickListener(this);
        resultAdapter = new ResultAdapter(mResultList);
        areaAdapter = new AreaAdapter(null);
        LinearLayoutManager resultLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mResultRecyclerView.setLayoutManager(resultLayoutManager);
        resultAdapter.setOnItemClickListener((adapter, view14, position) -> clickResult(position));
        mResultRecyclerView.setAdapter(resultAdapter);

        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        areaAdapter.setOnItemClickListener((adapter, view13, position) ->
                updateResultData(areaAdapter.getData().get(position)));

        mRecyclerView.setAdapter(areaAdapter);

        // updateListArea may have run before the view existed; its data is applied here.
        if (mBean != null) {
            areaAdapter.setNewData(mBean.getAddresslist());
        }
    }

    /**
     * Stores the options for the current level and tags the bean with type. The adapter is updated
     * only when initView has already run, tested through mResultRecyclerView; otherwise initView
     * shows mBean later.
     */
    public CityChooseDialog updateListArea(AreaAddressBean bean) {
        mBean = bean;
        if (mBean != null) {
            mBean.setType(type);
            if (mResultRecyclerView != null) {
                areaAdapter.setNewData(bean.getAddresslist());
            }
        }
        return this;
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }


    private class AreaAdapter extends BaseQuickAdapter<AreaAddressBean.AddresslistBean, BaseViewHolder> {

        public AreaAdapter(@Nullable List<AreaAddressBean.AddresslistBean> items) {
            super(R.layout.item_area_list_normal, items);
        }

        @Override
        protected void convert(BaseViewHolder helper, AreaAddressBean.AddresslistBean item) {
            helper.setText(R.id.tv_name, item.getName());
        }
    }

    private class ResultAdapter extends BaseQuickAdapter<AreaAddressBean.AddresslistBean, BaseViewHolder> {

        public ResultAdapter(@Nullable List<AreaAddressBean.AddresslistBean> items) {
            super(R.layout.item_area_list, items);
        }

        @Override
        protected void convert(BaseViewHolder helper, AreaAddressBean.AddresslistBean item) {

            TextView nameTextView = helper.getView(R.id.tv_name);
            ViewGroup.LayoutParams params = nameTextView.getLayoutParams();
            // Each tab is a quarter of the screen width, so the four tabs fill the row.
            params.width = ScrUtils.getScreenWidth(mContext) / 4;
            nameTextView.setLayoutParams(params);

            helper.setText(R.id.tv_name, item.getName());
            // The current tab uses colorAccent and shows its indicator; other tabs use
            // color_2d2e30 and hide the indicator.
            helper.setTextColor(R.id.tv_name, getResources().getColor(item.current ?
                    R.color.colorAccent : R.color.color_2d2e30));
            helper.setVisible(R.id.v_indicator, item.current);

        }
    }

    private void clickResult(int position) {
        // Placeholder tabs hold no choice yet and cannot be reopened.
        if (mResultList.get(position).id == -1) {
            return;
        }
        type = position;
        for (int i = 0; i < mResultList.size(); i++) {
            mResultList.get(i).current = (position == i);
        }
        resultAdapter.setNewData(mResultList);
        // Only the id is set: the listener gets a bean naming the parent whose children should be
        // listed again. For example, with tab ids 10, 20, -1, -1, tapping tab 1 sends id 10 with
        // type 1.
        AreaAddressBean.AddresslistBean currentBean = new AreaAddressBean.AddresslistBean();

        // Parent id of the selected level; level 0 has parent 0
        switch (position) {
            case 0:
                currentBean.id = 0;
                break;
            case 1:
                currentBean.id = mResultList.get(0).id;
                break;
            case 2:
                currentBean.id = mResultList.get(1).id;
                break;
            case 3:
                currentBean.id = mResultList.get(2).id;
                break;
            default:
                break;
        }

        if (mOnAreaChooseListener != null) {
            mOnAreaChooseListener.chooseArea(currentBean, type);
        }
    }

    private void updateResultData(AreaAddressBean.AddresslistBean bean) {
        // Requires four tabs and type between 0 and 3, since slots up to index 3 are written.
        mResultList.set(type, bean);
        // Marking runs before the deeper tabs are replaced, so the fresh placeholders stay
        // unmarked and only the just-filled tab is current.
        for (int i = 0; i < mResultList.size(); i++) {
            mResultList.get(i).current = (type == i);
        }
        switch (type) {
            case 0:
                mResultList.set(1, new AreaAddressBean.AddresslistBean(-1, "市", false));
                mResultList.set(2, new AreaAddressBean.AddresslistBean(-1, "区", false));
                mResultList.set(3, new AreaAddressBean.AddresslistBean(-1, "街道", false));
                break;
            case 1:
                mResultList.set(2, new AreaAddressBean.AddresslistBean(-1, "区", false));
                mResultList.set(3, new AreaAddressBean.AddresslistBean(-1, "街道", false));
                break;
            case 2:
                mResultList.set(3, new AreaAddressBean.AddresslistBean(-1, "街道", false));
                break;
            default:
                break;
        }
        resultAdapter.setNewData(mResultList);

        // At the last level the full list goes to onResult and the dialog closes, both only when a
        // listener is set; at earlier levels chooseArea asks for the children of the picked bean.
        // For example, type 0 with an option of id 10 fills tab 0, clears tabs 1 to 3, sends
        // chooseArea(option, 0) and leaves type at 1.
        if (type == 3) {
            if (mOnAreaChooseListener != null) {
                mOnAreaChooseListener.onResult(mResultList);
                dismiss();
            }
        } else {
            if (mOnAreaChooseListener != null) {
                mOnAreaChooseListener.chooseArea(bean, type);
            }
        }
        type++;
    }

    /**
     * Set before showing: picks and tab taps skip every callback while it is null.
     */
    public CityChooseDialog setOnAreaChooseListener(OnAreaChooseListener onAreaChooseListener) {
        mOnAreaChooseListener = onAreaChooseListener;
        return this;
    }

    public interface OnAreaChooseListener {
        void chooseArea(AreaAddressBean.AddresslistBean countriesBean, int position);

        void onResult(List<AreaAddressBean.AddresslistBean> result);
    }
}
