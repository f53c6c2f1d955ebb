/*
 * Collects a name and an ID card number and posts them as a real-name request. When that request
 * succeeds, the cached user model gets isrealname set to 1 and is saved back. An EventBus message
 * with code 1013 is then posted, the server's description is shown, and the screen closes. The
 * screen is opened through laucherActivity with no extras.
 */
package com.smart.sxb.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.deadline.statebutton.StateButton;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.util.AppUtil;

import java.util.HashMap;

public class CertificationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code given to post and matched in handlerRespSuccess, so that a reply can be tied to
     * the real-name request.
     */
    private static final int reqcode_auth = 100;

    // 姓名
    EditText ed_name;
    // 身份证
    EditText ed_idcard;

    // 提交
    StateButton submitBtn;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        initView();
    }


    public void initView() {
        ed_name = findViewById(R.id.ed_name);
        ed_idcard = findViewById(R.id.ed_idcard);
        submitBtn = findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            // 提交
            case R.id.submitBtn:
                auth();
                break;
        }
    }

    /**
     * Both fields are trimmed before checking, so input of only spaces counts as empty. The name
     * is checked first: with both fields empty, only the name prompt appears and no request is
     * sent.
     */
    public void auth() {
        String name = ed_name.getText().toString().trim();
        String idcard = ed_idcard.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            showMessage("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(idcard)) {
            showMessage("请输入身份证");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("idcard", idcard);

        post("Users/RealName", params, "实名认证...", reqcode_auth);
    }


    @Override
    protected void handlerRespSuccess(int requestCode, String resp, String desc) {
        super.handlerRespSuccess(requestCode, resp, desc);
        switch (requestCode) {
            case reqcode_auth:
                // The cached model is read, changed and written back, so later calls to
                // AppUtil.getUserModel see the verified state without asking the server again.
                UserData data = AppUtil.getUserModel();
                data.isrealname = 1;
                AppUtil.setUserModel(data);
                // Other parts of the app are told through EventBus code 1013 before this screen
                // finishes.
                EventBusUtils.post(new EventMessage<String>(1013));
                showMessage(desc);
                finish();
                break;
        }
    }


    public static void laucherActivity(Context context) {
        Intent intent = new Intent(context, CertificationActivity.class);
        context.startActivity(intent);
    }


}
