package com.jm.ef.store_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belmeno.base.jm_http.MyHeaderInterceptor;
import com.jm.ef.store_lib.http.HeaderInterceptor;
import com.jm.ef.store_lib.ui.activity.classify.GoodsClassifyActivity;
import com.jm.ef.store_lib.ui.activity.goods.detail.GoodsDetailActivity;
import com.jm.ef.store_lib.ui.fragment.home.StoreFragment;
import com.smart.sxb.backend.Backend;
import com.smart.sxb.util.AppUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

/**
 * Job 54: the Store tab lists the categories from the backend; a category opens the goods list of
 * that category, and a goods row opens its detail page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StoreJobsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signIn();
    }

    /** What the login screen does: password sign-in, then the token goes to Hawk and both header interceptors. */
    private static void signIn() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(com.smart.sxb.http.HttpUrl.BASE_URL + "UsersTwo/LoginPassWord").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("loginuser=13800000001&password=E10ADC3949BA59ABBE56E057F20F883E".getBytes(StandardCharsets.UTF_8));
        }
        String token;
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            token = JSON.parseObject(s.next()).getJSONObject("Data").getJSONObject("userinfo").getString("token");
        }
        AppUtil.setToken(token);
        HeaderInterceptor.getInstance().setToken(token);
        MyHeaderInterceptor.getInstance().setToken(token);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void browseStoreThenGoodsOfACategory() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new StoreFragment()).commitNow();

        View root = host.get().findViewById(android.R.id.content);
        RecyclerView menu = waitFor(() -> root.findViewById(R.id.hrv_type_list) != null
                && ((RecyclerView) root.findViewById(R.id.hrv_type_list)).getChildCount() > 0)
                ? root.findViewById(R.id.hrv_type_list) : null;
        assertNotNull("category menu shown", menu);
        assertTrue(texts(menu).contains("图书"));

        menu.getChildAt(1).performClick();
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(GoodsClassifyActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<GoodsClassifyActivity> classify = Robolectric.buildActivity(GoodsClassifyActivity.class, next).setup();
        RecyclerView goods = classify.get().findViewById(R.id.rv_goods_child);
        assertTrue("goods of the category shown", waitFor(() -> goods.getChildCount() > 0));
        // 图书 opens on its first sub-category 教辅: its goods only.
        List<String> shown = texts(goods);
        assertTrue(shown.toString(), shown.contains("初一数学同步练习"));
        assertFalse(shown.toString(), shown.contains("十万个为什么"));

        goods.getChildAt(0).performClick();
        Intent detail = shadowOf(classify.get()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("id"));
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(25);
        }
        return false;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
