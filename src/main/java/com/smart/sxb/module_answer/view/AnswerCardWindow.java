/*
 * Shows an answer-card popup that lists question groups from a JAnswerCardAdapter, with a close
 * icon and a commit button. The constructor wires the views found in the inflated layout, and two
 * listener interfaces pass choices back to the caller. Tapping an item forwards its
 * PaperUploadBean, tapping commit calls commitAnswer, and both then dismiss the window. Callers
 * should set the listeners before the user can tap, since a null listener is simply skipped.
 */
package com.smart.sxb.module_answer.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.module_answer.adapter.JAnswerCardAdapter;
import com.smart.sxb.module_answer.bean.JAnswerCardBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class AnswerCardWindow extends BasePopupWindow implements View.OnClickListener {

    private List<JAnswerCardBean> mCardBeans;
    private ImageView iv_close;
    private TextView tv_title;
    private TextView tv_commit_paper;
    private RecyclerView rv_answer_list;
    private View popupView;
    private JAnswerCardAdapter mJAnswerCardAdapter;
    private int recordType;
    private IWindowChildClickListener mListener;
    private IOnCommitListener mIOnCommitListener;

    /**
     * The findViewById calls below depend on popupView having already been assigned by
     * onCreateContentView by the time super(context) returns. The list passed in is handed to the
     * adapter as-is.
     */
    public AnswerCardWindow(Context context, List<JAnswerCardBean> paperList, String title, int recordType) {
        super(context);
        mCardBeans = paperList;
        this.recordType = recordType;
        iv_close = popupView.findViewById(R.id.iv_close);
        tv_title = popupView.findViewById(R.id.tv_title);
        tv_commit_paper = popupView.findViewById(R.id.tv_commit_paper);
        rv_answer_list = popupView.findViewById(R.id.rv_answer_list);
        tv_title.setText(title);
        iv_close.setOnClickListener(this);
        tv_commit_paper.setOnClickListener(this);
        mJAnswerCardAdapter = new JAnswerCardAdapter(R.layout.rv_item_answer_card, mCardBeans);
        rv_answer_list.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        rv_answer_list.setHasFixedSize(true);
        rv_answer_list.setAdapter(mJAnswerCardAdapter);
        // A recordType of 2 hides the commit button with INVISIBLE rather than GONE, so the layout
        // keeps its space.
        tv_commit_paper.setVisibility(recordType == 2 ? View.INVISIBLE : View.VISIBLE);
        // A null bean is not forwarded, but the window is dismissed on every item tap either way.
        mJAnswerCardAdapter.setOnIchildClickListener(paperUploadBean -> {
            if (paperUploadBean != null) {
                if (mListener != null) {
                    mListener.childClick(paperUploadBean);
                }
            }
            dismiss();
        });

    }

    @Override
    public View onCreateContentView() {
        popupView = createPopupById(R.layout.window_answer_card);
        return popupView;
    }

    /**
     * The popup slides in vertically from offset 1 to 0 over 500 ms, and onCreateDismissAnimation
     * plays the reverse.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 500);
    }

    public void setIOnCommitListener(IOnCommitListener iOnCommitListener) {
        mIOnCommitListener = iOnCommitListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // The commit listener is notified before dismissal, so the caller runs while the
            // window is still showing.
            case R.id.tv_commit_paper:
                if (mIOnCommitListener != null) {
                    mIOnCommitListener.commitAnswer();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnIchildClickListener(IWindowChildClickListener listener) {
        mListener = listener;
    }

    public interface IWindowChildClickListener {
        void childClick(JAnswerCardBean.PaperUploadBean bean);
    }

    public interface IOnCommitListener {
        void commitAnswer();
    }

}
