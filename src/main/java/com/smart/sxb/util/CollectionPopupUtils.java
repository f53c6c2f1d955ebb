/*
 * Shows the question types of the collection list as a full-width drop-down under an anchor and
 * hands the tapped PaperTypeData itself to the callback. Rows are built from each type's name in
 * list order, so the tapped position picks the matching object.
 */
package com.smart.sxb.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.smart.sxb.bean.PaperTypeData;

import java.util.ArrayList;
import java.util.List;

/**
 * The question-type filter of the collection list, dropped under its anchor: a tap answers that
 * type.
 */
public class CollectionPopupUtils {

    public CollectionPopupUtils(Context context) {
    }

    public void showPop(Context context, View anchor, List<PaperTypeData> list, CollectionScreenCallBack callBack) {
        List<String> names = new ArrayList<>();
        for (PaperTypeData data : list) {
            names.add(data.name);
        }
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        // Full width and content height; focusable, so back or a touch outside closes it without
        // calling the callback.
        PopupWindow popup = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            // Passes the whole object, so the receiver can read any of its fields.
            callBack.onScreen(list.get(position));
        });
        popup.showAsDropDown(anchor);
    }
}
