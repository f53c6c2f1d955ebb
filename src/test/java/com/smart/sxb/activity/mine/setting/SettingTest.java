/*
 * Walks the settings flow from the main screen, signed in as the seeded account. It opens the Mine
 * tab, climbs from the 设置 text to its clickable row, and follows it into SettingActivity. There it
 * checks the update dialog offered by the version row and the version shown on the about screen.
 * It then confirms logout and checks the cleared login flag and token, the finishing settings
 * screen, and the guest text in the Mine header.
 */
package com.smart.sxb.activity.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.smart.sxb.AppTestCase;
import com.smart.sxb.R;
import com.smart.sxb.base.MainActivityNew;
import com.smart.sxb.module_mine.activity.AboutActivity;
import com.smart.sxb.util.AppUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** From the Mine tab to the settings; version check, about, logout. */
public class SettingTest extends AppTestCase {

    @Test
    public void settingsVersionCheckAboutAndLogout() {
        // Setting the first-run flag makes MainActivityNew open directly, without the first-run
        // guide.
        firstRunDone();
        loginSeeded("13800000001", "e14fcd72fc01736928c70c08a0328de5");
        MainActivityNew main = launch(MainActivityNew.class);
        click(main.findViewById(R.id.tab_view_mine));
        View[] item = {null};
        // The one-element array lets the lambda hand the found view out to the test.
        assertTrue("Mine menu shows 设置", await(() -> (item[0] = withText(main.getWindow().getDecorView(), "设置")) != null));
        View row = item[0];
        // The label itself is not clickable. Climbing stops at the first clickable ancestor, or at
        // the top of the view tree.
        while (!row.isClickable() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        click(row);
        SettingActivity setting = follow();
        assertTrue(texts(setting).contains("V1.0.0"));

        click(setting.findViewById(R.id.rl_version));
        // The version check is a GET to Sys/GetVersion, and the dialog shown must offer V1.1.0.
        assertTrue("update offered", await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && texts(latest.getWindow().getDecorView()).contains("发现新版本 V1.1.0");
        }));
        assertTrue(received("GET api-two.school.example/Sys/GetVersion"));
        // The dialog is dismissed so later steps don't read it as the latest dialog.
        ShadowDialog.getLatestDialog().dismiss();

        click(setting.findViewById(R.id.rl_about));
        AboutActivity about = follow();
        assertTrue(texts(about).contains("当前版本：1.0.0"));

        click(setting.findViewById(R.id.btn_logout));
        // The logout button opens a confirmation, which is the latest dialog shown.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(AppUtil.isLogin());
        // After logout the stored token reads back as an empty string.
        assertEquals("", AppUtil.getToken(true));
        assertTrue(setting.isFinishing());
        // back on Mine, the header reads as a guest
        assertTrue(await(() -> withText(main.getWindow().getDecorView(), "未登录") != null));
    }
}
