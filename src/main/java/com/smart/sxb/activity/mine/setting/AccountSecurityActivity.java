/*
 * Shows which account links and checks the logged-in user has, and sends each tap to the screen or
 * flow that changes it. initData reads the cached user model from AppUtil, fills the status
 * labels, shows or hides the role-dependent rows, then asks the server whether a password is set.
 * WeChat binding is a chain: wxlogin sends an SDK auth request, a sticky event with code 999
 * brings back the auth code, getAccessToken and getWeChatLogin call the public WeChat OAuth
 * endpoints, and bindwx posts the profile to the server. A successful bind calls getMyCenter,
 * which replaces the cached user and redraws the screen; student-ID results come back through
 * onActivityResult with request code 1.
 */
package com.smart.sxb.activity.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.bean.WeChatInfo;
import com.smart.sxb.bean.WeiXinData;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.http.HttpCallback;
import com.smart.sxb.http.OkHttpUtils;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.reactivex.Observable;

import java.util.HashMap;

public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Request codes that let handlerRespSuccess tell the profile reload apart from the WeChat bind
     * response.
     */
    private static final int reqcode_my_center = 200;
    private static final int reqcode_bind_wx = 300;

    private TextView tv_bind_account;
    private TextView tv_bind_phone;
    private TextView tv_bind_wx;
    private TextView tv_vertification;
    private LinearLayout rl_bind_smart;
    private LinearLayout ll_bind_teacher;
    private TextView tv_pwd;
    /**
     * Snapshot of the cached model, taken in initData; most onClick decisions read it, so they
     * reflect the state at the last redraw.
     */
    UserData user;
    private TextView tv_status1;
    private TextView tv_status2;
    private TextView tv_status3;
    private TextView tv_status4;
    private TextView tv_status5;
    private TextView tv_status6;

    public IWXAPI wxAPI;

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        // initView must run first because initData writes into the views it looks up.
        initView();
        initData();
    }

    public void initView() {
        tv_bind_account = (TextView) findViewById(R.id.tv_bind_account);
        tv_bind_phone = (TextView) findViewById(R.id.tv_bind_phone);
        tv_bind_wx = (TextView) findViewById(R.id.tv_bind_wx);
        tv_vertification = (TextView) findViewById(R.id.tv_vertification);
        tv_pwd = (TextView) findViewById(R.id.tv_pwd);
        tv_status1 = (TextView) findViewById(R.id.tv_status1);
        tv_status2 = (TextView) findViewById(R.id.tv_status2);
        tv_status3 = (TextView) findViewById(R.id.tv_status3);
        tv_status4 = (TextView) findViewById(R.id.tv_status4);
        tv_status5 = (TextView) findViewById(R.id.tv_status5);
        tv_status6 = (TextView) findViewById(R.id.tv_status6);
        rl_bind_smart = (LinearLayout) findViewById(R.id.rl_bind_smart);
        ll_bind_teacher = (LinearLayout) findViewById(R.id.ll_bind_teacher);
        // initData repeats this check and also handles role 4; for any other role neither row's
        // visibility is changed here.
        if (AppUtil.getUserModel().getRole() == 1) {
            rl_bind_smart.setVisibility(View.VISIBLE);
        }
        tv_bind_account.setOnClickListener(this);
        tv_bind_phone.setOnClickListener(this);
        tv_bind_wx.setOnClickListener(this);
        tv_vertification.setOnClickListener(this);
        ll_bind_teacher.setOnClickListener(this);
        tv_pwd.setOnClickListener(this);
    }

    public void initData() {
        user = AppUtil.getUserModel();
        // An empty smadenumber gives the not-bound label; status5 reads the same field, so rows 1
        // and 5 always show the same state.
        tv_status1.setText(TextUtils.isEmpty(user.smadenumber) ? "未绑定" : "已绑定");
        tv_status2.setText(TextUtils.isEmpty(user.phone) ? "未绑定" : "已绑定");
        // Only the value 1 counts as bound or verified; any other value, such as 0 or 2, shows the
        // negative label.
        tv_status3.setText(user.iswechat == 1 ? "已绑定" : "未绑定");
        tv_status4.setText(user.isrealname == 1 ? "已认证" : "未认证");
        tv_status5.setText(!TextUtils.isEmpty(user.smadenumber) ? "已绑定" : "未绑定");
        // Role 1 shows the student row and hides the teacher row, role 4 does the reverse, and any
        // other role leaves both as initView and the layout set them.
        if (user.role == 1) {
            rl_bind_smart.setVisibility(View.VISIBLE);
            ll_bind_teacher.setVisibility(View.GONE);
        } else if (user.role == 4) {
            rl_bind_smart.setVisibility(View.GONE);
            ll_bind_teacher.setVisibility(View.VISIBLE);
        }
        // The password state is fetched again, asynchronously, on every redraw; logintype keeps
        // its old value until the response arrives.
        isSetPassWord();
    }

    public static void laucherActivity(Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The teacher row and the account row act the same: the binding screen opens only
            // while smadenumber is empty.
            case R.id.ll_bind_teacher:
                if (TextUtils.isEmpty(user.smadenumber)) {
                    BindStudentIdActivity.laucherActivity(this);
                } else {
                    showMessage("已绑定");
                }
                break;
            case R.id.tv_bind_account:
                if (TextUtils.isEmpty(user.smadenumber)) {
                    BindStudentIdActivity.laucherActivity(this);
                } else {
                    showMessage("已绑定");
                }
                break;
            case R.id.tv_bind_phone:
                // Changing the phone opens only for role 1 and only when the cached model has a
                // phone, which the SMS check is sent to; in every other case the tap does nothing.
                if (user.role == 1) {
                    if (!TextUtils.isEmpty(AppUtil.getUserModel().phone))
                        IdentityPhoneActivity.laucherActivity(mContext, 1);
                }
                break;
            case R.id.tv_bind_wx:
                if (user.iswechat == 1) {
                    showMessage("已绑定");
                } else {
                    wxlogin();
                }

                break;
            case R.id.tv_pwd:
                // Passes whatever isSetPassWord last stored in logintype.
                PasswordSetActivity.laucherActivity(this, logintype);
                break;
            case R.id.tv_vertification:
                // The fresh cached model is checked, not the snapshot: already verified wins
                // first, then a missing phone blocks, otherwise the flow opens with type 2.
                if (AppUtil.getUserModel() != null && AppUtil.getUserModel().getIsrealname() == 1) {
                    showMessage("已实名");
                } else if (AppUtil.getUserModel() != null && TextUtils.isEmpty(AppUtil.getUserModel().getPhone())) {
                    showMessage("请先绑定手机号");
                } else {
                    IdentityPhoneActivity.laucherActivity(mContext, 2);
                }
                break;
        }
    }

    @Override
    public void onReceiveStickyEvent(EventMessage event) {
        super.onReceiveStickyEvent(event);
        int code = event.getCode();
        // 1013 redraws from the cached model without a request, 1029 reloads the profile from the
        // server, and 999 carries a WeiXinData whose code starts the token exchange.
        if (code == 1013) {
            initData();
        } else if (code == 1029) {
            getMyCenter();
        } else if (code == EventCode.event_code_wx_login) {
            WeiXinData weiXinData = (WeiXinData) event.getData();
            getAccessToken(weiXinData.code);
        }
    }

    public void getMyCenter() {
        HashMap<String, String> pamars = new HashMap<>();
        get("Users/MyCenter", pamars, "加载中...", reqcode_my_center);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String resp, String msg) {
        super.handlerRespSuccess(requestCode, resp, msg);
        if (requestCode == reqcode_my_center) {
            // The userinfo field of the response replaces the cached model before the redraw, so
            // other screens that read AppUtil also see the new state.
            JSONObject jsonObject = JSON.parseObject(resp);
            UserData userData = JSON.parseObject(jsonObject.getString("userinfo"), UserData.class);
            AppUtil.setUserModel(userData);
            initData();
        } else if (requestCode == reqcode_bind_wx) {
            // The bind response body is not used; reloading the profile lets iswechat come from
            // the server.
            getMyCenter();
        }
    }

    public void wxlogin() {
        // A new API object is created and registered on each attempt; the snsapi_userinfo scope is
        // what lets getWeChatLogin read the profile afterwards.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo"; // 授权用户
        req.state = String.valueOf(System.currentTimeMillis());
        wxAPI.sendReq(req);
    }

    /**
     * Exchanges the one-time auth code for an access token and openid using the OAuth2
     * authorization_code grant; on error the message is shown and the chain stops.
     */
    private void getAccessToken(String Code) {
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("appid", "YOUR_WECHAT_APP_ID");
        stringMap.put("secret", "YOUR_WECHAT_APP_SECRET");
        stringMap.put("code", Code);
        stringMap.put("grant_type", "authorization_code");
        OkHttpUtils.getInstance(mContext).getAccessToken("https://api.weixin.qq.com/sns/oauth2/access_token", stringMap, new HttpCallback() {
            @Override
            public void onSuccess(String result, String msg) {
                // Both fields come from the same JSON body, which is parsed once for each.
                String accessToken = JSON.parseObject(result).getString("access_token");
                String openid = JSON.parseObject(result).getString("openid");
                getWeChatLogin(accessToken, openid);
            }

            @Override
            public void onError(int status, String errorMsg) {
                showMessage(errorMsg);
            }
        });

    }

    /**
     * Second hop: reads the WeChat profile with the token and openid, turns it into WeChatInfo and
     * hands it to bindwx.
     */
    public void getWeChatLogin(String accessToken, String openid) {
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("access_token", accessToken);
        stringMap.put("openid", openid);
        OkHttpUtils.getInstance(mContext).getAccessToken("https://api.weixin.qq.com/sns/userinfo", stringMap, new HttpCallback() {
            @Override
            public void onSuccess(String result, String msg) {
                WeChatInfo weChatInfo = JSON.parseObject(result, WeChatInfo.class);
                bindwx(weChatInfo);

            }

            @Override
            public void onError(int status, String errorMsg) {
                showMessage(errorMsg);

            }
        });
    }

    /**
     * Password flag from the server, read as 0 or 1 by the label branches; null until the first
     * response.
     */
    Integer logintype;

    private void isSetPassWord() {
        Observable observable = HttpMethods.getInstance().getHttpApi().isSetPassWord();
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                // Any data other than "0" or "1" leaves the password label as it was.
                logintype = Integer.valueOf(base.getData());
                if ("0".equals(base.getData())) {
                    tv_status6.setText("未设置");
                } else if ("1".equals(base.getData())) {
                    tv_status6.setText("已设置");
                }
            }

            @Override
            protected void onFault(String error) {

            }
        };
        // The callback is registered with addDisposable before the subscription starts, so it is
        // tracked for the whole request.
        addDisposable(onNetCallback);
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);

    }


    /**
     * Copies the WeChat profile into the server's field names; sex is a number turned into a
     * string by concatenation.
     */
    public void bindwx(WeChatInfo weChatInfo) {
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("headimage", weChatInfo.headimgurl);
        stringMap.put("nickname", weChatInfo.nickname);
        stringMap.put("openid", weChatInfo.openid);
        stringMap.put("sex", weChatInfo.sex + "");
        post("Users/BindWechat", stringMap, "绑定中", reqcode_bind_wx);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches BindStudentIdActivity.laucherActivity; the returned ID is written
        // into the snapshot, stored back and redrawn, so rows 1 and 5 flip to bound without a
        // server request.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String smadeId = data.getStringExtra("smadeId");
            UserData userModel = user;
            userModel.smadenumber = smadeId;
            AppUtil.setUserModel(userModel);
            initData();
        }
    }
}
