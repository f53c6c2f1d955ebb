package com.smart.sxb.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import android.support.v7.widget.RecyclerView;

import com.jm.ef.store_lib.ui.activity.common.address.list.AddressManageActivity;
import com.jm.ef.store_lib.ui.activity.common.order.sure.ExChangeOrderActivity;
import com.smart.sxb.AppTestCase;
import com.smart.sxb.R;
import com.smart.sxb.module_answer.activity.PhotoViewActivity;
import com.smart.sxb.module_answer.bean.PicBean;
import com.smart.sxb.util.AppUtil;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * Jobs of web learning, lucky draw, live room and maths check, through the real screens against the
 * backend stand-in; what a web page sends through the bridge is played here.
 */
public class WebLiveJobsTest extends AppTestCase {

    private static final String STUDENT_MD5 = "E10ADC3949BA59ABBE56E057F20F883E";

    /** Plays the page: it calls the native handler with this data. */
    private static void page(Activity activity, String handler, String data) {
        JSONObject message = new JSONObject();
        message.put("handlerName", handler);
        message.put("data", data);
        message.put("callbackId", "cb_1");
        ((BridgeWebView) activity.findViewById(R.id.com_web)).postMessage(message.toJSONString());
        idle();
    }

    private static View shownWithText(String text) {
        for (View root : windows()) {
            View v = withText(root, text);
            if (v != null && root.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** Job 51: an unconfirmed student confirms who uses the portal, the page switches the child and previews photos. */
    @Test
    public void schoolPortalConfirmsIdentitySwitchesChildAndPreviews() {
        loginSeeded("13800000001", STUDENT_MD5);
        Activity web = launch(new Intent(app(), SchoolWebActivity.class).putExtra(SchoolWebActivity.TITLE, "智慧学堂").putExtra(SchoolWebActivity.URL, "http://campus.school.example/"));
        assertTrue(await(() -> shownWithText("我是学生的妈妈") != null));

        click(shownWithText("确认"));
        assertEquals("请选择身份", toast());
        click((View) shownWithText("我是学生的妈妈").getParent());
        click(shownWithText("确认"));
        assertTrue(await(() -> "确认成功".equals(toast())));
        assertTrue(received("SmdSchool/ConfirmIdentity {\"type\":\"3\"}"));

        page(web, "changeChild", "{\"id\":7,\"name\":\"小明\",\"token\":\"child-token\"}");
        assertEquals("小明", AppUtil.getUserChildren().getName());

        page(web, "smdWebCall", "{\"action\":\"previewPhoto\",\"urls\":[\"http://img.example/a.png\",\"http://img.example/b.png\"],\"imageIndex\":1}");
        Intent preview = awaitStarted(PhotoViewActivity.class);
        assertNotNull(preview);
        PicBean pics = preview.getParcelableExtra("Intent_PicList");
        assertEquals(Arrays.asList("http://img.example/a.png", "http://img.example/b.png"), pics.getPicList());
    }

    /** Job 50: the wheel page pushes the prize exchange; an address is chosen and the prize is exchanged. */
    @Test
    public void luckyDrawPrizeIsExchangedToAnAddress() throws InterruptedException {
        loginSeeded("13800000001", STUDENT_MD5);
        Activity wheel = launch(new Intent(app(), MyWebActivity.class).putExtra(MyWebActivity.URL, "http://web-two.school.example/#/pages/luck-draw/luck-draw"));
        page(wheel, "smdWebCall", "{\"action\":\"push\",\"activity\":\"" + ExChangeOrderActivity.class.getName()
                + "\",\"params\":{\"index\":\"1\",\"goodsId\":\"g1\",\"goodsName\":\"智能台灯\",\"goodsCoin\":\"100学币\"}}");
        Activity exchange = launch(awaitStarted(ExChangeOrderActivity.class));
        assertTrue(texts(exchange).contains("智能台灯"));

        click(exchange.findViewById(R.id.tv_pay));
        assertEquals("请选择收货地址", toast());
        click(exchange.findViewById(R.id.v_address));
        Intent choose = awaitStarted(AddressManageActivity.class);
        Activity addresses = launch(choose);
        RecyclerView list = addresses.findViewById(R.id.rv_list);
        assertTrue(await(() -> list.getChildCount() > 0));
        click(list.getChildAt(0));
        assertTrue(addresses.isFinishing());
        Shadows.shadowOf(exchange).receiveResult(choose, Activity.RESULT_OK, Shadows.shadowOf(addresses).getResultIntent());
        assertTrue(texts(exchange).contains("张妈妈"));

        Thread.sleep(600);
        click(exchange.findViewById(R.id.tv_pay));
        assertTrue(await(exchange::isFinishing));
        assertEquals("兑换成功", toast());
        assertTrue(received("Activity/GiftExchange"));
    }
}
