// Stand-in for StateButton (com.deadline.statebutton): a button whose rounded background and text colour follow its normal, pressed and disabled states.
package com.deadline.statebutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.smart.sxb.R;

/**
 * Builds a state text colour from three attributes and, only when some background colour is set,
 * rounded state backgrounds; disabled comes first because a state list uses its first matching
 * entry.
 */
public class StateButton extends AppCompatButton {
    private static final int[] PRESSED = {android.R.attr.state_pressed};
    private static final int[] UNABLE = {-android.R.attr.state_enabled};
    private static final int[] NORMAL = {};

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StateButton);
        int normalText = a.getColor(R.styleable.StateButton_normalTextColor, getCurrentTextColor());
        int pressedText = a.getColor(R.styleable.StateButton_pressedTextColor, normalText);
        int unableText = a.getColor(R.styleable.StateButton_unableTextColor, normalText);
        setTextColor(new ColorStateList(new int[][]{UNABLE, PRESSED, NORMAL}, new int[]{unableText, pressedText, normalText}));
        if (a.hasValue(R.styleable.StateButton_normalBackgroundColor)
                || a.hasValue(R.styleable.StateButton_pressedBackgroundColor)
                || a.hasValue(R.styleable.StateButton_unableBackgroundColor)) {
            float radius = a.getDimension(R.styleable.StateButton_radius, 0);
            int normal = a.getColor(R.styleable.StateButton_normalBackgroundColor, 0);
            StateListDrawable background = new StateListDrawable();
            background.addState(UNABLE, roundRect(a.getColor(R.styleable.StateButton_unableBackgroundColor, normal), radius));
            background.addState(PRESSED, roundRect(a.getColor(R.styleable.StateButton_pressedBackgroundColor, normal), radius));
            background.addState(NORMAL, roundRect(normal, radius));
            setBackground(background);
        }
        a.recycle();
    }

    private static GradientDrawable roundRect(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
