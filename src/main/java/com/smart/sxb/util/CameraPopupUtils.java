/*
 * Shows feedback reasons as a drop-down popup under a button and reports the tapped reason's bid
 * as a string. The names are copied in order into a list for the ArrayAdapter, so a tap's position
 * picks both the shown name and the BackConfigData it came from.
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

import com.smart.sxb.bean.BackConfigData;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback reasons of a photo-search result, dropped under their button: a tap answers the
 * reason's id.
 */
public class CameraPopupUtils {

    private final Context context;

    public CameraPopupUtils(Context context) {
        this.context = context;
    }

    /**
     * list must not be null; an empty list shows an empty popup.
     */
    public void showPop(View anchor, List<BackConfigData> list, ScreenCallBack callBack) {
        List<String> names = new ArrayList<>();
        for (BackConfigData data : list) {
            names.add(data.name);
        }
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        // Sized to its content; focusable so a touch outside or back closes it without a pick.
        PopupWindow popup = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            // bid is turned into text before it is handed on, e.g. bid 3 reaches the callback as
            // "3".
            callBack.onScreen(String.valueOf(list.get(position).bid));
        });
        popup.showAsDropDown(anchor);
    }
}
