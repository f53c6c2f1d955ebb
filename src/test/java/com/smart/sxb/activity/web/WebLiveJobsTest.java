package com.smart.sxb.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import android.support.v7.widget.RecyclerView;

import com.jm.ef.store_lib.ui.activity.common.address.list.AddressManageActivity;
import com.jm.ef.store_lib.ui.activity.common.order.sure.ExChangeOrderActivity;
import com.jm.livelib.report.ReportActivity;
import com.smart.sxb.AppTestCase;
import com.smart.sxb.live.LiveActivity;
import com.smart.sxb.module_camara.MathCheckActivity;
import com.smart.sxb.module_camara.MathCheckExampleActivity;
import com.smart.sxb.module_camara.MathCheckExampleResultActivity;
import com.smart.sxb.module_camara.MathCheckResultActivity;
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
        page(activity, R.id.com_web, handler, data);
    }

    private static void page(Activity activity, int webId, String handler, String data) {
        JSONObject message = new JSONObject();
        message.put("handlerName", handler);
        message.put("data", data);
        message.put("callbackId", "cb_1");
        // the bridge views (BridgeWebView, X5WebView) take page messages through postMessage
        View web = activity.findViewById(webId);
        try {
            web.getClass().getMethod("postMessage", String.class).invoke(web, message.toJSONString());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** Job 52: in the live room a chat message is sent and reported, and the goods list takes a flash-sale order to the backend. */
    @Test
    public void liveRoomChatsReportsAndOrders() {
        com.smart.sxb.bean.UserData user = loginSeeded("13800000001", STUDENT_MD5);
        // signed in to chat as the login screen does
        com.jm.livelib.ImUtil.loginIm(user.userim, user.usersign, new com.tencent.imsdk.v2.V2TIMCallback() {
            @Override
            public void onSuccess() {
                com.jm.livelib.ImUtil.updateInfo(user.headimg, user.sex, user.nikename);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        idle();
        // the room asks before playing on anything but wifi: the device here is on wifi
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        for (android.net.NetworkInfo info : cm.getAllNetworkInfo()) {
            org.robolectric.util.ReflectionHelpers.setField(info, "mTypeName", info.getType() == android.net.ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            Shadows.shadowOf(info).setConnectionStatus(android.net.NetworkInfo.State.CONNECTED);
        }
        Activity sale = launch(com.smart.sxb.activity.live.LiveWebActivity.class);
        page(sale, R.id.x5_webview, "smdWebCall", "{\"action\":\"push\",\"checkLogin\":1,\"activity\":\"" + LiveActivity.class.getName()
                + "\",\"params\":{\"liveUrl\":\"rtmp://live.example/app/1\"}}");
        Activity room = launch(awaitStarted(LiveActivity.class));
        assertTrue(await(() -> received("Live/LiveView")));

        click(room.findViewById(R.id.tv_comment));
        type(room.findViewById(R.id.et_input), "老师好");
        click(room.findViewById(R.id.tv_send));
        RecyclerView chat = room.findViewById(R.id.rv_chat);
        assertTrue(await(() -> chat.getChildCount() > 0 && texts(chat).toString().contains("老师好")));
        click(chat.getChildAt(chat.getChildCount() - 1));
        assertTrue(await(() -> shownWithText("举报") != null));
        click(shownWithText("举报"));
        assertNotNull(awaitStarted(ReportActivity.class));

        click(room.findViewById(R.id.iv_goods_specif));
        RecyclerView goods = room.findViewById(R.id.rv_goods);
        assertTrue(await(() -> texts(goods).contains("中性笔12支装")));
        click(withText(goods.getChildAt(0), "立即支付"));
        assertTrue(await(() -> received("Live/SeckillOrder")));
    }

    /** Job 53: a page photo from the album is checked; the correction service is absent and the result says so; the examples open. */
    @Test
    public void mathPhotoCheckShowsTheServiceAnswerAndExamplesOpen() {
        loginSeeded("13800000001", STUDENT_MD5);
        Activity camera = launch(MathCheckActivity.class);
        click(camera.findViewById(R.id.iv_album));
        Intent pick = awaitNextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        android.net.Uri photo = android.net.Uri.parse("content://media/external/images/media/7");
        android.graphics.Bitmap page = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        page.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        Shadows.shadowOf(app().getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(png.toByteArray()));
        Shadows.shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        Activity result = launch(awaitStarted(MathCheckResultActivity.class));
        assertTrue(await(() -> shownWithText("未识别到算式") != null));
        assertTrue(texts(result).contains("本页共识别0道题，发现0道错题"));

        click(camera.findViewById(R.id.tv_demo));
        Activity example = launch(awaitStarted(MathCheckExampleActivity.class));
        click(example.findViewById(R.id.iv_take_pic));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertNotNull(awaitStarted(MathCheckExampleResultActivity.class));
    }
}
