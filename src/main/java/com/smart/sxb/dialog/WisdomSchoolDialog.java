/*
 * Shows a centred identity picker that offers four roles in a RecyclerView through MyRoleAdapter.
 * Tapping a row makes it the adapter's current selection. The submit button either shows a toast
 * when no role is selected, or posts the selection through EventBusUtils for another part of the
 * app to handle. The adapter's selection is the only state shared between the two listeners.
 */
package com.smart.sxb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.adapter.MyRoleAdapter;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.data.RoleList;

import java.util.ArrayList;
import java.util.List;

/**
 * 智慧学堂身份确认: centred dialog listing the identities; confirming posts event_code_get_role with
 * the chosen type (position + 1: 学生, 爸爸, 妈妈, 其他亲属).
 */
public class WisdomSchoolDialog extends Dialog {

    /**
     * Each row is a name and a tip line; their order fixes the number posted, so the first row
     * posts 1 and the fourth posts 4.
     */
    private static final String[][] ROLES = {{"学生", "我是学生本人"}, {"爸爸", "我是学生的爸爸"}, {"妈妈", "我是学生的妈妈"}, {"其他亲属", "我是学生的其他亲属"}};

    Context mContext;
    MyRoleAdapter mAdapter;

    public WisdomSchoolDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wisdom_school);
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 85% of the screen width; 1080 pixels gives 918.
        lp.width = (int) (metrics.widthPixels * 0.85);
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);

        List<RoleList> list = new ArrayList<>();
        for (String[] role : ROLES) {
            RoleList item = new RoleList();
            item.name = role[0];
            item.tips = role[1];
            list.add(item);
        }
        mAdapter = new MyRoleAdapter(list);
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);
        // Only the selected position is recorded here; nothing is posted until the submit button
        // is pressed.
        mAdapter.setOnItemClickListener((adapter, view, position) -> mAdapter.setCurrentSelect(position));
        findViewById(R.id.submitBtn).setOnClickListener(v -> {
            // isSelectDate is the adapter's check that some row has been chosen; without one, a
            // toast asks for a choice and nothing is sent.
            if (!mAdapter.isSelectDate()) {
                Toast.makeText(mContext, "请选择身份", Toast.LENGTH_SHORT).show();
            } else {
                // Positions are zero-based, so adding 1 turns row 0 into type 1. The dialog is not
                // dismissed here.
                EventBusUtils.post(new EventMessage<>(EventCode.event_code_get_role, mAdapter.getCurrentSelect() + 1));
            }
        });
    }
}
