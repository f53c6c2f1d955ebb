package com.smart.sxb;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
 * Base of the area tests: a fresh backend stand-in per test (the app's hosts reach it through the
 * JVM's proxy settings), the real App that Robolectric creates, and the user's moves: start a
 * screen, follow the screen the app starts next, type, click, wait for the backend's answer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {

    protected Backend backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() {
        backend = Backend.start();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopAll() {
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

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The splash has been passed once: the guide set this flag. */
    protected void firstRunDone() {
        com.orhanobut.hawk.Hawk.put("Hawk_Is_First", true);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (work on the app's io threads lands there), at most 10 s. */
    protected static boolean await(BooleanSupplier condition) {
        return await(condition, 10000);
    }

    protected static boolean await(BooleanSupplier condition, int millis) {
        // counted in real sleeps; the clock Robolectric shows the app moves on with them
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(i == 0 ? 0 : 20));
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

    /** Waits up to 10 s for the app to ask for a new screen, and returns the Intent it started (null if none). */
    protected static Intent awaitNextStarted() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits up to 10 s for the app to start this screen (other screens it starts meanwhile are passed over). */
    protected static Intent awaitStarted(Class<? extends Activity> cls) {
        return awaitStarted(cls.getName());
    }

    /** The same, for a screen named by its class name or the end of it. */
    protected static Intent awaitStarted(String name) {
        Intent[] found = {null};
        await(() -> {
            for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().endsWith(name)) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The photo picker the screen started gives back photos (small PNGs written under these names). */
    protected static void givePhoto(Activity screen, Intent picker, String... names) {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File photo = new File(app().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            paths.add(photo.getPath());
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
            controllers.add(controller);
            controller.setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(app(), cls));
    }

    /** The screen is turned (a configuration change): it is torn down and made again from its saved state. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T screen) {
        return (T) controllerOf(screen).recreate().get();
    }

    /** A finished screen goes away: it is paused, stopped and destroyed. */
    protected void close(Activity screen) {
        controllerOf(screen).pause().stop().destroy();
    }

    private ActivityController<?> controllerOf(Activity screen) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == screen) {
                return controller;
            }
        }
        throw new IllegalStateException("not launched here: " + screen);
    }

    /** Starts the screen the app asked for last; fails if it asked for none. */
    protected <T extends Activity> T follow() {
        Intent next = awaitNextStarted();
        if (next == null) {
            throw new AssertionError("the app started no screen");
        }
        return launch(next);
    }

    protected static void type(EditText editText, String text) {
        editText.requestFocus();
        editText.setText(text);
        idle();
    }

    protected static void click(View view) {
        if (!view.performClick()) {
            throw new AssertionError("nothing listens to clicks on " + view);
        }
        idle();
    }

    /** The first view under root whose text is exactly this, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a user sees under root (shown views only, hints of empty fields included). */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence t = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Every window's root view, in the order they were added (activities, popups, dialogs). */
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

    protected static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** True once the backend stand-in has received a request whose "METHOD host/path params" line contains this. */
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

    /**
     * Signs in a seeded account straight against the backend (password login) and stores the session the
     * way the login screens do, for tests whose job starts logged in.
     */
    protected UserData loginSeeded(String phone, String md5Password) {
        JSONObject reply = post("UsersTwo/LoginPassWord", "loginuser=" + phone + "&password=" + md5Password);
        UserData user = JSON.parseObject(reply.getJSONObject("Data").getString("userinfo"), UserData.class);
        AppUtil.setIsLogin(true);
        AppUtil.setToken(user.getToken());
        AppUtil.setUserModel(user);
        HeaderInterceptor.getInstance().setToken(user.getToken());
        MyHeaderInterceptor.getInstance().setToken(user.getToken());
        return user;
    }

    /** A form POST to the app's API host, as another device would send it. */
    protected static JSONObject post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://api-two.school.example/api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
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
}
