/*
 * One screen both creates and removes a relation: passing a RelationListData prefills the form in
 * removal mode, and null gives an empty form for a new link. The submit button picks
 * removeRelation or bindRelation with that same null check. Either success posts EventMessage
 * 1002, shows the server message and closes the screen.
 */
package com.smart.sxb.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.deadline.statebutton.StateButton;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.bean.RelationListData;

import java.util.HashMap;

public class AddRelationActivity extends BaseActivity implements View.OnClickListener {

    private static final int reqcode_remove_relation = 100;
    private static final int reqcode_bind_relation = 200;
    EditText ed_name;
    EditText ed_idcard;
    TextView tv_status;
    StateButton submitBtn;
    /**
     * Null means add mode; set once from the intent extra and never changed.
     */
    RelationListData data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_relation);
        initView();
        initData();
    }

    public void initView() {
        // Read here because initData, which runs next, depends on it.
        data = (RelationListData) getIntent().getSerializableExtra("data");
        ed_name = findViewById(R.id.ed_name);
        ed_idcard = findViewById(R.id.ed_idcard);
        tv_status = findViewById(R.id.tv_status);
        submitBtn = findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
    }

    public void initData() {
        if (data != null) {
            ed_name.setText(data.name);
            ed_idcard.setText(data.idcard);
            // Only the name is locked in removal mode; the ID card text is not sent, because
            // removal uses only aid.
            ed_name.setEnabled(false);
            tv_status.setVisibility(View.GONE);
            submitBtn.setText("解除关联");
        } else {
            tv_status.setVisibility(View.VISIBLE);
            submitBtn.setText("立即关联");
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submitBtn) {
            if (data != null) {
                removeRelation();
            }else {
                bindRelation();
            }
        }
    }

    public void removeRelation() {
        HashMap<String, String> pamars = new HashMap<>();
        // Removal is keyed only by aid from the passed item; the form fields are ignored.
        pamars.put("id", String.valueOf(data.aid));
        get("Users/RemoveCorrelation", pamars, "解除关联...", reqcode_remove_relation);
    }

    public void bindRelation() {
        String name = ed_name.getText().toString().trim();
        String idCard = ed_idcard.getText().toString().trim();
        // The name is checked before the ID card, so only the first empty field is reported; the
        // ID card format is not checked.
        if (TextUtils.isEmpty(name)) {
            showMessage("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            showMessage("请输入身份证号");
            return;
        }
        HashMap<String, String> pamars = new HashMap<>();
        pamars.put("name", name);
        pamars.put("idcard", idCard);
        post("Users/Correlation",pamars,"关联中...",reqcode_bind_relation);

    }

    /**
     * Callback when http request success
     *
     * @param requestCode 请求码
     * @param resp        Success data
     */
    @Override
    protected void handlerRespSuccess(int requestCode, String resp, String msg) {
        super.handlerRespSuccess(requestCode, resp, msg);
        if (requestCode == reqcode_remove_relation){
            // Both actions post the same event, so listeners refresh in the same way whichever one
            // ran.
            EventBusUtils.post(new EventMessage(1002));
            showMessage(msg);
            finish();
        }else if (requestCode == reqcode_bind_relation){
            EventBusUtils.post(new EventMessage(1002));
            showMessage(msg);
            finish();
        }
    }

    /**
     * Pass null for data to open the screen in add mode.
     */
    public static void laucherActivity(Context context, RelationListData data) {
        Intent intent = new Intent(context, AddRelationActivity.class);
        intent.putExtra("data",data);
        context.startActivity(intent);
    }
}
