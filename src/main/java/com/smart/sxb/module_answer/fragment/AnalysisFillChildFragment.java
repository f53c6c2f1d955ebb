/*
 * Shows the read-only result of one child question whose answer is an image. The stored answer
 * path is turned into a full URL and loaded into ivYourAnswer, and the question text, analysis and
 * knowledge point are rendered as rich text. getInstance stores the bean and the title in the
 * arguments, and initData reads them back and fills the views.
 */
package com.smart.sxb.module_answer.fragment;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.databinding.FragmentAnalysisFillBinding;
import com.smart.sxb.module_answer.bean.ChildrenQuestionBean;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.ObjectHelper;

import java.util.ArrayList;
import java.util.List;

public class AnalysisFillChildFragment extends XYDBaseFragment<FragmentAnalysisFillBinding> {
    private String mTitle;
    private ChildrenQuestionBean bean;

    private List<String> picList;

    /**
     * The bean and title are carried in the arguments Bundle, so the bean must be Serializable.
     */
    public static AnalysisFillChildFragment getInstance(ChildrenQuestionBean bean, String title) {
        AnalysisFillChildFragment testFragment = new AnalysisFillChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putSerializable("bean", bean);
        testFragment.setArguments(bundle);
        return testFragment;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_analysis_fill;
    }

    @Override
    protected void initData() {
        mTitle = getArguments().getString("title");
        bean = (ChildrenQuestionBean) getArguments().getSerializable("bean");
        bindingView.tvQuestionsType.setText(mTitle);
        if (ObjectHelper.isNotEmpty(bean)) {

            // The user's answer is a relative image path; when it is empty the image view is
            // hidden instead of left blank.
            String picPath = bean.getCmyanswer();
            if (ObjectHelper.isEmpty(picPath)) {
                bindingView.ivYourAnswer.setVisibility(View.GONE);
            } else {
                bindingView.ivYourAnswer.setVisibility(View.VISIBLE);
                picList = new ArrayList<>();
                // The full URL is the fixed host prefix plus the stored path, so "a/b.jpg" becomes
                // the prefix followed by "a/b.jpg"; the same string is built for Glide on the next
                // line.
                picList.add("http://images.example/" + picPath);
                GlideUtil.loadImage(mContext, "http://images.example/" + picPath, 0, bindingView.ivYourAnswer);
            }
            AppUtil.showRichText(bean.getCtitle(), bindingView.webView);
            // Only the analysis is rendered with the host activity passed in; the title and the
            // point use the shorter overload.
            AppUtil.showRichText(bean.getCanalysis(), bindingView.webViewAnalysis, getActivity());
            AppUtil.showRichText(bean.getCpoint(), bindingView.tvPoint);
        }
    }

    @Override
    protected void initListener() {

    }
}
