/*
 * Lets the user edit a nickname and returns it to the caller as the "nickName" result extra. The
 * field is pre-filled from an incoming "nickName" extra, which laucherActivity does not set. On
 * submit the text is trimmed, and an empty result shows a prompt and keeps the screen open.
 * Otherwise line feeds are removed and the name is returned with RESULT_OK before the screen
 * closes.
 */
package com.smart.sxb.activity.mine.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.deadline.statebutton.StateButton;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.view.ClearEditText;

/**
 *   修改昵称
 */
public class UpdateNickNameActivity extends BaseActivity implements View.OnClickListener {
    /**  昵称  */
    ClearEditText etNickName;
    /**  提交  */
    StateButton submitBtn;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_nick);
        initView();
    }

    public void initView() {
        setTitle("修改昵称");
        etNickName = findViewById(R.id.etNickName);
        submitBtn = findViewById(R.id.submitBtn);
        //提交
        submitBtn.setOnClickListener(this);
        etNickName.setText(getIntent().getStringExtra("nickName"));
    }
    public static void laucherActivity(Context context) {
        context.startActivity(new Intent(context, UpdateNickNameActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submitBtn:
                // Trimming first means a name of only spaces or line breaks counts as empty below.
                String nickName = etNickName.getText().toString().trim();
                if(TextUtils.isEmpty(nickName)){
                    showMessage("请输入昵称");
                    return;
                }else {
                    // Removes line feeds inside the name; for example, "ab\ncd" becomes "abcd".
                    if (nickName.contains("\n")){
                        nickName = nickName.replaceAll("\n","");
                    }
                    if (nickName.contains("\r")){
                        nickName = nickName.replaceAll("\r","");

                    }
                }
                Intent result = new Intent();
                // The caller reads the name back under this same "nickName" key.
                result.putExtra("nickName",nickName);
                setResult(RESULT_OK,result);
                finish();
                break;
        }
    }
}
