package com.jm.ef.store_lib.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Switches a container between its content and a loading, empty or error message. The content is
 * hidden until showSuccessView.
 */
public class ViewHelper {
    private final ViewGroup mContainer;
    private final TextView mStateView;

    public ViewHelper(View container) {
        mContainer = (ViewGroup) container;
        mStateView = new TextView(container.getContext());
        mStateView.setGravity(Gravity.CENTER);
        mStateView.setTextColor(Color.parseColor("#909399"));
        mStateView.setPadding(0, 200, 0, 200);
        mContainer.addView(mStateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showState("加载中...");
    }

    public void showSuccessView() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            View child = mContainer.getChildAt(i);
            child.setVisibility(child == mStateView ? View.GONE : View.VISIBLE);
        }
    }

    public void showEmptyView() {
        showEmptyView("");
    }

    public void showEmptyView(String msg) {
        showState(TextUtils.isEmpty(msg) ? "暂无数据" : msg);
    }

    public void showErrorView(String msg) {
        showState(TextUtils.isEmpty(msg) ? "加载失败" : msg);
    }

    private void showState(String text) {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            View child = mContainer.getChildAt(i);
            child.setVisibility(child == mStateView ? View.VISIBLE : View.GONE);
        }
        mStateView.setText(text);
    }
}
