/*
 * A bottom sheet for buying a VIP plan, with the plans from the arguments in a two-column grid, a
 * price label, payment-method radio buttons and, for one method, a choice of payer. The plan list,
 * the linked-member list and the balance travel in the arguments and are read in initView, which
 * onCreateDialog calls before initData. The chosen plan arrives as a sticky EventBus event that
 * sets data and the price. The payment group sets payType and the payer group sets substid.
 * Submitting hands payType, the plan's vid and substid to OnConfirmClickListener and closes the
 * sheet.
 */
package com.smart.sxb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.VipDialogAdapter;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.bean.VipData;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.UIUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipDialog extends BottomSheetDialogFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Pay-type code sent on submit. It starts at 2, the value radiobutton1 sets; the other buttons
     * map as radiobutton2 to 1, radiobutton3 to 4 and radiobutton4 to 3.
     */
    int payType = 2;
    /**
     * pid of the chosen payer, or -1 while none is picked; submitting with payType 4 is refused
     * while it is -1.
     */
    int substid = -1;

    /**
     * The lists are cast to Serializable for the Bundle, so the List objects passed in must be
     * serializable or the cast throws.
     */
    public static VipDialog newInstance(List<VipData> list, List<UserData.CorrelationparentlistData> groupList, String balance) {
        VipDialog dialog = new VipDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        bundle.putSerializable("groupList", (Serializable) groupList);
        bundle.putString("balance", balance);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so the subscriber lives for
        // the whole fragment lifetime.
        EventBusUtils.register(this);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog
                (savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_vip, null);
        dialog.setContentView(contentView);
        // As in the other bottom sheets, the content's parent is the container that carries the
        // BottomSheetBehavior.
        mBottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // initView must run first, because it reads groupList from the arguments and binds the
        // radio views that initData uses.
        initView(contentView);
        initData();
        return dialog;
    }

    List<VipData> list;
    /**
     * The plan that will be submitted. It is set only by onReceiveStickyEvent, so an update event
     * must have arrived before submit reads data.vid.
     */
    VipData data;

    BottomSheetBehavior mBottomSheetBehavior;
    RecyclerView recyclerview;
    Button submitBtn;
    TextView tv_dialog_cancel;
    TextView tv_price;
    private List<UserData.CorrelationparentlistData> groupList;
    RadioGroup radio;
    RadioButton radiobutton3;
    RadioButton radiobutton4;
    LinearLayout ll_group;
    RadioGroup radioGroup;
    RadioButton radio1;
    RadioButton radio2;
    TextView tv_no_group;
    String balance;

    public void initView(View contentView) {
        list = (List<VipData>) getArguments().getSerializable("list");
        groupList = (List<UserData.CorrelationparentlistData>) getArguments().getSerializable("groupList");
        balance = getArguments().getString("balance");
        recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        submitBtn = contentView.findViewById(R.id.submitBtn);
        tv_dialog_cancel = contentView.findViewById(R.id.tv_dialog_cancel);
        tv_price = contentView.findViewById(R.id.tv_price);
        radio = contentView.findViewById(R.id.radio);
        radiobutton3 = contentView.findViewById(R.id.radiobutton3);
        radiobutton4 = contentView.findViewById(R.id.radiobutton4);
        ll_group = contentView.findViewById(R.id.ll_group);
        radioGroup = contentView.findViewById(R.id.radioGroup);
        radio1 = contentView.findViewById(R.id.radio1);
        radio2 = contentView.findViewById(R.id.radio2);
        tv_no_group = contentView.findViewById(R.id.tv_no_group);
        submitBtn.setOnClickListener(this);
        tv_dialog_cancel.setOnClickListener(this);
        radio.setOnCheckedChangeListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        mAdapter = new VipDialogAdapter(list);
        mAdapter.initMap(list);
        recyclerview.setAdapter(mAdapter);
        // Until an update event arrives, the label shows the first plan's price, so list must hold
        // at least one plan.
        UIUtils.setTextMoney(mContext, tv_price, String.valueOf(list.get(0).price));
        // Only role 1 users see radiobutton3, the option that sets payType 4 and shows the payer
        // group.
        if (AppUtil.getUserModel().getRole() != 1) {
            radiobutton3.setVisibility(View.GONE);
        }
        // For example, a balance of "12.5" shows as 学币12.5.
        radiobutton4.setText(String.format("学币%s", balance));
    }

    public void initData() {
        // radio1 appears if any entry has role 2, and radio2 if any has role 3. An empty or
        // missing list shows tv_no_group instead. A list with neither role shows no payer option
        // and no notice.
        if (groupList != null && groupList.size() > 0) {
            for (int i = 0; i < groupList.size(); i++) {
                if (groupList.get(i).role == 2) {
                    radio1.setVisibility(View.VISIBLE);
                }
                if (groupList.get(i).role == 3) {
                    radio2.setVisibility(View.VISIBLE);
                }
            }
        } else {
            tv_no_group.setVisibility(View.VISIBLE);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.radio1:
                        // The first entry with the matching role wins. For example, entries [role
                        // 3 pid 7, role 2 pid 9, role 2 pid 4] give substid 9 for radio1 and 7 for
                        // radio2.
                        for (int i = 0; i < groupList.size(); i++) {
                            if (groupList.get(i).role == 2) {
                                substid = groupList.get(i).pid;
                                break;
                            }
                        }
                        break;
                    case R.id.radio2:
                        for (int i = 0; i < groupList.size(); i++) {
                            if (groupList.get(i).role == 3) {
                                substid = groupList.get(i).pid;
                                break;
                            }
                        }
                        break;
                }
            }
        });
    }


    private OnConfirmClickListener onfirmClickListener;

    public VipDialog setmConfirmClickListener(OnConfirmClickListener onfirmClickListener) {
        this.onfirmClickListener = onfirmClickListener;
        return this;
    }

    VipDialogAdapter mAdapter;

    Context mContext;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                // Only payType 4 needs a payer. The host activity must be a BaseActivity for
                // showMessage to be reached.
                if (payType == 4 && substid == -1) {
                    ((BaseActivity) getContext()).showMessage("请选择支付人");
                    return;
                }
                // substid goes out with every pay type: after a payer is picked and the method is
                // switched away from 4, it still carries that pid; otherwise it is -1.
                onfirmClickListener.setData(payType, data.vid, substid);
                dismiss();
                break;
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Sticky with main-thread delivery, so the latest update posted before registration still
     * reaches the dialog, and the label is changed on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveStickyEvent(EventMessage eventType) {
        // This event carries the plan the user picked in the adapter. The price label follows it.
        if (eventType.getCode() == EventCode.event_code_update_vip_price) {
            data = (VipData) eventType.getData();
            UIUtils.setTextMoney(getActivity(), tv_price, String.valueOf(data.price));
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.radiobutton1:
                payType = 2;
                ll_group.setVisibility(View.GONE);
                break;
            case R.id.radiobutton2:
                payType = 1;
                ll_group.setVisibility(View.GONE);
                break;
            case R.id.radiobutton3:
                payType = 4;
                ll_group.setVisibility(View.VISIBLE);
                break;
            case R.id.radiobutton4:
                payType = 3;
                ll_group.setVisibility(View.GONE);
                break;
        }
    }

    public interface OnConfirmClickListener {
        void setData(int type, int vid, int subst);
    }

}
