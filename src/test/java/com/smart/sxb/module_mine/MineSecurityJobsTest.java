/*
 * Drives the account-security screen through Robolectric. Each test signs in a seeded user,
 * launches the screen by class name, taps its rows and follows the intents those taps start into
 * the next screens. Results are checked in two places: the views' text, and the requests the
 * backend recorded. SMS codes are read from the backend by phone number and typed back in. The
 * test launches each screen a tap starts, and it hands a screen's result back by hand. The
 * signed-in user model in AppUtil is read at the end to confirm a change.
 */
package com.smart.sxb.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.util.AppUtil;

import org.junit.Test;

/**
 * Account security through the account-security screen (it reaches the
 * phone binding screen, which reaches the main screen).
 */
public class MineSecurityJobsTest extends MineTestCase {

    /** The security screen shows what is bound; WeChat answers cancelled; identity checked by SMS leads to real name; password opens. */
    @Test
    public void accountSecurity() {
        // Signs in a seeded user by phone and hashed password and keeps the token, so call() can
        // later send requests as that same user.
        login("13800000001", "E1DB6F0379E148A24BE84916D1457BD0");
        Activity security = launch(screen("activity.mine.setting.AccountSecurityActivity"));
        // The status labels are filled from the screen's requests, so the test waits for
        // IsSetPassWord to be recorded before reading any label.
        assertTrue(await(() -> received("UsersTwo/IsSetPassWord")));
        // For this seeded user, rows 1 and 2 read as bound and row 4 as not verified; row 3 is
        // checked after the bind tap below.
        assertEquals("已绑定", ((TextView) security.findViewById(R.id.tv_status1)).getText().toString());
        assertEquals("已绑定", ((TextView) security.findViewById(R.id.tv_status2)).getText().toString());
        assertEquals("未认证", ((TextView) security.findViewById(R.id.tv_status4)).getText().toString());

        // The bind tap is answered as cancelled, so no BindWechat request may be recorded and row
        // 3 must stay unbound.
        click(security.findViewById(R.id.tv_bind_wx));
        idle();
        assertFalse(received("Users/BindWechat"));
        assertEquals("未绑定", ((TextView) security.findViewById(R.id.tv_status3)).getText().toString());

        click(security.findViewById(R.id.tv_vertification));
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // and Robolectric does not run it, so the test launches the screen itself.
        Intent identityIntent = shadowOf(app()).getNextStartedActivity();
        assertNotNull(identityIntent);
        Activity identity = launch(identityIntent);
        // The masked number keeps the first three and last four digits of 13800000001 and hides
        // the middle four: 138****0001.
        assertEquals("请输入138****0001收到的短信验证码", ((TextView) identity.findViewById(R.id.tv_phone)).getText().toString());
        click(identity.findViewById(R.id.tv_send_code));
        // No code exists for the number until the send tap's request is handled, so the test waits
        // for smsCode to turn non-null and then types that same code back.
        assertTrue(await(() -> backend.smsCode("13800000001") != null));
        type(identity.findViewById(R.id.ed_sms_code), backend.smsCode("13800000001"));
        click(identity.findViewById(R.id.submitBtn));
        Intent realName = awaitStarted(com.smart.sxb.activity.mine.setting.CertificationActivity.class);
        assertNotNull(realName);

        click(security.findViewById(R.id.tv_pwd));
        Intent password = shadowOf(app()).getNextStartedActivity();
        // Only the target class is checked; the password screen is not launched.
        assertEquals("com.smart.sxb.activity.mine.setting.PasswordSetActivity", password.getComponent().getClassName());

        // the phone is changed once the current one has answered its SMS
        click(security.findViewById(R.id.tv_bind_phone));
        // The change screen opens only after the identity screen accepts the current phone's SMS
        // code, which is typed the same way as above.
        Activity check = launch(awaitStarted(com.smart.sxb.activity.mine.setting.IdentityPhoneActivity.class));
        click(check.findViewById(R.id.tv_send_code));
        assertTrue(await(() -> backend.smsCode("13800000001") != null));
        type(check.findViewById(R.id.ed_sms_code), backend.smsCode("13800000001"));
        click(check.findViewById(R.id.submitBtn));
        Intent changeIntent = awaitStarted(com.smart.sxb.activity.mine.setting.BindPhoneActivity.class);
        // The same intent is launched twice: the first instance only proves that back closes it,
        // and the second carries out the change.
        Activity left = launch(changeIntent);
        left.onBackPressed();
        assertTrue(left.isFinishing());   // back leaves the change screen
        Activity change = launch(changeIntent);
        assertEquals("绑定手机号", ((TextView) change.findViewById(R.id.toolbar_title)).getText().toString());
        // The code for the new number is looked up under 13900000011, so it is separate from any
        // code issued for the old phone.
        type(change.findViewById(R.id.et_phone), "13900000011");
        click(change.findViewById(R.id.tv_send_code));
        assertTrue(await(() -> backend.smsCode("13900000011") != null));
        type(change.findViewById(R.id.et_code), backend.smsCode("13900000011"));
        click(change.findViewById(R.id.submitBtn));
        // Both must hold in the same poll: the ChangePhone request is recorded and the change
        // screen is finishing.
        assertTrue(await(() -> received("Users/ChangePhone") && change.isFinishing()));
        // The new number must reach both the locally stored user model and the server's own
        // record, which is read back through call() with the signed-in token.
        assertEquals("13900000011", AppUtil.getUserModel().phone);
        assertEquals("13900000011", call("Users/MyCenter", "").getJSONObject("Data").getJSONObject("userinfo").getString("phone"));
    }

    /** Student no.: a student without one binds it from the security screen, which then shows it bound. */
    @Test
    public void studentNumberIsBound() {
        login("13800000002", "C39338CCFD28D5E87D0ECAD3EB584A0B");
        // PerfectData is posted directly with role=1 and grade=7, as the first-start choice would
        // send them; signing in again afterwards starts a session after that change.
        call("Users/PerfectData", "role=1&grade=7");   // chose student on first start
        login("13800000002", "C39338CCFD28D5E87D0ECAD3EB584A0B");
        Activity security = launch(screen("activity.mine.setting.AccountSecurityActivity"));
        TextView studentNo = security.findViewById(R.id.tv_status5);
        // Row 5 holds the student number and starts unbound; this same TextView is read again
        // after the bind.
        assertEquals("未绑定", studentNo.getText().toString());

        click(security.findViewById(R.id.tv_bind_account));
        Intent bindIntent = awaitStarted(com.smart.sxb.activity.mine.setting.BindStudentIdActivity.class);
        Activity bind = launch(bindIntent);
        assertEquals("绑定思玛德学号", ((TextView) bind.findViewById(R.id.tv_title_text)).getText().toString());
        type(bind.findViewById(R.id.et_Student_ID), "S2024002");
        click(bind.findViewById(R.id.submitBtn));
        assertTrue(await(bind::isFinishing));
        // The BindSmade request must be recorded, and a request must carry the typed number in its
        // smade field.
        assertTrue(received("Users/BindSmade") && received("\"smade\":\"S2024002\""));
        // Robolectric does not route a finished screen's result to its caller, so the bind
        // screen's result code and intent are delivered to the security screen by hand; only then
        // can its label change.
        shadowOf(security).receiveResult(bindIntent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals("已绑定", studentNo.getText().toString());
        // Binding the student number must leave the phone row bound.
        assertEquals("已绑定", ((TextView) security.findViewById(R.id.tv_status1)).getText().toString());
    }

    /**
     * Loading the class up front turns an absent screen into an AssertionError that names it,
     * instead of a failure later at launch.
     */
    private static Intent screen(String name) {
        try {
            Class.forName("com.smart.sxb." + name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(name + " is missing from the build", e);
        }
        // The name is taken relative to com.smart.sxb, and the intent is made explicit within the
        // app's package.
        return new Intent().setClassName(app(), "com.smart.sxb." + name);
    }
}
