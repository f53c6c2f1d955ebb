package com.smart.sxb.module_mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belmeno.base.jm_http.MyHeaderInterceptor;
import com.jm.ef.store_lib.http.HeaderInterceptor;
import com.smart.sxb.backend.Backend;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.util.AppUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the Mine tab tests: a fresh backend stand-in per test, the real App, and the user's moves.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class MineTestCase {

    protected Backend backend;
    protected final List<ActivityController<?>> controllers = new ArrayList<>();
    private String token;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        EventBus.getDefault().removeAllStickyEvents();
        backend.stop();
    }

    // ---- the user's moves ----

    protected void login(String phone, String md5Password) {
        JSONObject reply = call("UsersTwo/LoginPassWord", "loginuser=" + phone + "&password=" + md5Password);
        UserData user = JSON.parseObject(reply.getJSONObject("Data").getString("userinfo"), UserData.class);
        token = user.getToken();
        AppUtil.setIsLogin(true);
        AppUtil.setToken(token);
        AppUtil.setUserModel(user);
        HeaderInterceptor.getInstance().setToken(token);
        MyHeaderInterceptor.getInstance().setToken(token);
    }

    /** A form POST to the app's API host with the signed-in user's token, as another device of theirs would send it. */
    protected JSONObject call(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://api-two.school.example/api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return JSON.parseObject(s.next());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean await(BooleanSupplier condition) {
        return await(condition, 10000);
    }

    /** Idles the main looper until the condition holds, at most this many milliseconds. */
    protected static boolean await(BooleanSupplier condition, int millis) {
        for (int i = 0; ; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (i >= millis / 20) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static Intent awaitStarted(Class<? extends Activity> cls) {
        Intent[] found = {null};
        await(() -> {
            for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        try {
            ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
            controllers.add(controller);
            controller.setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void type(View editText, String text) {
        editText.requestFocus();
        ((EditText) editText).setText(text);
        idle();
    }

    protected static void click(View view) {
        if (!view.performClick()) {
            throw new AssertionError("nothing listens to clicks on " + view);
        }
        idle();
    }

    protected boolean received(String part) {
        synchronized (backend.received) {
            for (String line : backend.received) {
                if (line.contains(part)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    protected static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
