/*
 * Shows a list of strings as a drop-down in a focusable PopupWindow placed top px below the
 * window's top, and reports the outcome through ScreenCallBack. A tap stores the string and
 * dismisses; the dismiss listener alone calls the callback, so closing by an outside touch or back
 * answers the initial "".
 */
package com.smart.sxb.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * The filter list that drops down from a tab (top px below the window's top): a tap answers the
 * chosen text; closing it without a choice answers "".
 */
public class ScreenPopupUtils {

    private final Context context;

    public ScreenPopupUtils(Context context) {
        this.context = context;
    }

    public void showPop(View anchor, List<String> list, int top, ScreenCallBack callBack) {
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list));
        PopupWindow popup = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        // A one-element array holds the choice for the lambdas; starting it at "" is what a close
        // without a tap answers.
        String[] chosen = {""};
        listView.setOnItemClickListener((parent, view, position, id) -> {
            chosen[0] = list.get(position);
            popup.dismiss();
        });
        // Because a tap dismisses too, this one listener handles every way the popup closes and
        // calls back exactly once per showing.
        popup.setOnDismissListener(() -> callBack.onScreen(chosen[0]));
        popup.showAtLocation(anchor, Gravity.TOP, 0, top);
    }
}
