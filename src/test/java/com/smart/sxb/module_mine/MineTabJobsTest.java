/*
 * Exercises rows of the Mine tab fragment, which is created by reflection and added to a bare
 * FragmentActivity. Each test signs in first, taps a row and checks the intent the tap starts or
 * the state it leaves behind. Rows are found by their visible text after layout is forced at 1080
 * by 1920, because a RecyclerView that has not been laid out has no row views to search. The
 * child-switch test also fetches the children list through the API into AppUtil before the tab is
 * built, and then picks from the newest window.
 */
package com.smart.sxb.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.smart.sxb.R;
import com.smart.sxb.bean.Childrenlist;
import com.smart.sxb.util.AppUtil;

import org.junit.Test;

/**
 * Jobs started from the Mine tab itself (MineFragment, hosted as the main screen hosts it).
 */
public class MineTabJobsTest extends MineTestCase {

    /** 联系客服 dials the service number. */
    @Test
    public void contactCustomerServiceDials() {
        login("13800000001", "E1DB6F0379E148A24BE84916D1457BD0");
        // CALL_PHONE is granted beforehand, so a permission check on the row's tap passes without
        // a prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        FragmentActivity host = mineTab();
        click(row(host, R.id.rv_menu, "联系客服"));

        // The tap must produce a dial action carrying the number as a tel: URI, not a direct call.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /** 邀请好友 opens the invitation page. */
    @Test
    public void inviteFriendsOpensTheInvitationPage() {
        login("13800000001", "E1DB6F0379E148A24BE84916D1457BD0");
        FragmentActivity host = mineTab();
        click(row(host, R.id.rv_menu, "邀请好友"));

        Intent page = shadowOf(app()).getNextStartedActivity();
        assertNotNull(page);
        assertEquals("com.smart.sxb.activity.StudentTestActivity", page.getComponent().getClassName());
        // Only the route up to time= is checked, so any time value passes.
        assertTrue(page.getStringExtra("url").contains("#/pages/invition-frend/invition-frend?time="));
    }

    /** A parent's 切换孩子 row opens the chooser, and the row then names the picked child. */
    @Test
    public void parentSwitchesChildFromTheTab() {
        login("13800000004", "E1DB6F0379E148A24BE84916D1457BD0");
        // The children are fetched through call() and stored in AppUtil before the tab exists, so
        // the chooser has entries to list.
        AppUtil.setChildrenList(JSON.parseObject(call("SmdSchool/MyChildren", "").getString("Data"), Childrenlist.class));
        FragmentActivity host = mineTab();
        View switchRow = row(host, R.id.rv_menu, "切换孩子");
        click(switchRow);

        // The chooser opens as a new window, and the last entry of windows() is taken as that
        // newest window.
        View sheet = windows().get(windows().size() - 1);
        RecyclerView children = sheet.findViewById(R.id.recyclerview);
        // The sheet's list is measured at 1080 wide and at most 1920 high, then laid out to its
        // measured height, so that RecyclerView creates the row views withText searches.
        children.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        children.layout(0, 0, 1080, children.getMeasuredHeight());
        View child = withText(children, "张小明");
        assertNotNull(child);
        // withText can match an inner TextView; climbing until the parent is the list reaches the
        // item view that takes the click.
        while (child.getParent() != children) {
            child = (View) child.getParent();
        }
        click(child);

        // The pick must be stored as the user's current child.
        assertEquals("张小明", AppUtil.getUserChildren().getName());
        // The row is looked up again on each poll, because the list may rebind after the pick, and
        // the row's tv_tips must then name the chosen child.
        assertTrue(await(() -> "张小明".contentEquals(((TextView) row(host, R.id.rv_menu, "切换孩子").findViewById(R.id.tv_tips)).getText())));
    }

    /** 我的学币 opens the coin screen with the balance. */
    @Test
    public void coinsOpenFromTheTab() {
        login("13800000001", "E1DB6F0379E148A24BE84916D1457BD0");
        FragmentActivity host = mineTab();
        click(row(host, R.id.rv_my_study, "我的学币"));

        Intent coins = shadowOf(app()).getNextStartedActivity();
        assertNotNull(coins);
        assertEquals("com.smart.sxb.activity.mine.learning.LearningCurrencyActivity", coins.getComponent().getClassName());
        android.app.Activity screen = launch(coins);
        // The balance can arrive after the screen starts, so the test waits until some text on the
        // screen reads 100.
        assertTrue(await(() -> texts(screen).contains("100")));
    }

    private FragmentActivity mineTab() {
        Fragment tab = null;
        try {
            // Loading the data-binding mapper and MineFragment by name turns either one being
            // absent into a single AssertionError; ReflectiveOperationException also covers a
            // fragment that cannot be instantiated.
            Class.forName("android.databinding.DataBinderMapperImpl");
            tab = (Fragment) Class.forName("com.smart.sxb.module_mine.MineFragment").newInstance();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("the Mine tab is missing from the build", e);
        }
        FragmentActivity host = launch(FragmentActivity.class);
        // commitNow adds the fragment to the content view right away instead of on a later loop
        // pass, so its views exist before rows are searched.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        return host;
    }

    /** The row of this list whose text is the title, laid out so it can be clicked. */
    private static View row(FragmentActivity host, int listId, String title) {
        // The whole window is measured at exactly 1080 by 1920 and laid out on every call, so a
        // list whose data changed since the last call gets its row views rebuilt.
        View root = host.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView list = host.findViewById(listId);
        View row = withText(list, title);
        // Fails with the title as the message when no row shows that text.
        assertNotNull(title, row);
        // Climbs from the matched text to the list's direct child, which is the row's item view.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }
}
