/*
 * Plays four jobs in which a web page, the lucky draw, the live room or the maths-check camera
 * lead into native screens. page() stands in for the page's scripts. It builds a bridge message
 * from a handler name, data and the fixed callback id, and posts it to the web view by reflection,
 * so the native handlers run as if the page had called them. Replies reach the page as evaluated
 * JavaScript carrying the same callback id. shownWithText searches every window, because many
 * steps open popups or dialogs outside the activity's own view tree. A result from a launched
 * picker or chooser is passed back to the screen that started it through receiveResult, with the
 * Intent that screen started.
 */
package com.smart.sxb.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import android.support.v7.widget.RecyclerView;

import com.jm.ef.store_lib.ui.activity.common.address.list.AddressManageActivity;
import com.jm.ef.store_lib.ui.activity.common.order.paytype.PayTypeActivity;
import com.jm.ef.store_lib.ui.activity.common.order.sure.ExChangeOrderActivity;
import com.jm.ef.store_lib.ui.activity.common.order.sure.SureOrderActivity;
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
import com.tencent.imsdk.v2.V2TIMManager;
import com.zhihu.matisse.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Jobs of web learning, lucky draw, live room and maths check, through the real screens against the
 * backend stand-in; what a web page sends through the bridge is played here.
 */
public class WebLiveJobsTest extends AppTestCase {

    /**
     * The password hash each test signs in with, the same one the wrong-book tests use.
     */
    private static final String STUDENT_MD5 = "E10ADC3949BA59ABBE56E057F20F883E";

    /** Plays the page: it calls the native handler with this data. */
    private static void page(Activity activity, String handler, String data) {
        // Targets the com_web view. The live sale page uses the overload with x5_webview instead.
        page(activity, R.id.com_web, handler, data);
    }

    private static void page(Activity activity, int webId, String handler, String data) {
        JSONObject message = new JSONObject();
        message.put("handlerName", handler);
        message.put("data", data);
        // The fixed id cb_1 lets the upload step recognize the reply to this message among the
        // evaluated JavaScript.
        message.put("callbackId", "cb_1");
        // the bridge views (BridgeWebView, X5WebView) take page messages through postMessage
        View web = activity.findViewById(webId);
        try {
            // postMessage is looked up on the runtime class because the two bridge views share no
            // type here. A view without that method throws IllegalStateException.
            web.getClass().getMethod("postMessage", String.class).invoke(web, message.toJSONString());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs the main-looper work the handler posted, so its effects are visible on return.
        idle();
    }

    private static View shownWithText(String text) {
        // Windows are checked in the order they were added, and a match in a window that is not
        // shown is skipped. It returns null when no shown window has the text.
        for (View root : windows()) {
            View v = withText(root, text);
            if (v != null && root.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** An unconfirmed student confirms who uses the portal, the page switches the child, picks a photo (uploaded to the OSS bucket) and previews photos. */
    @Test
    public void schoolPortalConfirmsIdentitySwitchesChildAndPreviews() throws java.io.IOException {
        loginSeeded("13800000001", STUDENT_MD5);
        Activity web = launch(new Intent(app(), SchoolWebActivity.class).putExtra(SchoolWebActivity.TITLE, "智慧学堂").putExtra(SchoolWebActivity.URL, "http://campus.school.example/"));
        // The identity dialog appears because the student has not yet confirmed who uses the
        // portal.
        assertTrue(await(() -> shownWithText("我是学生的妈妈") != null));

        // Confirming before choosing only toasts, and the dialog stays open.
        click(shownWithText("确认"));
        assertEquals("请选择身份", toast());
        // The option's text sits inside its clickable parent, so the parent is clicked to choose
        // the mother.
        click((View) shownWithText("我是学生的妈妈").getParent());
        click(shownWithText("确认"));
        assertTrue(await(() -> "确认成功".equals(toast())));
        // That choice is sent as type 3 in the request body.
        assertTrue(received("SmdSchool/ConfirmIdentity {\"type\":\"3\"}"));

        // changeChild stores the page's child, whose name is then read back from AppUtil.
        page(web, "changeChild", "{\"id\":7,\"name\":\"小明\",\"token\":\"child-token\"}");
        assertEquals("小明", AppUtil.getUserChildren().getName());

        // the page has loaded and asks for a photo; the user picks one from the album
        BridgeWebView webView = web.findViewById(R.id.com_web);
        // onPageFinished is called by hand, so the screen treats the page as loaded before the
        // page asks for a photo.
        Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://campus.school.example/");
        Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "homework.png");
        // Inserts an image row in the media store, then writes a small PNG at the file path that
        // row reports, so the album has a real image to pick.
        Uri shot = app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor c = app().getContentResolver().query(shot, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            File photo = new File(c.getString(0));
            photo.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // count 1 limits the choice to one photo, which is why the picker's button reads 使用(1/1).
        page(web, "smdWebCall", "{\"action\":\"cameraAndAlbum\",\"count\":\"1\"}");
        Intent pick = awaitStarted(MatisseActivity.class);
        Activity picker = launch(pick);
        // The picker's grid is reached by position under its content view: the first child of the
        // first child.
        RecyclerView grid = (RecyclerView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        click(grid.getChildAt(1));
        click(withText(picker.getWindow().getDecorView(), "使用(1/1)"));
        // The picker's own result Intent is handed to the web screen as the answer to the pick it
        // started.
        Shadows.shadowOf(web).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        // the compressed photo goes to the OSS bucket: the page is answered with its address
        assertTrue(await(() -> String.valueOf(Shadows.shadowOf(webView).getLastEvaluatedJavascript()).contains("cb_1"), 60000));
        String js = Shadows.shadowOf(webView).getLastEvaluatedJavascript();
        // The evaluated script wraps a JSON string literal in a call. The text between the first
        // '(' and the last ')' parses to that string, which is parsed again into the reply object.
        JSONObject answer = JSON.parseObject((String) JSON.parse(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'))));
        // responseData must be a one-element array holding a single upload URL under
        // upload-android/.
        assertTrue(answer.getString("responseData"), answer.getString("responseData").matches("\\[\"http://smade\\.oss-cn-beijing\\.aliyuncs\\.com/upload-android/[^\",]+\"]"));

        // previewPhoto passes the URL list and an index, and the preview screen's PicBean extra
        // must carry both URLs in order.
        page(web, "smdWebCall", "{\"action\":\"previewPhoto\",\"urls\":[\"http://img.example/a.png\",\"http://img.example/b.png\"],\"imageIndex\":1}");
        Intent preview = awaitStarted(PhotoViewActivity.class);
        assertNotNull(preview);
        PicBean pics = preview.getParcelableExtra("Intent_PicList");
        assertEquals(Arrays.asList("http://img.example/a.png", "http://img.example/b.png"), pics.getPicList());
    }

    /**
     * The Home tab's lucky-draw button, shown once the draw is known to be on, opens the wheel page; it
     * pushes the prize exchange; an address is chosen and the prize is exchanged.
     */
    @Test
    public void luckyDrawPrizeIsExchangedToAnAddress() throws InterruptedException {
        loginSeeded("13800000001", STUDENT_MD5);
        Activity main = launch(com.smart.sxb.base.MainActivityNew.class);
        // A freshly inflated fragment_home shows that the layout itself starts the button as GONE.
        assertEquals("hidden until the draw is known", View.GONE,
                android.view.LayoutInflater.from(main).inflate(R.layout.fragment_home, null).findViewById(R.id.luck_btn).getVisibility());
        View luck = main.findViewById(R.id.luck_btn);
        // The button becomes visible only after the app has asked Activity/IsActivity.
        assertTrue(await(() -> received("Activity/IsActivity") && luck.getVisibility() == View.VISIBLE));
        click(luck);
        Activity wheel = launch(awaitStarted(MyWebActivity.class));
        // A push action names the native class to start and the params it receives, here the
        // prize's id, name and price.
        page(wheel, "smdWebCall", "{\"action\":\"push\",\"activity\":\"" + ExChangeOrderActivity.class.getName()
                + "\",\"params\":{\"index\":\"1\",\"goodsId\":\"g1\",\"goodsName\":\"智能台灯\",\"goodsCoin\":\"100学币\"}}");
        Activity exchange = launch(awaitStarted(ExChangeOrderActivity.class));
        assertTrue(texts(exchange).contains("智能台灯"));

        click(exchange.findViewById(R.id.tv_pay));
        // Paying without an address only shows a toast; no order is sent.
        assertEquals("请选择收货地址", toast());
        click(exchange.findViewById(R.id.v_address));
        Intent choose = awaitStarted(AddressManageActivity.class);
        Activity addresses = launch(choose);
        RecyclerView list = addresses.findViewById(R.id.rv_list);
        assertTrue(await(() -> list.getChildCount() > 0));
        // Clicking the first address row returns it and finishes the manager screen. Its result
        // Intent is then handed to the exchange screen.
        click(list.getChildAt(0));
        assertTrue(addresses.isFinishing());
        Shadows.shadowOf(exchange).receiveResult(choose, Activity.RESULT_OK, Shadows.shadowOf(addresses).getResultIntent());
        assertTrue(texts(exchange).contains("张妈妈"));

        Thread.sleep(600);
        click(exchange.findViewById(R.id.tv_pay));
        // A successful exchange finishes the screen, shows 兑换成功, and leaves GiftExchange in the
        // backend's log.
        assertTrue(await(exchange::isFinishing));
        assertEquals("兑换成功", toast());
        assertTrue(received("Activity/GiftExchange"));
    }

    /** In the live room a chat message is sent and reported; the host's flash sale is pushed, bought at its price, and pay answers cancelled. */
    @Test
    public void liveRoomChatsReportsAndOrders() throws InterruptedException {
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
        // Runs any callbacks the sign-in posted to the main looper.
        idle();
        // the room asks before playing on anything but wifi: the device here is on wifi
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Every network is marked connected, with the wifi one named WIFI and the others MOBILE,
        // so the room plays without asking first.
        for (android.net.NetworkInfo info : cm.getAllNetworkInfo()) {
            org.robolectric.util.ReflectionHelpers.setField(info, "mTypeName", info.getType() == android.net.ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            Shadows.shadowOf(info).setConnectionStatus(android.net.NetworkInfo.State.CONNECTED);
        }
        Activity sale = launch(com.smart.sxb.activity.live.LiveWebActivity.class);
        // The sale page runs on the x5_webview. Its push starts LiveActivity with the stream URL
        // as a param.
        page(sale, R.id.x5_webview, "smdWebCall", "{\"action\":\"push\",\"checkLogin\":1,\"activity\":\"" + LiveActivity.class.getName()
                + "\",\"params\":{\"liveUrl\":\"rtmp://live.example/app/1\"}}");
        Activity room = launch(awaitStarted(LiveActivity.class));
        // The room asks Live/LiveView once it has started, which marks it as ready for the chat
        // steps.
        assertTrue(await(() -> received("Live/LiveView")));

        // tv_comment opens the input, and the sent text must appear as a row of rv_chat.
        click(room.findViewById(R.id.tv_comment));
        type(room.findViewById(R.id.et_input), "老师好");
        click(room.findViewById(R.id.tv_send));
        RecyclerView chat = room.findViewById(R.id.rv_chat);
        assertTrue(await(() -> chat.getChildCount() > 0 && texts(chat).toString().contains("老师好")));
        // Clicking the last chat row, the message just sent, opens a popup offering 举报, which
        // starts ReportActivity.
        click(chat.getChildAt(chat.getChildCount() - 1));
        assertTrue(await(() -> shownWithText("举报") != null));
        click(shownWithText("举报"));
        assertNotNull(awaitStarted(ReportActivity.class));

        // the host puts the pen on show, the IM server pushes it to the room's members
        V2TIMManager im = V2TIMManager.getInstance();
        // Retried through await until the IM manager returns true. Type 3 with cid 1 puts that
        // goods item on show.
        assertTrue(await(() -> im.sendGroupSystemNotification("live_group_1", "{\"type\":3,\"info\":{\"cid\":1}}")));
        assertTrue(await(() -> room.findViewById(R.id.cl_goods).isShown()));

        click(room.findViewById(R.id.iv_goods_specif));
        RecyclerView goods = room.findViewById(R.id.rv_goods);
        // Before the sale the row shows the regular price and 去看看.
        assertTrue(await(() -> texts(goods).containsAll(Arrays.asList("中性笔12支装", "¥19.90", "去看看"))));
        // the host starts the flash sale
        assertTrue(im.sendGroupSystemNotification("live_group_1", "{\"type\":1,\"info\":{\"cid\":1,\"price\":\"9.90\"}}"));
        assertTrue(await(() -> texts(goods).containsAll(Arrays.asList("¥9.90", "马上抢"))));
        click(withText(goods.getChildAt(0), "马上抢"));
        assertTrue(await(() -> shownWithText("恭喜你抢购成功！请在15分钟内完成支付") != null));
        assertTrue(received("Live/UserSeckill"));
        // The dialog's submit button is found through the root view of its message text, since the
        // dialog is its own window.
        click(shownWithText("恭喜你抢购成功！请在15分钟内完成支付").getRootView().findViewById(R.id.tv_dialog_submit));

        Activity order = launch(awaitStarted(SureOrderActivity.class));
        // The order screen shows the sale price and the seeded address name.
        assertTrue(await(() -> texts(order).containsAll(Arrays.asList("中性笔12支装", "¥9.90", "张妈妈"))));
        click(order.findViewById(R.id.tv_pay));
        Activity pay = launch(awaitStarted(PayTypeActivity.class));
        assertTrue(texts(pay).contains("支付金额: ￥9.90"));
        click(pay.findViewById(R.id.tv_pay));
        // The payment attempt ends with a 支付取消 toast, after PayOrder has been requested.
        assertTrue(await(() -> "支付取消".equals(toast())));
        assertTrue(received("ShopMall/PayOrder"));

        // back in the room closes the goods list first, then asks before leaving
        Thread.sleep(600); // the goods button's click throttle (500 ms of real time)
        // Reopens the goods list, so the back presses below first meet an open list.
        click(room.findViewById(R.id.iv_goods_specif));
        assertTrue(await(() -> room.findViewById(R.id.cl_all_goods).isShown()));
        // The first back press only closes the list; the second asks before leaving and keeps the
        // room open.
        room.onBackPressed();
        assertFalse(room.findViewById(R.id.cl_all_goods).isShown());
        room.onBackPressed();
        assertTrue(await(() -> shownWithText("您要离开直播间吗？") != null));
        assertFalse(room.isFinishing());
    }

    /**
     * A senior pupil's Mine tab shows the maths check; a page photo from the album is checked, the correction
     * service is absent and the result says so; the examples open.
     */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    public void mathPhotoCheckShowsTheServiceAnswerAndExamplesOpen() {
        // The camera permission is granted up front, so the camera screen opens without a
        // permission prompt.
        loginSeeded("13800000001", STUDENT_MD5);
        Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity main = launch(com.smart.sxb.base.MainActivityNew.class);
        click(main.findViewById(R.id.tab_view_mine));
        View mathIcon = main.findViewById(R.id.iv_math);
        // The same mathIcon view is checked again later, since the Mine tab updates it in place.
        assertEquals("not for a junior pupil", View.GONE, mathIcon.getVisibility());
        click(main.findViewById(R.id.tab_view_main));
        click(main.findViewById(R.id.tv_class1));
        assertTrue(await(() -> shownWithText("高一年级") != null));
        click(shownWithText("高一年级"));
        // Choosing 高一年级 posts Users/UpdateData, and the stored user's grade then reads 高一年级.
        assertTrue(await(() -> received("Users/UpdateData") && "高一年级".equals(AppUtil.getUserModel().gradestr)));
        click(main.findViewById(R.id.tab_view_mine));
        assertEquals(View.VISIBLE, mathIcon.getVisibility());
        click(mathIcon);
        Activity camera = launch(awaitStarted(MathCheckActivity.class));
        click(camera.findViewById(R.id.iv_album));
        // The album button starts an ACTION_PICK, which is answered below with a content URI.
        Intent pick = awaitNextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        android.net.Uri photo = android.net.Uri.parse("content://media/external/images/media/7");
        android.graphics.Bitmap page = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        page.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        // Registers PNG bytes under the content URI, so the screen can open the picked photo
        // through the content resolver.
        Shadows.shadowOf(app().getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(png.toByteArray()));
        Shadows.shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        Activity result = launch(awaitStarted(MathCheckResultActivity.class));
        // No formulas are recognized, so the result shows 未识别到算式 and zero counts.
        assertTrue(await(() -> shownWithText("未识别到算式") != null));
        assertTrue(texts(result).contains("本页共识别0道题，发现0道错题"));

        // The demo entry is clicked on the camera screen, which is still open under the result.
        click(camera.findViewById(R.id.tv_demo));
        Activity example = launch(awaitStarted(MathCheckExampleActivity.class));
        click(example.findViewById(R.id.iv_take_pic));
        // Advances the main looper's clock by ten seconds, so work the example screen posted with
        // a delay runs before the result screen is looked for.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertNotNull(awaitStarted(MathCheckExampleResultActivity.class));
    }
}
