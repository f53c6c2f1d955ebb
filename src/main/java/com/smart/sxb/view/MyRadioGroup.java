/*
 * Hooks every RadioButton found at any depth inside each child when that child is added. When one
 * button becomes checked, the group walks its whole tree to uncheck the rest and then reports the
 * checked button's id.
 */
package com.smart.sxb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit inside nested layouts (a pay-method row with icon and
 * text): checking one unchecks the others and tells the listener.
 */
public class MyRadioGroup extends LinearLayout {

    private OnCheckedChangeListener listener;
    /**
     * True while uncheckOthers runs; onButtonChecked ignores calls during that pass.
     */
    private boolean updating;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Only views already inside a child at the moment it is added get watched. Buttons added to a
     * nested layout later are not.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        watch(child);
    }

    private void watch(View view) {
        // Replaces any OnCheckedChangeListener the button had before.
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(this::onButtonChecked);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                watch(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void onButtonChecked(CompoundButton button, boolean isChecked) {
        // Unchecking never reports, so the listener hears about a check only.
        if (!isChecked || updating) {
            return;
        }
        updating = true;
        // Clears the other buttons before the listener runs, so it sees only one checked button.
        uncheckOthers(this, button);
        updating = false;
        if (listener != null) {
            // The id is the button's own view id, or View.NO_ID if it has none.
            listener.onCheckedChanged(this, button.getId());
        }
    }

    private void uncheckOthers(View view, CompoundButton checked) {
        // The checked button is skipped, and every other RadioButton in the tree is set to false.
        if (view instanceof RadioButton && view != checked) {
            ((RadioButton) view).setChecked(false);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                uncheckOthers(((ViewGroup) view).getChildAt(i), checked);
            }
        }
    }
}
