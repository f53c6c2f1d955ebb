package com.smart.sxb.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.smart.sxb.AppTestCase;
import com.smart.sxb.R;
import com.smart.sxb.activity.mine.setting.BindPhoneActivity;
import com.smart.sxb.base.MainActivityNew;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Jobs of the start and the account, through the real screens against the backend stand-in. */
public class StartAndAccountTest extends AppTestCase {

    /**
     * Launches the welcome screen with the same MAIN/LAUNCHER intent the home screen would send,
     * and checks for the logo so that a broken layout fails here rather than in a later step.
     */
    private Activity splash() {
        Activity welcome = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), WelcomeActivity.class));
        assertNotNull(welcome.findViewById(R.id.iv_logo));
        return welcome;
    }

    /** The login screen every gate opens, with the terms accepted. */
    private LoginActivity loginScreen() {
        // The screen is launched directly rather than reached through a gate; setChecked changes
        // the box without running a click listener, though any checked-change listener still
        // fires.
        LoginActivity login = launch(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        return login;
    }

    /**
     * Reached by clicking the switch link on a new login screen. The password screen has its own
     * terms box, so the box must be checked again here.
     */
    private LoginWithPwdActivity passwordScreen() {
        click(loginScreen().findViewById(R.id.tv_pwd_change));
        LoginWithPwdActivity pwd = follow();
        ((CheckBox) pwd.findViewById(R.id.cb_check)).setChecked(true);
        return pwd;
    }

    @Test
    public void firstLaunchAcceptsPrivacyThenGuideLeadsToMain() {
        Activity welcome = splash();
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the found window back out.
        View[] popup = {null};
        assertTrue("privacy popup after the splash", await(() -> {
            // Every window is scanned, and a later shown window holding tv_right replaces an
            // earlier one.
            for (View root : windows()) {
                if (root.findViewById(R.id.tv_right) != null && root.isShown()) {
                    popup[0] = root;
                }
            }
            return popup[0] != null;
        }));
        assertTrue(texts(popup[0]).contains("用户协议与隐私政策"));
        click(popup[0].findViewById(R.id.tv_right));
        // Accepting the popup must store the agree flag in Hawk and finish the welcome screen
        // before the guide is followed.
        assertTrue((Boolean) Hawk.get("Hawk_Is_Agree", false));
        assertTrue(welcome.isFinishing());

        GuideActivity guide = follow();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Each pass clicks the page currently shown. Before each click no activity may have
        // started yet, so only the third click may start the main screen.
        assertEquals(3, pager.getAdapter().getCount());
        for (int page = 0; page < 3; page++) {
            // peek does not consume the started intent, so the awaitNextStarted call after the
            // loop still finds the main screen's start.
            assertNull("the guide holds until its last page", shadowOf(app()).peekNextStartedActivity());
            click(pageShown(pager));
        }
        Intent main = awaitNextStarted();
        assertEquals(MainActivityNew.class.getName(), main.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // the next launch goes straight on, without popup or guide
        assertTrue((Boolean) Hawk.get("Hawk_Is_First", false));
        // With Hawk_Is_First now set, the second splash must start the main screen directly.
        splash();
        assertEquals(MainActivityNew.class.getName(), awaitNextStarted().getComponent().getClassName());
    }

    /**
     * Finds the visible child by its left edge, which equals the current item times the pager
     * width. For example, item 2 in a 1080-wide pager sits at left 2160. This depends on the pages
     * being laid out side by side at full width.
     */
    private static View pageShown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return page;
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void setUpUserOpensMainAndItLoadsTheChildren() {
        // The first-run flags and a seeded session make the splash skip the popup and guide and
        // open the main screen. Opening it must ask the backend for the children list.
        firstRunDone();
        loginSeeded("13800000001", "e14fcd72fc01736928c70c08a0328de5");
        splash();
        MainActivityNew main = follow();
        assertTrue(await(() -> received("SmdSchool/MyChildren")));
        assertTrue(main.findViewById(R.id.fl_container).isShown());

        // with storage refused the main screen still fills in
        shadowOf(app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivityNew refused = launch(MainActivityNew.class);
        // Reads back the permission request the main screen made on start and answers it as the
        // user would. The result array holds one denial for each of the two permissions denied
        // above.
        ShadowActivity.PermissionsRequest ask = shadowOf(refused).getLastRequestedPermission();
        refused.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Lets posted work run, so the container check sees the fragments that were added after
        // the denial.
        idle();
        assertTrue(((ViewGroup) refused.findViewById(R.id.fl_container)).getChildCount() > 0);
    }

    @Test
    public void logInBySmsCode() {
        LoginActivity login = loginScreen();
        type((EditText) login.findViewById(R.id.et_phone), "13800000001");
        click(login.findViewById(R.id.tv_send_code));
        assertTrue(await(() -> backend.smsCode("13800000001") != null));
        // Once a code is sent, the send button stays disabled while its countdown runs.
        assertTrue(await(() -> !login.findViewById(R.id.tv_send_code).isEnabled()));
        type((EditText) login.findViewById(R.id.et_code), backend.smsCode("13800000001"));
        click(login.findViewById(R.id.tv_login));

        assertTrue(await(AppUtil::isLogin));
        assertEquals("张小明", AppUtil.getUserModel().nikename);
        assertFalse(AppUtil.getToken(true).isEmpty());
        assertTrue(await(login::isFinishing));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginActivity login = loginScreen();
        type((EditText) login.findViewById(R.id.et_phone), "13800000001");
        click(login.findViewById(R.id.tv_send_code));
        assertTrue(await(() -> backend.smsCode("13800000001") != null));
        // Picks a code sure to differ from the issued one. If the issued code is "000000" the test
        // types "111111"; otherwise it types "000000".
        type((EditText) login.findViewById(R.id.et_code), "000000".equals(backend.smsCode("13800000001")) ? "111111" : "000000");
        click(login.findViewById(R.id.tv_login));
        assertTrue(await(() -> received("Users/PhoneLogin")));
        // The result is not asserted. The wait only gives the refusal time to show a toast other
        // than the code-sent notice before the checks below.
        await(() -> toast() != null && !toast().equals("验证码已发送"));
        assertFalse(AppUtil.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void logInWithPassword() {
        LoginWithPwdActivity pwd = passwordScreen();
        type((EditText) pwd.findViewById(R.id.et_phone), "13800000001");
        type((EditText) pwd.findViewById(R.id.et_code), "123456");
        click(pwd.findViewById(R.id.tv_login));

        assertTrue(await(AppUtil::isLogin));
        // Matches substrings of the recorded traffic: the phone number in the JSON loginuser
        // field, and the credential string.
        assertTrue(received("loginuser\":\"13800000001") && received("e14fcd72fc01736928c70c08a0328de5"));
        assertEquals("13800000001", AppUtil.getUserModel().phone);
        assertTrue(await(pwd::isFinishing));
    }

    @Test
    public void weChatSignInIsCancelledAndNothingHappens() {
        LoginWithPwdActivity pwd = passwordScreen();
        // With no WeChat reply available, the click must send nothing to the backend or to the
        // WeChat API, start no screen and leave the user signed out.
        click(pwd.findViewById(R.id.tv_wechat));
        idle();
        assertFalse(received("Users/WechatLogin"));
        assertFalse(received("api.weixin.qq.com"));
        assertFalse(AppUtil.isLogin());
        assertFalse(pwd.isFinishing());
        // getNextStartedActivity consumes the intent, so a start left over from an earlier step
        // would also fail here.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // WeChat's return screen, opened without an answer in its intent, closes at once
        WXEntryActivity entry = launch(WXEntryActivity.class);
        assertTrue(entry.isFinishing());
        assertFalse(AppUtil.isLogin());
    }

    @Test
    public void userWithoutPhoneBindsOne() {
        firstRunDone();
        // This account is seeded without a phone number, so the splash must route it to the
        // bind-phone screen instead of the main screen.
        loginSeeded("S2024003", "96244031016f096de0d8ceff486d16f7");
        splash();
        BindPhoneActivity bind = follow();
        type((EditText) bind.findViewById(R.id.et_phone), "13900000003");
        click(bind.findViewById(R.id.tv_send_code));
        assertTrue(await(() -> backend.smsCode("13900000003") != null));
        type((EditText) bind.findViewById(R.id.et_code), backend.smsCode("13900000003"));
        click(bind.findViewById(R.id.submitBtn));

        // After binding, the main screen is started, and the new number is stored both in the user
        // model and on the backend.
        Intent next = awaitNextStarted();
        assertEquals(MainActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000003", AppUtil.getUserModel().phone);
        assertTrue(received("Users/BindPhone"));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void newUserCompletesProfile() {
        firstRunDone();
        // A seeded account marked as new is routed from the splash to the profile-completion
        // screen.
        loginSeeded("13800000002", "c3a5d5e3db1f84500ea96e43e1d80fe1");
        splash();
        PerfectInformationActivity perfect = follow();
        View root = perfect.getWindow().getDecorView();
        // The grade options arrive from the backend asynchronously, so the test waits for them
        // before clicking.
        assertTrue("grades load", await(() -> withText(root, "一年级") != null));
        assertTrue("the invite code field", texts(perfect).contains("请输入邀请码"));
        click(withText(root, "学生"));
        click(withText(root, "一年级"));
        click(perfect.findViewById(R.id.btn_submit));

        Intent next = awaitNextStarted();
        assertEquals(MainActivityNew.class.getName(), next.getComponent().getClassName());
        assertTrue(received("Users/PerfectData"));
        assertEquals(0, AppUtil.getUserModel().isnew);
        assertEquals("一年级", AppUtil.getUserModel().gradestr);
        // Signing in again directly shows what the backend stored. After 学生 is chosen, the
        // returned role must be 1.
        assertEquals(1, post("UsersTwo/LoginPassWord", "loginuser=13800000002&password=c3a5d5e3db1f84500ea96e43e1d80fe1")
                .getJSONObject("Data").getJSONObject("userinfo").getIntValue("role"));
    }

    @Test
    public void staleSessionSendsBackToLogin() {
        firstRunDone();
        loginSeeded("13800000001", "e14fcd72fc01736928c70c08a0328de5");
        // the same account signs in on another device: this one's token goes stale
        post("UsersTwo/LoginPassWord", "loginuser=13800000001&password=e14fcd72fc01736928c70c08a0328de5");
        splash();
        // The followed screen's result is not used. Its token check against the stale session must
        // start the login screen and clear the sign-in.
        follow();
        assertNotNull("sent to login", awaitStarted(LoginActivity.class));
        assertFalse(AppUtil.isLogin());
    }
}
