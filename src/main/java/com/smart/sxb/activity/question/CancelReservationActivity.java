/*
 * Lets the user cancel the reservation named by the "id" intent extra. It loads cancel reasons
 * from the server into a vertical list, takes the user's pick through a sticky event, and submits
 * the cancellation. Requests go through BaseActivity's get/post with a request code, and
 * handlerRespSuccess routes each reply by that code. The pick is kept in selectData and decides
 * whether the free-text field is shown, and cancel() reads both. On a successful cancel the screen
 * opens CancelSuccessActivity with the same id and closes itself.
 */
package com.smart.sxb.activity.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.deadline.statebutton.StateButton;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.CancelListAdapter;
import com.smart.sxb.bean.EvaluationTagData;
import com.smart.sxb.constant.EventCode;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.HashMap;
import java.util.List;

public class CancelReservationActivity extends BaseActivity implements View.OnClickListener {

    StateButton submitBtn;
    RecyclerView recyclerview;
    CancelListAdapter mAdapter;
    EditText ed_content;

    /**
     * Reservation id from the launching intent; it is sent with the cancel request and passed on
     * to the success screen.
     */
    String id;
    /**
     * Reason last chosen in the list, set only by event 1009; it stays null until then, and while
     * it is null submission is blocked.
     */
    EvaluationTagData selectData;

    /**
     * Request codes that let handlerRespSuccess tell the reason-list reply from the cancel reply.
     */
    private static final int reqcode_get_data = 100;
    private static final int reqcode_get_cancel = 200;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_reservation);
        initView();
        initData();
        // The reply is added straight into mAdapter, so the adapter must exist before the reason
        // list is requested; that is why initData runs first.
        cancelreason();
    }

    public void initView() {
        setTitle("取消预约");
        id = getIntent().getStringExtra("id");
        submitBtn = findViewById(R.id.submitBtn);
        recyclerview = findViewById(R.id.recyclerview);
        ed_content = findViewById(R.id.ed_content);
        submitBtn.setOnClickListener(this);

    }

    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.dirver)));
        // The adapter starts empty; rows arrive with the reason-list reply.
        mAdapter = new CancelListAdapter(null);
        recyclerview.setAdapter(mAdapter);
    }

    public void cancelreason() {
        HashMap<String, String> params = new HashMap<>();
        get("Question/CancelReason", params, "加载中...", reqcode_get_data);
    }

    public void cancel() {
        if (selectData == null) {
            showMessage("请选择取消原因");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // A visible text field means the custom reason was picked, so the typed text becomes the
        // reason and reasonid is sent as 0. Otherwise the chosen item's title and cid are sent.
        if (ed_content.getVisibility() == View.VISIBLE) {
            String content = ed_content.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showMessage("请输入取消原因");
                return;
            }
            params.put("reason", content);
            params.put("reasonid", String.valueOf(0));
        } else {
            params.put("reason", selectData.title);
            params.put("reasonid", String.valueOf(selectData.cid));
        }
        post("Question/CancelAppon", params, "正在取消...", reqcode_get_cancel);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode == reqcode_get_data) {
            // The reasons sit under the cancelreasonlist key of the reply data; they are parsed
            // into EvaluationTagData rows and appended to the list.
            JSONObject jsonObject = JSON.parseObject(data);
            String json = jsonObject.getString("cancelreasonlist");
            List<EvaluationTagData> list = JSON.parseArray(json, EvaluationTagData.class);
            mAdapter.addAll(list);
        } else if (reqcode == reqcode_get_cancel) {
            // On success the confirmation screen opens and this one finishes, so the back key does
            // not return to this form.
            CancelSuccessActivity.laucherActivity(mContext, id);
            finish();
        }
    }

    public static void laucherActivity(Context mContext, String id) {
        Intent intent = new Intent(mContext, CancelReservationActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                cancel();
                break;
            default:
                break;

        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveStickyEvent(EventMessage event) {
        super.onReceiveStickyEvent(event);
        if (event.getCode() == EventCode.event_code_buy_s_cancel_reason) {
            selectData = (EvaluationTagData) event.getData();
            // Only the item whose title equals this fixed label shows the text field. Any other
            // pick hides it, so cancel() sends the preset title and cid instead.
            if (selectData.title.equals("其他原因")) {
                ed_content.setVisibility(View.VISIBLE);
            } else {
                ed_content.setVisibility(View.GONE);
            }
        }
    }
}
