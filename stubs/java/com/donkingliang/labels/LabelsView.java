// Stands in for LabelsView (com.donkingliang.labels): labels laid out in wrapping lines, reporting clicks and a single selection.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one TextView per item with selected-state colours, and lets a click move the single
 * selection, reporting the deselected label and then the selected one before the click itself.
 * onMeasure and onLayout share one wrapping rule: a label starts a new line when it would pass the
 * right edge, unless it is first on its line.
 */
public class LabelsView extends ViewGroup {
    private final int wordMargin;
    private final int lineMargin;
    private final int padH;
    private final int padV;
    private final List<Object> labels = new ArrayList<>();
    private TextView selected;
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        // Unlike the library, which reads label styling and margins from XML attributes, this stub
        // ignores attrs and uses fixed density-scaled sizes and colours.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        wordMargin = (int) (10 * density);
        lineMargin = (int) (10 * density);
        padH = (int) (12 * density);
        padV = (int) (5 * density);
    }

    public <T> void setLabels(List<T> items, LabelTextProvider<T> provider) {
        removeAllViews();
        labels.clear();
        selected = null;
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setPadding(padH, padV, padH, padV);
            label.setTextSize(14);
            label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF2F80ED, 0xFF333333}));
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, rounded(0xFFDCE9FB));
            background.addState(new int[]{}, rounded(0xFFF2F2F2));
            label.setBackground(background);
            label.setText(provider.getLabelText(label, i, item));
            int position = i;
            label.setOnClickListener(v -> onLabelClicked(label, item, position));
            labels.add(item);
            addView(label);
        }
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(padH * 2);
        return drawable;
    }

    private void onLabelClicked(TextView label, Object data, int position) {
        if (selected != label) {
            if (selected != null) {
                selected.setSelected(false);
                if (selectChangeListener != null) {
                    int old = indexOfChild(selected);
                    selectChangeListener.onLabelSelectChange(selected, labels.get(old), false, old);
                }
            }
            selected = label;
            label.setSelected(true);
            if (selectChangeListener != null) {
                selectChangeListener.onLabelSelectChange(label, data, true, position);
            }
        }
        if (clickListener != null) {
            clickListener.onLabelClick(label, data, position);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                y += lineHeight + lineMargin;
                x = 0;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth();
            widest = Math.max(widest, x);
            x += wordMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                y += lineHeight + lineMargin;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + wordMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
