/*
 * Takes a phone number and SMS code and submits them either as a new binding or as a change, with
 * behaviour keyed by the int extra type. sendCode posts the phone, and once the server confirms, a
 * 60-second countdown starts on the send button; updatePhone posts phone and code. After success,
 * type 1 updates the cached model's phone, while other types that carry a userData extra adopt
 * that object as the session user and post event 1000. Type 2 also closes LoginActivity and moves
 * on. For types 2 and 3, leaving asks for confirmation and logs the user out.
 */
package com.smart.sxb.activity.mine.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.deadline.statebutton.StateButton;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.base.MainActivityNew;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.module_login.PerfectInformationActivity;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.FinishActivityManager;
import com.smart.sxb.util.TimeCount;

import java.util.HashMap;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    TimeCount timeCount;
    private static final int reqcode_send_code = 100;
    private static final int reqcode_bind_phone = 200;
    private EditText et_phone;
    private StateButton submitBtn;
    private TextView tv_send_code;
    private EditText et_code;
    /**
     * Taken from the intent, with 0 when no extra is present; it selects the endpoint, the success
     * handling and the exit rule.
     */
    int type;
    UserData userData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        initView();
    }

    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        et_phone = (EditText) findViewById(R.id.et_phone);
        tv_send_code = (TextView) findViewById(R.id.tv_send_code);
        et_code = (EditText) findViewById(R.id.et_code);
        submitBtn = (StateButton) findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
        tv_send_code.setOnClickListener(this);
        // The toolbar arrow also goes through back(), so every way out follows the same
        // confirmation rule.
        mToolbar.setNavigationOnClickListener(v -> back());
    }

    public void sendCode() {
        String strPhone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(strPhone)) {
            showMessage("请输入手机号");
            return;
        }
        HashMap<String, String> pamars = new HashMap<>();
        pamars.put("phone", strPhone);
        // The SMS type is always sent as 2, for binding and for changing alike.
        pamars.put("type", String.valueOf(2));
        post("Sys/SmsCode", pamars, "发送验证码...", reqcode_send_code);
    }

    public void updatePhone() {
        String strPhone = et_phone.getText().toString().trim();
        String strCode = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(strPhone)) {
            showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(strCode)) {
            showMessage("请输入验证码");
            return;
        }
        HashMap<String, String> pamars = new HashMap<>();
        pamars.put("phone", strPhone);
        pamars.put("code", strCode);
        // Only type 2 uses BindPhone; types 0, 1 and 3 all go to ChangePhone.
        post(type == 2 ? "Users/BindPhone" : "Users/ChangePhone", pamars, "绑定中...", reqcode_bind_phone);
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
        if (requestCode == reqcode_send_code) {
            // The countdown starts only after the server accepts the send: 60000 ms total in 1000
            // ms ticks gives 60 updates on tv_send_code.
            timeCount = new TimeCount(mContext, 60000, 1000, tv_send_code);
            timeCount.start();
        } else if (requestCode == reqcode_bind_phone) {
            if (type == 1) {
                UserData userModel = AppUtil.getUserModel();
                userModel.phone = et_phone.getText().toString();
                AppUtil.setUserModel(userModel);
                showMessage(msg);
            } else if (type == 2) {
                if (getIntent().hasExtra("userData")) {
                    userData = (UserData) getIntent().getSerializableExtra("userData");
                    userData.phone = et_phone.getText().toString().trim();
                    AppUtil.setUserModel(userData);
                    EventBusUtils.post(new EventMessage(1000));
                    // The login screen is closed so that going back from the next screen does not
                    // return to it.
                    FinishActivityManager.getManager().finishActivity(LoginActivity.class);
                    showMessage(msg);
                    // The response body is read as an integer: 1 leads to
                    // PerfectInformationActivity, and any other number leads to MainActivityNew.
                    if (Integer.valueOf(resp) == 1)
                        PerfectInformationActivity.launchActivity(mContext);
                    else
                        startActivity(new Intent(me, MainActivityNew.class));
                }
            } else {
                // Without a userData extra this branch changes nothing locally before the screen
                // closes.
                if (getIntent().hasExtra("userData")) {
                    userData = (UserData) getIntent().getSerializableExtra("userData");
                    userData.phone = et_phone.getText().toString().trim();
                    AppUtil.setUserModel(userData);
                    EventBusUtils.post(new EventMessage(1000));
                }
            }
            // Every successful bind or change closes the screen, whatever the type.
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                updatePhone();
                break;
            case R.id.tv_send_code:
                sendCode();
                break;
        }

    }

    public static void laucherActivity(Context context, int type) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Use this overload when the submitted phone must be written into a user object that then
     * becomes the session user.
     */
    public static void laucherActivity(Context context, int type, UserData userData) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userData", userData);
        context.startActivity(intent);
    }


    @Override
    public void onDestroy() {
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        back();
        return true;
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Only types 2 and 3 show the confirmation dialog here.
     */
    public void back(){
        if (type == 2 || type == 3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage("需绑定手机号，确定退出吗？");
            builder.setTitle("提示");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Confirming clears the login before closing, so the user leaves these flows
                    // logged out rather than signed in without a phone.
                    AppUtil.quitLogin();
                    finish();
                }
            });
            builder.create().show();

        } else {
            finish();
        }
    }
}
