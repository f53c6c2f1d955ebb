package com.smart.sxb.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Mine tab jobs on the profile, sign-in and coupon screens, against the backend stand-in.
 */
public class MineProfileJobsTest extends MineTestCase {

    /** Nickname, sex, enrolment year, grade, school, class and birthday are changed on the profile screen, saved, and shown when it opens again. */
    @Test
    public void profileIsEdited() {
        login("13800000001", "E1DB6F0379E148A24BE84916D1457BD0");
        Activity personal = launch(screen("module_mine.activity.PersonalActivity"));
        TextView nickName = personal.findViewById(R.id.tv_nickName);
        // Waits for the profile to load before editing, so later updates are not overwritten by
        // the first load.
        assertTrue(await(() -> "张小明".contentEquals(nickName.getText())));

        click(personal.findViewById(R.id.ll_update_nickName));
        Intent edit = awaitStarted("activity.mine.personal.UpdateNickNameActivity");
        Activity editor = launch(edit);
        type(editor.findViewById(R.id.etNickName), "小明同学");
        click(editor.findViewById(R.id.submitBtn));
        // Passes the editor's result code and data to the profile screen as if it had returned, so
        // the profile screen sends the new nickname.
        shadowOf(personal).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(await(() -> "小明同学".equals(info().getString("nikename"))));

        click(personal.findViewById(R.id.ll_sex_select));
        // Confirms the sex picker with its default choice. The screen must show 男 and send type 3
        // with objects 1.
        click(lastWindow().findViewById(R.id.submitBtn));
        assertEquals("男", ((TextView) personal.findViewById(R.id.tv_sex)).getText().toString());
        assertTrue(await(() -> received("Users/UpdateData {\"objects\":\"1\",\"type\":\"3\"}")));

        click(personal.findViewById(R.id.ll_year_select));
        // The year picker's default confirmation must send type 9 with objects 2024.
        click(lastWindow().findViewById(R.id.submitBtn));
        assertTrue(await(() -> received("Users/UpdateData {\"objects\":\"2024\",\"type\":\"9\"}")));

        click(personal.findViewById(R.id.ll_grade));
        // The grade chooser is found by waiting for a newest window that holds a list.
        View grades = lastWindowWith(R.id.recyclerview);
        click(withText(grades, "初二"));
        click(grades.findViewById(R.id.submitBtn));
        assertTrue(await(() -> "初二".contentEquals(((TextView) personal.findViewById(R.id.tv_grade)).getText())));

        click(personal.findViewById(R.id.ll_school));
        Intent pick = awaitStarted("activity.mine.personal.SchoolSelectActivity");
        Activity schools = launch(pick);
        EditText search = schools.findViewById(R.id.edSearch);
        type(search, "第一");
        // Triggers the search as the keyboard's search key would, since typing alone does not
        // search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View[] found = {null};
        // The assignment inside the lambda keeps the matched view for use after the wait.
        assertTrue(await(() -> (found[0] = withText(schools.getWindow().getDecorView(), "第一小学")) != null));
        View school = found[0];
        // Climbs from the school name to the view held directly by the RecyclerView, so the whole
        // row is clicked.
        while (!(school.getParent() instanceof RecyclerView)) {
            school = (View) school.getParent();
        }
        click(school);
        shadowOf(personal).receiveResult(pick, shadowOf(schools).getResultCode(), shadowOf(schools).getResultIntent());
        assertTrue(await(() -> "第一小学".contentEquals(((TextView) personal.findViewById(R.id.tv_school)).getText())));

        click(personal.findViewById(R.id.ll_class));
        Intent classEdit = awaitStarted("activity.mine.personal.EditClassActivity");
        Activity classes = launch(classEdit);
        type(classes.findViewById(R.id.etClassName), "5班");
        click(classes.findViewById(R.id.submitBtn));
        // The class result is handed back without a check here; the reopened profile verifies it.
        shadowOf(personal).receiveResult(classEdit, shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());

        click(personal.findViewById(R.id.ll_update_birthday));
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 8 is September and the request carries
        // 2012-09-10.
        birthday.updateDate(2012, 8, 10);
        click(birthday.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(await(() -> received("\"objects\":\"2012-09-10\"")));

        Activity again = launch(screen("module_mine.activity.PersonalActivity"));   // reads the saved profile back
        assertTrue(await(() -> texts(again).containsAll(Arrays.asList("初二", "第一小学", "5班", "2012-09-10"))));
    }

    /** Avatar: the picked photo goes to the OSS bucket; its address is saved as the new avatar and shown. */
    @Test
    public void avatarIsUploadedSavedAndShown() throws Exception {
        login("13800000001", "E1DB6F0379E148A24BE84916D1457BD0");
        // Granting storage and camera up front lets the avatar click go straight to the image
        // picker.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity personal = launch(screen("module_mine.activity.PersonalActivity"));
        click(personal.findViewById(R.id.ll_upload_img));
        Intent picker = awaitStarted("com.zhihu.matisse.MatisseActivity");
        assertNotNull(picker);

        // givePhoto from MineTestCase returns a picked image to the profile screen. The upload
        // then gets up to 60000 ms before the profile update must be sent.
        givePhoto(personal, picker, "head.png");
        assertTrue(await(() -> received("Users/UpdateData"), 60000));
        // The saved avatar value is the key under upload-android/, and the screen then fetches
        // that key from the bucket.
        assertTrue("the uploaded key is sent", received("\"objects\":\"upload-android/"));
        assertTrue("the new avatar is loaded back from the bucket", await(() -> received("GET smade.oss-cn-beijing.aliyuncs.com/upload-android/")));

        // OSS reports a failed upload on its own thread: the message is shown and that thread goes on
        Thread ossCallback = new Thread(() -> ((BaseActivity) personal).showMessage("图片上传失败，请重试..."));
        ossCallback.start();
        ossCallback.join(5000);
        assertFalse("the callback thread is not held", ossCallback.isAlive());
        assertTrue(await(() -> "图片上传失败，请重试...".equals(toast())));
    }

    /** From the profile, a referrer's invite code is bound. */
    @Test
    public void referrerIsBound() {
        // Names starting with android. are checked unchanged, so a missing data-binding mapper
        // fails here with a clear message.
        inBuild("android.databinding.DataBinderMapperImpl");
        login("13800000001", "E1DB6F0379E148A24BE84916D1457BD0");
        Activity personal = launch(screen("module_mine.activity.PersonalActivity"));
        TextView superior = personal.findViewById(R.id.tv_superor);
        // With no referrer bound, the superior label offers binding; clicking it opens the bind
        // screen.
        assertTrue(await(() -> "绑定推荐人".contentEquals(superior.getText())));
        click(superior);

        Activity bind = launch(awaitStarted("activity.mine.BindSurperorActivity"));
        type(bind.findViewById(R.id.et_invite), "SMD004");
        click(bind.findViewById(R.id.tv_bind));
        assertTrue(await(bind::isFinishing));
        assertEquals("绑定成功", toast());
        // The invite code's owner, 张爸爸, must be stored as the superior on the backend.
        assertEquals("张爸爸", info().getString("superior"));
    }

    /** The daily sign-in earns coins once, and its rules open. */
    @Test
    public void dailySignIn() {
        login("13800000001", "E1DB6F0379E148A24BE84916D1457BD0");
        Activity sign = launch(screen("activity.mine.SignInActivity"));
        assertTrue(await(() -> texts(sign).stream().anyMatch(t -> t.startsWith("今日签到+"))));
        // The button's text starts with the fixed prefix followed by a variable amount, so the
        // text is found by prefix and the view by that text.
        TextView button = (TextView) withText(sign.getWindow().getDecorView(), texts(sign).stream().filter(t -> t.startsWith("今日签到+")).findFirst().get());

        click(button);
        assertTrue(await(() -> "已签到".contentEquals(button.getText())));
        assertTrue(toast().startsWith("签到成功"));
        // After this first sign-in the streak is 1 and the balance must rise above 100.
        assertEquals("1", ((TextView) sign.findViewById(R.id.tvContinuity)).getText().toString());
        assertTrue(Integer.parseInt(info().getString("balance")) > 100);

        click(sign.findViewById(R.id.tv_sign_rule));
        WebView rules = lastWindow().findViewById(R.id.webview);
        // The rules open in a WebView, and the loaded URL must contain the sign-rule page route.
        assertTrue(shadowOf(rules).getLastLoadedUrl().contains("#/pages/sign-rule/sign-rule?time="));
    }

    /** The unused coupons are listed, one is opened, and one is given to another account. */
    @Test
    public void couponsAreUsedAndTransferred() {
        inBuild("android.databinding.DataBinderMapperImpl");
        login("13800000001", "E1DB6F0379E148A24BE84916D1457BD0");
        Activity coupons = launch(screen("module_mine.activity.CouponActivity"));
        // Waits for the unused coupons to load, then climbs from the 满50可用 text to its row in the
        // list.
        assertTrue(await(() -> texts(coupons).contains("满50可用")));
        View first = withText(coupons.getWindow().getDecorView(), "满50可用");
        while (!(first.getParent() instanceof RecyclerView)) {
            first = (View) first.getParent();
        }

        click(first);
        Activity detail = launch(awaitStarted("module_mine.activity.CouponDetailActivity"));
        assertTrue(await(() -> texts(detail).contains("券码：C501")));

        // The send button sits inside the coupon's row, so it is looked up from the row view.
        click(first.findViewById(R.id.tv_send));
        View dialog = lastWindow();
        type(dialog.findViewById(R.id.et_phone), "13800000004");
        TextView getCode = dialog.findViewById(R.id.tv_getcode);
        // The button's text is saved first, so a changed text shows that the code was sent and the
        // countdown started.
        String before = getCode.getText().toString();
        click(getCode);
        assertTrue("the countdown runs once the code is sent", await(() -> !before.contentEquals(getCode.getText())));
        type(dialog.findViewById(R.id.et_code), backend.smsCode("13800000004"));
        click(dialog.findViewById(R.id.tv_sure));
        assertTrue(await(() -> "转赠成功".equals(toast())));
        // After the transfer, the type=3 coupon list must include cid 501.
        assertTrue(call("UsersTwo/MyCashCoupon", "type=3&page=1").getJSONObject("Data").getString("cashcouponlist").contains("\"cid\":501"));
    }

    /** Password: the login password is changed, and the new one signs in. */
    @Test
    public void passwordIsChanged() {
        login("13800000001", "E1DB6F0379E148A24BE84916D1457BD0");
        // The type extra 1 selects the mode that asks for the old password.
        Activity password = launch(screen("activity.mine.setting.PasswordSetActivity").putExtra("type", 1));
        type(password.findViewById(R.id.et_pwd_old), "123456");
        type(password.findViewById(R.id.et_pwd_new), "654321");
        click(password.findViewById(R.id.btn_submit));
        assertTrue(await(password::isFinishing));
        assertEquals("设置成功", toast());
        // A sign-in with the new credential string must now return Code 200.
        assertEquals(200, call("UsersTwo/LoginPassWord", "loginuser=13800000001&password=C39338CCFD28D5E87D0ECAD3EB584A0B").getIntValue("Code"));
    }

    /** The message home lists the head teacher's thread and the system messages, and both open. */
    @Test
    public void messagesAreRead() {
        login("13800000001", "E1DB6F0379E148A24BE84916D1457BD0");
        Activity home = launch(screen("activity.mine.message.MessageListActivity"));
        // Waits for the message home to list the teacher thread, then climbs from its title to the
        // row in the list.
        assertTrue(await(() -> texts(home).contains("初一数学同步课 王老师")));

        View teacher = withText(home.getWindow().getDecorView(), "初一数学同步课 王老师");
        while (!(teacher.getParent() instanceof RecyclerView)) {
            teacher = (View) teacher.getParent();
        }
        click(teacher);
        Activity thread = launch(awaitStarted("activity.mine.message.MessageDetailsActivity"));
        assertTrue(await(() -> texts(thread).contains("本周作业已批改，请查看。")));

        click(home.findViewById(R.id.tv_system_message));
        Activity system = launch(awaitStarted("activity.mine.message.SystemMessageActivity"));
        // The system-message screen must request Sys/SysMessages and show more than two texts once
        // loaded.
        assertTrue(await(() -> received("Sys/SysMessages")));
        assertTrue(await(() -> texts(system).size() > 2));
    }

    /**
     * Reads the user's profile from the backend's MyCenter answer.
     */
    private com.alibaba.fastjson.JSONObject info() {
        return call("Users/MyCenter", "").getJSONObject("Data").getJSONObject("userinfo");
    }

    /** The screen of this class under com.smart.sxb; the test fails if the class is missing from the build. */
    private static Intent screen(String name) {
        // For example, activity.mine.SignInActivity becomes
        // com.smart.sxb.activity.mine.SignInActivity.
        inBuild(name);
        return new Intent().setClassName(app(), "com.smart.sxb." + name);
    }

    /**
     * Names starting with android. are looked up unchanged; all others are prefixed with
     * com.smart.sxb.
     */
    private static void inBuild(String name) {
        try {
            Class.forName(name.startsWith("android.") ? name : "com.smart.sxb." + name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(name + " is missing from the build", e);
        }
    }

    /**
     * Polls until the newest window holds the id. The wait's result is not checked, so after a
     * timeout the last window seen is still returned.
     */
    private static View lastWindowWith(int id) {
        View[] found = {null};
        await(() -> {
            List<View> all = windows();
            return (found[0] = all.get(all.size() - 1)).findViewById(id) != null;
        });
        return found[0];
    }

    /**
     * Idles first so that a dialog opened by the previous click is already in the window list.
     */
    private static View lastWindow() {
        idle();
        return windows().get(windows().size() - 1);
    }
}
