/*
 * Submits an ID number for the current user's role and returns it to the caller. The labels and
 * the hint use student-number wording for role 1 and teacher-number wording for any other role.
 * getData posts the ID, an empty idcard and the role. On success the screen sets RESULT_OK with
 * the entered ID under smadeId and finishes; AccountSecurityActivity reads that in
 * onActivityResult.
 */
package com.smart.sxb.activity.mine.setting;

import android.app.Activity;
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

import java.util.HashMap;

public class BindStudentIdActivity extends BaseActivity implements View.OnClickListener {

    private static final int reqcode_bind_smart = 100;
    private EditText et_Student_ID;
    private StateButton submitBtn;
    private EditText et_id_card;
    /**
     * Kept so that the success handler returns the exact value that was submitted, even if the
     * field is edited while the request is running.
     */
    private String studentId;
    private UserData mUserData;
    private TextView tv_title_text;
    private TextView tv_text;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_student);
        initView();
    }

    public void initView() {
        et_Student_ID = (EditText) findViewById(R.id.et_Student_ID);
        tv_title_text = (TextView) findViewById(R.id.tv_title_text);
        tv_text = (TextView) findViewById(R.id.tv_text);
        et_id_card = (EditText) findViewById(R.id.et_id_card);
        submitBtn = (StateButton) findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
        // The cached model is read once here; its role decides every label and the role parameter
        // that is sent.
        mUserData = AppUtil.getUserModel();
        et_Student_ID.setHint(mUserData.role == 1 ? "请输入思玛德学号" : "请输入思玛德教师编号");
        tv_title_text.setText(mUserData.role == 1 ? "绑定思玛德学号" : "绑定思玛德教师编号");
        tv_text.setText(mUserData.role == 1 ? "学号" : "教师编号");
    }


    public void getData() {
        studentId = et_Student_ID.getText().toString().trim();
        if (TextUtils.isEmpty(studentId)) {
            showMessage(mUserData.role == 1 ? "请输入学号" : "请输入教师编号");
            return;
        }

        HashMap<String, String> pamars = new HashMap<>();
        pamars.put("smade", studentId);
        // idcard is always sent empty; only the number and the role come from this screen.
        pamars.put("idcard", "");
        pamars.put("role", mUserData.role + "");
        post("Users/BindSmade", pamars, "正在绑定", reqcode_bind_smart);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String resp, String msg) {
        super.handlerRespSuccess(requestCode, resp, msg);
        if (requestCode == reqcode_bind_smart) {
            showMessage(msg);
            Intent intent = new Intent();
            intent.putExtra("smadeId", studentId);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                getData();
                break;
        }

    }

    public static void laucherActivity(AccountSecurityActivity activity) {
        Intent intent = new Intent(activity, BindStudentIdActivity.class);
        // Request code 1 must match the check in AccountSecurityActivity.onActivityResult; the
        // parameter type ties this launch to that screen.
        activity.startActivityForResult(intent, 1);
    }
}
