/*
 * Lists the user's children from AppUtil in a bottom sheet. Tapping a row stores that child as
 * current, marks the row, posts event_code_set_child and closes the sheet. Callers open it with
 * show(manager), which always uses the tag "choose". The close text and a swipe that hides the
 * sheet also dismiss it.
 */
package com.smart.sxb.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.adapter.MyChildAdapter;
import com.smart.sxb.bean.Childrenlist;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ChooseChildrenDialog extends BottomSheetDialogFragment {

    TextView tv_close;
    RecyclerView recyclerview;

    /**
     * Filled in initView by appending the AppUtil list, and shared with the adapter, which reads
     * from this same list.
     */
    List<Childrenlist.MychildrenlistBean> list = new ArrayList<>();
    MyChildAdapter mAdapter;

    BottomSheetBehavior mBottomSheetBehavior;
    /**
     * Kept as a field so the bottom-sheet callback can dismiss the dialog when the sheet is
     * hidden.
     */
    BottomSheetDialog dialog;

    public static ChooseChildrenDialog newInstance() {
        Bundle args = new Bundle();
        ChooseChildrenDialog fragment = new ChooseChildrenDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_choose, null);
        dialog.setContentView(contentView);
        // Clears the background of the library's bottom-sheet container so the rounded or custom
        // background in dialog_choose shows through.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        // Looked up from the parent that setContentView creates, so this must come after that
        // call.
        mBottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        initView(contentView);
        return dialog;
    }

    public void initView(View view) {
        tv_close = view.findViewById(R.id.tv_close);
        recyclerview = view.findViewById(R.id.recyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
        // Adds a divider of thickness 1 between rows in the dirver colour.
        recyclerview.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,
                1, getActivity().getResources().getColor(R.color.dirver)));

        list.addAll(AppUtil.getChildrenList(new Childrenlist()));
        mAdapter = new MyChildAdapter(list);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The current child is stored before the event is posted, so subscribers that read
                // AppUtil.getUserChildren() during the event see the new choice.
                AppUtil.setUserChildren(mAdapter.getItem(position));
                // Marks the tapped row in the adapter. The dialog is dismissed right after, so the
                // mark matters only if the adapter keeps it for the next time the list is shown.
                mAdapter.setCurrentSelect(position);
                EventBusUtils.post(new EventMessage(EventCode.event_code_set_child));
                ChooseChildrenDialog.this.dismiss();
            }
        });

        tv_close.setOnClickListener(v -> {
            ChooseChildrenDialog.this.dismiss();
        });
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A swipe that hides the sheet also dismisses the dialog, and the state is reset to
            // collapsed.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dialog.dismiss();
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Always uses the tag "choose", so callers only need to pass the FragmentManager.
     */
    public void show(FragmentManager manager) {
        super.show(manager, "choose");
    }
}
