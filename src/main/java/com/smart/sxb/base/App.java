package com.smart.sxb.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.belmeno.base.jm_http.MyHeaderInterceptor;
import com.jm.ef.store_lib.config.StoreConfig;
import com.jm.ef.store_lib.http.HeaderInterceptor;
import com.jm.ef.store_lib.http.HttpHelper;
import com.jm.ef.store_lib.manager.JActivityManager;
import com.jm.livelib.ImUtil;
import com.mob.moblink.MobLink;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.gen.DaoMaster;
import com.smart.sxb.gen.DaoSession;
import com.smart.sxb.http.HttpUrl;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.VersionUtils;

/**
 * The application: sets up storage, the database, the HTTP headers, the activity tracker and the
 * screens that MobLink links open, before any screen starts.
 */
public class App extends Application {

    private static App instance;
    private DaoSession daoSession;
    private boolean loginActivtyShow;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(JActivityManager.getInstance());
        Hawk.init(this).build();
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "sxb.db").getWritableDb()).newSession();

        String version = VersionUtils.getVersionName(this);
        HeaderInterceptor.getInstance().setVersion(version);
        MyHeaderInterceptor.getInstance().setVersion(version);
        if (AppUtil.isLogin()) {
            String token = AppUtil.getToken(true);
            HeaderInterceptor.getInstance().setToken(token);
            MyHeaderInterceptor.getInstance().setToken(token);
        }
        HttpHelper.getInstance().init(HttpUrl.BASE_HOST);
        StoreConfig.getInstance()
                .setGoodsDetailUrl(HttpUrl.GoodsDetail)
                .setOrderDetail(HttpUrl.OrderDetail)
                .setShopCertUrl(HttpUrl.ShopCertUrl)
                .setServiceDetailUrl(HttpUrl.ServiceDetail);
        ImUtil.init(this);
        MobLink.setRestoreSceneListener(new SceneListener());
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public boolean isLoginActivtyShow() {
        return loginActivtyShow;
    }

    public void setLoginActivtyShow(boolean loginActivtyShow) {
        this.loginActivtyShow = loginActivtyShow;
    }

    public Activity getCurrentActivity() {
        return JActivityManager.getInstance().getCurrentActivity();
    }

    public JActivityManager getActivitysQueue() {
        return JActivityManager.getInstance();
    }
}
