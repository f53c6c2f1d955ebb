/*
 * Sets or changes the login password. A "type" extra of 1 means change, which shows and requires
 * the old password; any other value means set. Two RxJava streams, both kept through
 * addDisposable, drive the screen. One combines the text of both fields and enables the submit
 * button only while efficacyData accepts it; the other throttles clicks and calls setPwd. setPwd
 * repeats the checks with toasts, hashes the passwords with MD5 and sends them through
 * HttpMethods. On success it shows the server message and closes; on failure it shows the failure
 * message.
 */
package com.smart.sxb.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.deadline.statebutton.StateButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.MyTools;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class PasswordSetActivity extends BaseActivity {

    public final static String TYPE = "type"; // 修改：1；其他为设置

    // 输入旧密码
    private EditText et_pwd_old;
    // 原密码总布局
    private LinearLayout ll_pwd_old;
    // 输入新密码
    private EditText et_pwd_new;
    // 密码标题
    private TextView tv_pwd_title;
    // 新密码总布局
    private LinearLayout ll_pwd_new;
    // 确定按钮
    private StateButton btn_submit;

    /**
     * Read in initData before either stream is subscribed, so efficacyData and setPwd always see
     * it set.
     */
    private Integer type; // 设置或修改的类型

    public static void laucherActivity(Context context, Integer type) {
        Intent intent = new Intent(context, PasswordSetActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_set);
        initView();
        initData();
    }

    public void initView() {
        et_pwd_old = findViewById(R.id.et_pwd_old);
        ll_pwd_old = findViewById(R.id.ll_pwd_old);
        et_pwd_new = findViewById(R.id.et_pwd_new);
        tv_pwd_title = findViewById(R.id.tv_pwd_title);
        ll_pwd_new = findViewById(R.id.ll_pwd_new);
        btn_submit = findViewById(R.id.btn_submit);
    }

    public void initData() {
        // A missing extra gives -1, which is handled like any value other than 1, meaning set
        // mode.
        type = getIntent().getIntExtra(TYPE, -1);
        if (type == 1) {
            ll_pwd_old.setVisibility(View.VISIBLE);
            tv_pwd_title.setText("修改登录密码");
        } else {
            ll_pwd_old.setVisibility(View.GONE);
            tv_pwd_title.setText("设置登录密码");
        }

        // combineLatest emits only after both text streams have emitted, and
        // RxTextView.textChanges emits the current text on subscribe. The button therefore gets a
        // state at once; in set mode with an empty new field it starts disabled. The hidden
        // old-password field still feeds the stream, but efficacyData ignores its text unless type
        // is 1.
        addDisposable(
                Observable.combineLatest(
                        RxTextView.textChanges(et_pwd_old),
                        RxTextView.textChanges(et_pwd_new),
                        (oldPwd, newPwd) -> efficacyData(oldPwd.toString(), newPwd.toString()))
                        .subscribe(isValid -> RxView.enabled(btn_submit).accept(isValid))
        );

        // throttleFirst keeps the first click and drops any others within the next second, so a
        // quick double tap sends one request. The new password is trimmed but the old one is
        // passed as typed, so spaces in it count toward its length.
        addDisposable(
                RxView.clicks(btn_submit).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o ->
                        setPwd(et_pwd_new.getText().toString().trim(), et_pwd_old.getText().toString())
                )
        );

    }

    /**
     * Checks in the same order as efficacyData, and the first failing rule shows its toast. In
     * change mode that order is old password empty, new password empty, then either shorter than
     * 6. In set mode it is the new password empty, then shorter than 6.
     */
    public void setPwd(String newPwd, String oldPwd) {

        if (type == 1) {

            if (TextUtils.isEmpty(oldPwd)) {
                Toast.makeText(this, "请输入原密码", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(newPwd)) {
                Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
                return;
            }

            if (newPwd.length() < 6 || oldPwd.length() < 6) {
                Toast.makeText(this, "请输入至少6位的密码", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {

            if (TextUtils.isEmpty(newPwd)) {
                Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                return;
            }

            if (newPwd.length() < 6) {
                Toast.makeText(this, "请输入至少6位的新密码", Toast.LENGTH_SHORT).show();
                return;
            }

        }

        // Only the MD5 digests are sent. passwordold is added only in change mode, and the server
        // type is the reverse of the local one: change sends 2, set sends 1.
        Map<String, Object> params = new HashMap<>();
        params.put("password", MyTools.MD5(newPwd));
        if (type == 1) {
            params.put("passwordold", MyTools.MD5(oldPwd));
        }
        params.put("type", (type == 1 ? 2 : 1));
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi().setPassWord(params);
        HttpMethods.getInstance().toSubscribe(observable, new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                showMessage(base.getMsg());
                finish();
            }

            @Override
            protected void onFault(String msg) {
                showMessage(msg);
            }
        });


    }

    /**
     * Returns true only when every rule for the current mode holds. For example, in change mode,
     * old "abc123" with new "12345" gives false because the new one has 5 characters. In set mode
     * the old password is never looked at.
     */
    private boolean efficacyData(String oldPwd, String newPwd) {
        if (type != 1) {
            if (TextUtils.isEmpty(newPwd)) {
                return false;
            }
            if (newPwd.length() < 6) {
                return false;
            }

            return true;
        } else {
            if (TextUtils.isEmpty(oldPwd)) {
                return false;
            }

            if (TextUtils.isEmpty(newPwd)) {
                return false;
            }

            if (newPwd.length() < 6 || oldPwd.length() < 6) {
                return false;
            }

            return true;

        }
    }

    /**
     * This screen does not register with EventBus, so it takes no event codes.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return false;
    }

    @Override
    public void onReceiveStickyEvent(EventMessage eventMessage) {

    }
}
