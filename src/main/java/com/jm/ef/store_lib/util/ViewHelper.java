/*
 * Lets a screen swap a container's content for a message and back again. The constructor appends a
 * hidden, centred grey TextView to the container. Showing a message hides each visible sibling and
 * records it in mHidden. showSuccessView hides the message and re-shows exactly those recorded
 * siblings.
 */
package com.jm.ef.store_lib.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches a container between its content and an empty or error message. The content shows until
 * one of those is asked for; showSuccessView brings back what the message hid.
 */
public class ViewHelper {
    private final ViewGroup mContainer;
    private final TextView mStateView;
    private final List<View> mHidden = new ArrayList<>();

    public ViewHelper(View container) {
        // The container must be a ViewGroup, or this cast throws ClassCastException.
        mContainer = (ViewGroup) container;
        mStateView = new TextView(container.getContext());
        mStateView.setGravity(Gravity.CENTER);
        mStateView.setTextColor(Color.parseColor("#909399"));
        // The padding is in pixels, not dp.
        mStateView.setPadding(0, 200, 0, 200);
        mStateView.setVisibility(View.GONE);
        mContainer.addView(mStateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showSuccessView() {
        mStateView.setVisibility(View.GONE);
        for (View child : mHidden) {
            child.setVisibility(View.VISIBLE);
        }
        mHidden.clear();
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
            // Children that were already hidden are not recorded, so they stay hidden afterwards.
            // For example, with A visible and B gone, showEmptyView hides only A; showSuccessView
            // then brings back A while B stays gone. A second message call finds nothing visible
            // and just changes the text.
            if (child != mStateView && child.getVisibility() == View.VISIBLE) {
                child.setVisibility(View.GONE);
                mHidden.add(child);
            }
        }
        mStateView.setText(text);
        mStateView.setVisibility(View.VISIBLE);
    }
}
