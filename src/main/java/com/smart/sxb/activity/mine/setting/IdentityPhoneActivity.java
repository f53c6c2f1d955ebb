/*
 * Verifies the current account by SMS code, then moves on to phone binding or real-name
 * certification, chosen by the "type" extra. sendCode asks for a code for the stored phone, and a
 * successful send starts a 60-second TimeCount on the send-code label. authId posts the entered
 * code; on success it opens BindPhoneActivity when type is 1 and CertificationActivity otherwise,
 * then finishes. Both requests send the same server type, 3 or 4, so the code that is sent and the
 * code that is checked belong to one flow.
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
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.TimeCount;

import java.util.HashMap;

public class IdentityPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that handlerRespSuccess switches on to tell the send reply apart from the
     * verify reply.
     */
    private static final int reqcode_send_code = 100;
    private static final int reqcode_auth_id = 200;

    // 当前用户账号
    TextView tv_phone;

    // 验证码
    EditText ed_sms_code;

    // 发送验证码
    TextView tv_send_code;

    // 提交
    StateButton submitBtn;


    // 1：绑定手机 其他：实名认证
    int type;


    /**
     * Created only after a code is sent successfully, so it stays null until then; onDestroy
     * checks for that.
     */
    TimeCount timeCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_phone);
        initView();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the countdown from running on after the activity is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }


    public void initView() {
        // A missing extra defaults to 0, which takes the real-name path in every later check.
        type = getIntent().getIntExtra("type", 0);
        tv_phone = findViewById(R.id.tv_phone);
        ed_sms_code = findViewById(R.id.ed_sms_code);
        tv_send_code = findViewById(R.id.tv_send_code);
        submitBtn = findViewById(R.id.submitBtn);
        tv_send_code.setOnClickListener(this);
        submitBtn.setOnClickListener(this);


        UserData data = AppUtil.getUserModel();
        String phone = data.getPhone();

        // Masks the middle of the number: indexes 0 to 2 and index 7 onward are kept, so
        // 13812345678 becomes 138****5678. The stored phone needs at least 7 characters for both
        // substring calls.
        String tempPhone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());

        tv_phone.setText(String.format("请输入%s收到的短信验证码", tempPhone));
    }


    public void sendCode() {
        HashMap<String, String> params = new HashMap<>();
        UserData data = AppUtil.getUserModel();
        params.put("phone", data.getPhone());
        // Local type 1 maps to server type 3, and any other value maps to 4; authId uses the same
        // mapping.
        params.put("type", String.valueOf(type == 1 ? 3 : 4));

        post("Sys/SmsCode", params, "发送验证码...", reqcode_send_code);
    }


    public void authId() {
        String code = ed_sms_code.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            showMessage("请输入验证码");
            return;
        }

        HashMap<String, String> params = new HashMap<>();

        UserData data = AppUtil.getUserModel();
        params.put("phone", data.getPhone());
        params.put("code", code);
        params.put("type", String.valueOf(type == 1 ? 3 : 4));

        post("Users/Authentication", params, "身份验证...", reqcode_auth_id);
    }


    @Override
    protected void handlerRespSuccess(int requestCode, String resp, String desc) {
        super.handlerRespSuccess(requestCode, resp, desc);
        switch (requestCode) {
            case reqcode_send_code:
                // The countdown lasts 60000 ms with a tick every 1000 ms, which gives 60
                // one-second steps shown on tv_send_code.
                timeCount = new TimeCount(mContext, 60000L, 1000L, tv_send_code);
                timeCount.start();
                break;

            case reqcode_auth_id:
                if (type == 1) {
                    // The type is passed on, so the next screen receives the same mode this one
                    // was opened with.
                    BindPhoneActivity.laucherActivity(mContext, type);
                } else {
                    CertificationActivity.laucherActivity(mContext);
                }
                finish();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            // 发送验证码
            case R.id.tv_send_code:
                sendCode();
                break;

            // 提交
            case R.id.submitBtn:
                authId();
                break;
        }
    }


    public static void laucherActivity(Context context, int type) {
        Intent intent = new Intent(context, IdentityPhoneActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
