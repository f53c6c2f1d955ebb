// Stand-in for the WeChat legacy SDK (libammsdk): WeChat is absent here, so every request is answered "user cancelled" (errCode -2).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new CancellingWXAPI();
    }

    /** WeChat's answer goes to the handler last given to handleIntent; without one it reaches no code of the app. */
    private static class CancellingWXAPI implements IWXAPI {
        private IWXAPIEventHandler handler;

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            this.handler = handler;
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            final IWXAPIEventHandler target = handler;
            if (target != null) {
                final int type = req.getType();
                final BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
                resp.errCode = -2;
                new Handler(Looper.getMainLooper()).post(() -> target.onResp(resp));
            }
            return true;
        }
    }
}
