/*
 * Lets the user type a class name and returns it to the caller as the "className" result extra.
 * initView pre-fills the field from an incoming "className" extra. Submitting with an empty field
 * shows a prompt and keeps the screen open. Otherwise the name is set as a RESULT_OK result and
 * the screen closes.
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
 *   编辑班级
 */
public class EditClassActivity extends BaseActivity implements View.OnClickListener {
    /**  班级名称  */
    ClearEditText etClassName;
    /**  提交  */
    StateButton submitBtn;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_class);
        initView();
    }

    public void initView() {
        setTitle("班级填写");
        etClassName = findViewById(R.id.etClassName);
        submitBtn = findViewById(R.id.submitBtn);
        //提交
        submitBtn.setOnClickListener(this);
        // laucherActivity adds no extras, so a pre-filled name needs a caller that builds its own
        // Intent with this key.
        etClassName.setText(getIntent().getStringExtra("className"));
    }
    public static void laucherActivity(Context context) {
        context.startActivity(new Intent(context, EditClassActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submitBtn:
                String className = etClassName.getText().toString();
                // The text is not trimmed here, so a name of only spaces passes this check and is
                // returned unchanged.
                if(TextUtils.isEmpty(className)){
                    showMessage("请输入班级");
                    return;
                }
                Intent result = new Intent();
                // The caller reads the name from the result under this same "className" key.
                result.putExtra("className",className);
                setResult(RESULT_OK,result);
                finish();
                break;
        }
    }
}
