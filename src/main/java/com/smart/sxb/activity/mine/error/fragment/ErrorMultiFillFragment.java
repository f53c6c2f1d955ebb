/*
 * Shows one child question whose user answer is an image. The stem, analysis and knowledge point
 * are rendered as rich text, and the user's answer is loaded as a picture. The question and title
 * come from fields set in getInstance, and initData reads them.
 */
package com.smart.sxb.activity.mine.error.fragment;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.bean.ErrorQuestionDetailsData;
import com.smart.sxb.databinding.FragmentErrorMultiFillBinding;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.ObjectHelper;

import java.util.ArrayList;
import java.util.List;

public class ErrorMultiFillFragment extends XYDBaseFragment<FragmentErrorMultiFillBinding> {
    private List<String> picList;
    private String mTitle;
    private ErrorQuestionDetailsData.ChildrenquestionData bean;

    /**
     * Keeps the question and title in fields, not in fragment arguments.
     */
    public static ErrorMultiFillFragment getInstance(ErrorQuestionDetailsData.ChildrenquestionData bean, String title) {
        ErrorMultiFillFragment mFragment = new ErrorMultiFillFragment();
        mFragment.mTitle = title;
        mFragment.bean = bean;
        return mFragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_error_multi_fill;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void initListener() {

    }

    /**
     * The title is always set, but everything else needs a non-empty bean. erroritem is treated as
     * an image path appended to a fixed base address. When it is empty the image view is hidden;
     * otherwise the resulting address is loaded into that view through GlideUtil.
     */
    @Override
    protected void initData() {
        //设置标题
        bindingView.tvQuestionsType.setText(mTitle);
        if (ObjectHelper.isNotEmpty(bean)) {
            String yourAnswer = bean.erroritem;
            if (ObjectHelper.isEmpty(yourAnswer)) {
                bindingView.ivYourAnswer.setVisibility(View.GONE);
            } else {
                bindingView.ivYourAnswer.setVisibility(View.VISIBLE);
                picList = new ArrayList<>();
                picList.add("http://assets.example/" + yourAnswer);
                //加载图片
                GlideUtil.loadImage(mContext, "http://assets.example/" + yourAnswer, 0,
                        bindingView.ivYourAnswer);
            }
            //设置题干
            AppUtil.showRichText(bean.ctitle, bindingView.webView);
            //设置解析
            AppUtil.showRichText(bean.canalysis, bindingView.webViewAnalysis, getActivity());
            //设置考点
            AppUtil.showRichText(bean.knowledge, bindingView.tvPoint);
        }
    }

    /**
     * 主干展示 题干,解读,笔记，考点
     */
    public void showErrorDetail() {
        bindingView.llErrorDetail.setVisibility(View.VISIBLE);
    }
}
