package com.smart.sxb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.sxb.R;

/**
 * A bottom tab of the main screen: an icon over a name. selected() plays the tab's Lottie
 * animation (app:lottie_path, an asset) or shows app:icon_selected, and colours the name;
 * unSelected() puts back app:icon_normal and the normal colour.
 */
public class LottieTabView extends LinearLayout {

    private final LottieAnimationView iconView;
    private final TextView nameView;
    private final Drawable iconNormal;
    private final Drawable iconSelected;
    private final String lottiePath;
    private final int textNormalColor;
    private final int textSelectedColor;

    public LottieTabView(Context context) {
        this(context, null);
    }

    public LottieTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LottieTabView);
        iconNormal = array.getDrawable(R.styleable.LottieTabView_icon_normal);
        iconSelected = array.getDrawable(R.styleable.LottieTabView_icon_selected);
        lottiePath = array.getString(R.styleable.LottieTabView_lottie_path);
        textNormalColor = array.getColor(R.styleable.LottieTabView_text_normal_color, Color.parseColor("#666666"));
        textSelectedColor = array.getColor(R.styleable.LottieTabView_text_selected_color, Color.parseColor("#2F8CFA"));
        String name = array.getString(R.styleable.LottieTabView_tab_name);
        array.recycle();

        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics());
        iconView = new LottieAnimationView(context);
        addView(iconView, new LayoutParams(size, size));
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        nameView.setText(name);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        unSelected();
    }

    public void selected() {
        if (!TextUtils.isEmpty(lottiePath)) {
            iconView.setAnimation(lottiePath);
            iconView.playAnimation();
        } else {
            iconView.setImageDrawable(iconSelected);
        }
        nameView.setTextColor(textSelectedColor);
    }

    public void unSelected() {
        iconView.cancelAnimation();
        iconView.setImageDrawable(iconNormal);
        nameView.setTextColor(textNormalColor);
    }
}
