/*
 * Binds each JAnswerCardBean section to its name and a six-column grid of PaperUploadBean cells,
 * which JAnswerCardChildAdapter draws. A cell tap is not posted on EventBus. Instead it goes to
 * the IChildClickListener set through setOnIchildClickListener, and with no listener set the tap
 * is ignored.
 */
package com.smart.sxb.module_answer.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.module_answer.bean.JAnswerCardBean;

import java.util.List;

/**
 * @描述 答题卡一级adapter
 */
public class JAnswerCardAdapter extends BaseQuickAdapter<JAnswerCardBean, BaseViewHolder> {
    /**
     * Read when a cell is tapped, not when it is bound, so a listener set after rows are bound
     * still gets clicks.
     */
    private IChildClickListener mIChildClickListener;

    public JAnswerCardAdapter(int layoutResId, List<JAnswerCardBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, JAnswerCardBean item) {
        helper.setText(R.id.tv_title, item.getName());
        final List<JAnswerCardBean.PaperUploadBean> list = item.getPaperUploadBeans();
        helper.setNestView(R.id.item_check);
        RecyclerView rvChild = helper.getView(R.id.rv);
        // Starts with null data and gets this section's list through setNewData; a new one is
        // built on every bind so recycled rows do not keep old cells.
        JAnswerCardChildAdapter adapter = new JAnswerCardChildAdapter(R.layout.rv_item_answer_card_item, null);
        rvChild.setLayoutManager(new GridLayoutManager(mContext, 6));
        rvChild.setHasFixedSize(true);
        // Nested scrolling is off so the grid scrolls with the outer list.
        rvChild.setNestedScrollingEnabled(false);
        rvChild.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (mIChildClickListener != null) {
                mIChildClickListener.childClick(list.get(position));
            }
        });
    }


    public void setOnIchildClickListener(IChildClickListener iChildClickListener) {
        mIChildClickListener = iChildClickListener;
    }

    /**
     * Callback that receives the tapped PaperUploadBean itself rather than its position.
     */
    public interface IChildClickListener {
        public void childClick(JAnswerCardBean.PaperUploadBean paperUploadBean);
    }
}
