package com.smart.sxb.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a loading, empty or error view in the place of a content view (hidden meanwhile), and the content again.
 * Tapping the error view asks the listener to load again.
 */
public class ViewHelper {

    private final View contentView;
    private View currentView;
    private OnViewHelperListener listener;

    public ViewHelper(View contentView) {
        this.contentView = contentView;
        this.currentView = contentView;
    }

    public void setOnViewHelperListener(OnViewHelperListener listener) {
        this.listener = listener;
    }

    public void showLoadingView(String message) {
        Context context = contentView.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        layout.addView(messageView(message));
        showView(layout);
    }

    public void showEmptyView() {
        showEmptyView("暂无数据");
    }

    public void showEmptyView(String message) {
        showView(messageView(message.isEmpty() ? "暂无数据" : message));
    }

    public void showErrorView(String message) {
        TextView errorView = messageView((message == null || message.isEmpty() ? "加载失败" : message) + "\n点击重试");
        errorView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLoading();
            }
        });
        showView(errorView);
    }

    public void showSuccessView() {
        showView(contentView);
    }

    private TextView messageView(String message) {
        TextView textView = new TextView(contentView.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(message);
        return textView;
    }

    private void showView(View view) {
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent == null || view == currentView) {
            return;
        }
        // the content view stays in its parent, hidden: a fragment's root must stay in the container its fragment manager moves it in
        if (currentView != contentView) {
            parent.removeView(currentView);
        }
        if (view != contentView) {
            parent.addView(view, parent.indexOfChild(contentView), new ViewGroup.LayoutParams(contentView.getLayoutParams()));
        }
        contentView.setVisibility(view == contentView ? View.VISIBLE : View.GONE);
        currentView = view;
    }
}
