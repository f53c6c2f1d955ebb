/*
 * Shows a question's analysis as HTML in a white scrolling popup half the screen tall, at the
 * bottom of the window. The activity's window is dimmed while the popup is up. The dim is applied
 * before showing and undone by the dismiss listener, so a close by outside touch or by dismiss
 * both restore full brightness.
 */
package com.smart.sxb.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A question's analysis in a sheet over the bottom bar; the screen behind is dimmed while it
 * shows.
 */
public class AnalysisPopupUtils {

    private final Context context;

    public AnalysisPopupUtils(Context context) {
        this.context = context;
    }

    public void showPop(View anchor, String analysis, Activity activity) {
        TextView textView = new TextView(context);
        int padding = UIUtils.dip2px(context, 15);
        textView.setPadding(padding, padding, padding, padding);
        AppUtil.showRichText(analysis, textView);
        ScrollView content = new ScrollView(context);
        content.setBackgroundColor(Color.WHITE);
        content.addView(textView);
        // The last argument makes the popup focusable, so back presses and outside touches reach
        // it and close it.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getScreenHeight(context) / 2, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        setBackgroundAlpha(activity, 0.6f);
        popup.setOnDismissListener(() -> setBackgroundAlpha(activity, 1f));
        // The y offset of the anchor's own height lifts the sheet above an anchor that sits at the
        // bottom, such as a bottom bar.
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, anchor.getHeight());
    }

    private static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // An alpha of 0.6 dims the whole activity window, and 1 restores it.
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
