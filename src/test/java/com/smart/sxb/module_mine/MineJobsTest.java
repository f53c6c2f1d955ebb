package com.smart.sxb.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.smart.sxb.R;
import com.smart.sxb.activity.mine.learning.LearningCurrencyDetailsActivity;
import com.smart.sxb.activity.mine.learning.LearningPayActivity;
import com.smart.sxb.activity.mine.learning.LearningRechargeActivity;
import com.smart.sxb.activity.mine.message.MessageDetailsActivity;
import com.smart.sxb.activity.mine.setting.CertificationActivity;
import com.smart.sxb.bean.Childrenlist;
import com.smart.sxb.dialog.ChooseChildrenDialog;
import com.smart.sxb.util.AppUtil;

import org.junit.Test;

/**
 * Jobs of the Mine tab, each through its screens against the backend stand-in.
 */
public class MineJobsTest extends MineTestCase {

    /** A sign-in earns coins, and the coin history lists it. */
    @Test
    public void coinHistoryListsWhatEarnedCoins() {
        login("13800000001", "E1DB6F0379E148A24BE84916D1457BD0");
        // The sign-in is made directly against the backend, so the history screen must list an
        // entry it did not create itself.
        assertEquals(200, call("Users/AccountSignIn", "").getIntValue("Code"));

        Activity details = launch(new Intent(app(), LearningCurrencyDetailsActivity.class));
        assertTrue(await(() -> texts(details).contains("每日签到")));
    }

    /** Picking a package makes an order; paying it by WeChat is answered unpaid and the order stays open. */
    @Test
    public void rechargeMakesAnOrderAndPayAnswersUnpaid() {
        login("13800000001", "E1DB6F0379E148A24BE84916D1457BD0");
        Activity recharge = launch(new Intent(app(), LearningRechargeActivity.class));
        RecyclerView packages = recharge.findViewById(R.id.recyclerview);
        // Packages load asynchronously; the list must fill before the submit button has a package
        // to order.
        assertTrue(await(() -> packages.getAdapter().getItemCount() > 0));
        assertTrue(texts(recharge).contains("60学币"));

        // Submits with the default selection. The recorded request text starts with the path,
        // followed by the JSON body, which must carry configid 11.
        click(recharge.findViewById(R.id.submitBtn));
        Intent next = awaitStarted(LearningPayActivity.class);
        assertNotNull(next);
        assertTrue(received("Question/SubmitOrder {\"configid\":\"11\""));

        // awaitStarted only yields the intent, so the pay screen is launched from it to receive
        // the order extras.
        Activity pay = launch(next);
        click(pay.findViewById(R.id.submitBtn));
        // Paying by WeChat is answered with the cancelled-payment toast. The pay screen stays open
        // and the balance stays at 100, so no coins were credited.
        assertTrue(await(() -> "您已取消付款!".equals(toast())));
        assertTrue(received("Question/PayOrder"));
        assertFalse(pay.isFinishing());
        assertEquals("100", call("Users/MyCenter", "").getJSONObject("Data").getJSONObject("userinfo").getString("balance"));
    }

    /** Real name: name and ID number are certified and the user model says so. */
    @Test
    public void realNameIsCertified() {
        login("13800000001", "E1DB6F0379E148A24BE84916D1457BD0");
        Activity certification = launch(new Intent(app(), CertificationActivity.class));
        type(certification.findViewById(R.id.ed_name), "张小明");
        type(certification.findViewById(R.id.ed_idcard), "11010520120501002X");
        click(certification.findViewById(R.id.submitBtn));

        // Success finishes the screen; both the local user model and the backend's profile must
        // then show real-name status 1.
        assertTrue(await(certification::isFinishing));
        assertEquals("认证成功", toast());
        assertEquals(1, AppUtil.getUserModel().isrealname);
        assertEquals(1, call("Users/MyCenter", "").getJSONObject("Data").getJSONObject("userinfo").getIntValue("isrealname"));
    }

    /** The head teacher's messages are read. */
    @Test
    public void teacherMessagesAreRead() {
        login("13800000001", "E1DB6F0379E148A24BE84916D1457BD0");
        // The tid extra selects which teacher thread the screen loads.
        Activity messages = launch(new Intent(app(), MessageDetailsActivity.class).putExtra("tid", "1"));
        assertTrue(await(() -> texts(messages).contains("本周作业已批改，请查看。")));
        assertTrue(texts(messages).contains("明天上课请带好练习册。"));
    }

    /** A parent picks a child in the chooser and it becomes the current child. */
    @Test
    public void parentSwitchesTheCurrentChild() {
        login("13800000004", "E1DB6F0379E148A24BE84916D1457BD0");
        // Puts the parent's children into AppUtil from a direct backend call, because no main
        // screen runs here to load them.
        AppUtil.setChildrenList(JSON.parseObject(call("SmdSchool/MyChildren", "").getString("Data"), Childrenlist.class));
        FragmentActivity host = launch(FragmentActivity.class);
        // A plain FragmentActivity hosts the dialog, and idle lets the fragment transaction commit
        // so the sheet's window exists.
        ChooseChildrenDialog.newInstance().show(host.getSupportFragmentManager());
        idle();

        // The newest window is taken to be the chooser sheet.
        View sheet = windows().get(windows().size() - 1);
        RecyclerView children = sheet.findViewById(R.id.recyclerview);
        // The sheet is measured and laid out by hand, 1080 wide and at most 1920 tall, so the
        // RecyclerView binds its rows; unlaid out, it has no row views to search.
        children.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        children.layout(0, 0, 1080, children.getMeasuredHeight());
        View row = withText(children, "张小明");
        assertNotNull(row);
        // Climbs from the name text to the list's direct child, so the click lands on the whole
        // row view.
        while (row.getParent() != children) {
            row = (View) row.getParent();
        }
        click(row);

        // The chosen child, id 1, must become AppUtil's current child.
        assertEquals(1, AppUtil.getUserChildren().getId());
        assertEquals("张小明", AppUtil.getUserChildren().getName());
    }
}
