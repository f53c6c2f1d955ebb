package com.smart.sxb.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belmeno.base.jm_http.MyHeaderInterceptor;
import com.jm.ef.store_lib.http.HeaderInterceptor;
import com.smart.sxb.R;
import com.smart.sxb.activity.mine.learning.LearningCurrencyDetailsActivity;
import com.smart.sxb.activity.mine.learning.LearningPayActivity;
import com.smart.sxb.activity.mine.learning.LearningRechargeActivity;
import com.smart.sxb.activity.mine.message.MessageDetailsActivity;
import com.smart.sxb.activity.mine.setting.CertificationActivity;
import com.smart.sxb.backend.Backend;
import com.smart.sxb.bean.Childrenlist;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.dialog.ChooseChildrenDialog;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs of the Mine tab, each through its screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineJobsTest {

    private Backend backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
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

    /** Job 43: a sign-in earns coins, and the coin history lists it. */
    @Test
    public void coinHistoryListsWhatEarnedCoins() {
        login("13800000001", "E10ADC3949BA59ABBE56E057F20F883E");
        assertEquals(200, call("Users/AccountSignIn", "").getIntValue("Code"));

        Activity details = launch(new Intent(app(), LearningCurrencyDetailsActivity.class));
        assertTrue(await(() -> texts(details).contains("每日签到")));
    }

    /** Job 44: picking a package makes an order; paying it by WeChat is answered unpaid and the order stays open. */
    @Test
    public void rechargeMakesAnOrderAndPayAnswersUnpaid() {
        login("13800000001", "E10ADC3949BA59ABBE56E057F20F883E");
        Activity recharge = launch(new Intent(app(), LearningRechargeActivity.class));
        RecyclerView packages = recharge.findViewById(R.id.recyclerview);
        assertTrue(await(() -> packages.getAdapter().getItemCount() > 0));
        assertTrue(texts(recharge).contains("60学币"));

        click(recharge.findViewById(R.id.submitBtn));
        Intent next = awaitStarted(LearningPayActivity.class);
        assertNotNull(next);
        assertTrue(received("Question/SubmitOrder {\"configid\":\"11\""));

        Activity pay = launch(next);
        click(pay.findViewById(R.id.submitBtn));
        assertTrue(await(() -> "您已取消付款!".equals(toast())));
        assertTrue(received("Question/PayOrder"));
        assertFalse(pay.isFinishing());
        assertEquals("100", call("Users/MyCenter", "").getJSONObject("Data").getJSONObject("userinfo").getString("balance"));
    }

    /** Job 10 (real name): name and ID number are certified and the user model says so. */
    @Test
    public void realNameIsCertified() {
        login("13800000001", "E10ADC3949BA59ABBE56E057F20F883E");
        Activity certification = launch(new Intent(app(), CertificationActivity.class));
        type(certification.findViewById(R.id.ed_name), "张小明");
        type(certification.findViewById(R.id.ed_idcard), "11010520120501002X");
        click(certification.findViewById(R.id.submitBtn));

        assertTrue(await(certification::isFinishing));
        assertEquals("认证成功", toast());
        assertEquals(1, AppUtil.getUserModel().isrealname);
        assertEquals(1, call("Users/MyCenter", "").getJSONObject("Data").getJSONObject("userinfo").getIntValue("isrealname"));
    }

    /** Job 47: the head teacher's messages are read. */
    @Test
    public void teacherMessagesAreRead() {
        login("13800000001", "E10ADC3949BA59ABBE56E057F20F883E");
        Intent intent = new Intent(app(), MessageDetailsActivity.class).putExtra("tid", "1");
        Activity messages = launch(intent);
        assertTrue(await(() -> texts(messages).contains("本周作业已批改，请查看。")));
        assertTrue(texts(messages).contains("明天上课请带好练习册。"));
    }

    /** Job 12: a parent picks a child in the chooser and it becomes the current child. */
    @Test
    public void parentSwitchesTheCurrentChild() {
        login("13800000004", "E10ADC3949BA59ABBE56E057F20F883E");
        AppUtil.setChildrenList(JSON.parseObject(call("SmdSchool/MyChildren", "").getString("Data"), Childrenlist.class));
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        controllers.add(host);
        host.setup();
        ChooseChildrenDialog.newInstance().show(host.get().getSupportFragmentManager());
        idle();

        View sheet = windows().get(windows().size() - 1);
        RecyclerView children = sheet.findViewById(R.id.recyclerview);
        children.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        children.layout(0, 0, 1080, children.getMeasuredHeight());
        View row = withText(children, "张小明");
        assertNotNull(row);
        while (row.getParent() != children) {
            row = (View) row.getParent();
        }
        click(row);

        assertEquals(1, AppUtil.getUserChildren().getId());
        assertEquals("张小明", AppUtil.getUserChildren().getName());
    }

    // ---- the user's moves ----

    private void login(String phone, String md5Password) {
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
    private JSONObject call(String path, String form) {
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

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean await(BooleanSupplier condition) {
        for (int i = 0; ; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (i >= 500) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Intent awaitStarted(Class<? extends Activity> cls) {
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
    private <T extends Activity> T launch(Intent intent) {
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

    private static void type(View editText, String text) {
        editText.requestFocus();
        ((EditText) editText).setText(text);
        idle();
    }

    private static void click(View view) {
        if (!view.performClick()) {
            throw new AssertionError("nothing listens to clicks on " + view);
        }
        idle();
    }

    private boolean received(String part) {
        synchronized (backend.received) {
            for (String line : backend.received) {
                if (line.contains(part)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    private static View withText(View root, String text) {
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

    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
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
    private static List<View> windows() {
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
