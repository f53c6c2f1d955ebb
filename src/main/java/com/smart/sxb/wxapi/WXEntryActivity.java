/*
 * Handles WeChat SDK callbacks. onCreate builds an IWXAPI and passes it the launching intent, and
 * the SDK answers through onReq or onResp. onNewIntent does the same for an intent delivered to an
 * already running instance. Only a successful SendAuth response posts anything, and both callbacks
 * end by calling finish.
 */
package com.smart.sxb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.bean.WeiXinData;
import com.smart.sxb.constant.EventCode;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns here after a sign-in request. A granted sign-in is handed to the waiting login
 * or account screen as sticky event 999 carrying the code; a cancelled or denied one only closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returning false means no callback will follow, so the activity closes
        // itself instead of staying open and empty.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the WeChat intent this
        // instance is now handling.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 is the SDK's success code. The type check guards the cast, so a successful
        // response of another kind posts nothing.
        if (resp.errCode == 0 && resp instanceof SendAuth.Resp) {
            WeiXinData weiXinData = new WeiXinData();
            weiXinData.code = ((SendAuth.Resp) resp).code;
            EventBus.getDefault().postSticky(new EventMessage<>(EventCode.event_code_wx_login, weiXinData));
        }
        finish();
    }
}
