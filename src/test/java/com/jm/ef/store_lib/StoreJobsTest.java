/*
 * Robolectric tests that walk the store's screens against the app's API host and check both what
 * each screen shows and which requests the app sent, through received. A web page's calls over the
 * bridge are played by handing JSON straight to the activity's BridgeHandler: asks builds a
 * request message, requestBoth sends two at once, and push opens a native screen. mine reads or
 * changes server state directly with the signed-in token, so it needs loginSeeded first. Several
 * tests first create orders or addresses on the server, and their expected row counts and
 * positions depend on that.
 */
package com.jm.ef.store_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.jm.ef.store_lib.ui.activity.classify.GoodsClassifyActivity;
import com.jm.ef.store_lib.ui.activity.common.address.list.AddressManageActivity;
import com.jm.ef.store_lib.ui.activity.common.cert.ShopCertActivity;
import com.jm.ef.store_lib.ui.activity.common.order.detail.OrderDetailActivity;
import com.jm.ef.store_lib.ui.activity.common.order.list.MyOrderActivity;
import com.jm.ef.store_lib.ui.activity.common.order.logistics.LogisticsInfoActivity;
import com.jm.ef.store_lib.ui.activity.common.order.paytype.PayTypeActivity;
import com.jm.ef.store_lib.ui.activity.common.order.service.back.GoodsBackApplyActivity;
import com.jm.ef.store_lib.ui.activity.common.order.service.exchange.GoodsExchangeApplyActivity;
import com.jm.ef.store_lib.ui.activity.common.order.service.logistics.LogisticsActivity;
import com.jm.ef.store_lib.ui.activity.common.order.service.type.ServiceTypeActivity;
import com.jm.ef.store_lib.ui.activity.common.order.showorder.ShowOrderActivity;
import com.jm.ef.store_lib.ui.activity.common.order.sure.SureOrderActivity;
import com.jm.ef.store_lib.ui.activity.common.user.StoreUserActivity;
import com.jm.ef.store_lib.ui.activity.goods.detail.GoodsDetailActivity;
import com.jm.ef.store_lib.ui.activity.goods.show.NiceShowOrderActivity;
import com.jm.ef.store_lib.ui.fragment.home.StoreFragment;
import com.smart.sxb.AppTestCase;
import com.smart.sxb.activity.mine.learning.LearningRechargeActivity;
import com.smart.sxb.base.MainActivityNew;
import com.smart.sxb.util.AppUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The store's jobs through its screens; what a web page sends over the smdWebCall bridge is played here. */
@Config(qualifiers = "w360dp-h1400dp")
public class StoreJobsTest extends AppTestCase {

    /**
     * Phone and login value of the seeded account, passed together to loginSeeded by every test
     * here that signs in.
     */
    private static final String PHONE = "13800000001";
    private static final String MD5 = "e10adc3949ba59abbe56e057f20f883e";

    /** As a guest: the Store tab lists the categories, a category its goods, a goods row opens its detail page. */
    @Test
    public void browseStoreThenGoodsOfACategory() {
        // A bare FragmentActivity hosts StoreFragment. commitNow runs the transaction at once, so
        // the fragment's views can be looked up on the next line.
        FragmentActivity host = launch(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StoreFragment()).commitNow();
        View root = host.findViewById(android.R.id.content);
        // The menu is checked through await rather than read once, because its rows may not be
        // there right after the commit.
        assertTrue("category menu shown", await(() -> root.findViewById(R.id.hrv_type_list) != null
                && ((RecyclerView) root.findViewById(R.id.hrv_type_list)).getChildCount() > 0));
        RecyclerView menu = root.findViewById(R.id.hrv_type_list);
        assertTrue(texts(menu).contains("图书"));
        assertFalse(texts(root).contains("加载失败"));

        // The second menu row is tapped, and follow hands back the screen that tap started.
        click(menu.getChildAt(1));
        GoodsClassifyActivity classify = follow();
        RecyclerView goods = classify.findViewById(R.id.rv_goods_child);
        assertTrue("goods of the category shown", await(() -> goods.getChildCount() > 0));
        // 图书 opens on its first sub-category 教辅: its goods only.
        List<String> shown = texts(goods);
        // Each assertion message carries the full list of shown texts, so a failure shows what the
        // screen held.
        assertTrue(shown.toString(), shown.contains("初一数学同步练习"));
        assertFalse(shown.toString(), shown.contains("十万个为什么"));

        click(goods.getChildAt(0));
        // The detail page is not launched. Only its intent is checked: the target class and the
        // goods id "3" of the first row.
        Intent detail = awaitNextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("id"));
    }

    /**
     * The goods page puts a book in the cart, the cart page makes the order, which is confirmed with the
     * default address and a coupon picked from mine; WeChat pay answers cancelled and the order stays unpaid; in coins it is short and the app
     * opens the recharge screen.
     */
    @Test
    public void cartOrderIsConfirmedAndPaid() throws InterruptedException {
        // First-run state and login come before any screen opens, so each screen starts with the
        // token.
        firstRunDone();
        loginSeeded(PHONE, MD5);
        launch(MainActivityNew.class); // the main screen opens the recharge the store asks for
        Activity detail = launch(new Intent(app(), GoodsDetailActivity.class).putExtra("id", "4"));
        // Both requests are in flight before either answer returns. The two asserts show that each
        // answer reached its own caller: only the add-to-cart answer carries the success text.
        String[] added = requestBoth(detail, asks("api/ShopMall/AddShoppCar", "post", "{\"id\":\"4\",\"number\":\"1\"}"), asks("api/ShopMall/ShoppCarNumber", "get", "{}"));
        assertTrue(added[0].contains("已加入购物车"));
        assertFalse(added[1].contains("已加入购物车"));
        // The cart page is pushed with empty params, then taken from the started intents and
        // launched.
        push(detail, ShopCertActivity.class, "{}");
        Activity cart = launch(awaitStarted(ShopCertActivity.class));
        // The order number from Data.orderinfo of the submit answer is used again by the confirm
        // page and by the server-side check after the cancelled payment.
        String order = JSON.parseObject(requestBoth(cart, asks("api/ShopMall/SubmitOrder", "post", "{}"), asks("api/ShopMall/ShoppCarNumber", "get", "{}"))[0])
                .getJSONObject("Data").getJSONObject("orderinfo").getString("ordernumber");
        push(cart, SureOrderActivity.class, "{\"ordernumber\":\"" + order + "\"}");

        Activity sure = launch(awaitStarted(SureOrderActivity.class));
        assertTrue(await(() -> texts(sure).contains("十万个为什么")));
        List<String> shown = texts(sure);
        assertTrue(shown.toString(), shown.contains("中性笔12支装") && shown.contains("x2") && shown.contains("张妈妈"));
        // Expected shipping fee and total for the cart as the test built it.
        assertEquals("¥0.00", text(sure, R.id.tv_logistics_price));
        assertEquals("¥130.80", text(sure, R.id.tv_all_price));
        // The coupon list opens in its own window. window() finds that window's root, and the
        // RecyclerView is then looked up inside it.
        click(sure.findViewById(R.id.ll_ticket));
        assertTrue("my coupons listed", await(() -> window(R.id.rv_ticket) != null
                && ((RecyclerView) window(R.id.rv_ticket).findViewById(R.id.rv_ticket)).getChildCount() > 0));
        click(((RecyclerView) window(R.id.rv_ticket).findViewById(R.id.rv_ticket)).getChildAt(0));
        click(sure.findViewById(R.id.tv_pay));
        // The coupon must travel with the DefineOrder request as cashid 501, the id the first
        // listed coupon is expected to have.
        assertTrue("the coupon goes with the order", await(() -> received("ShopMall/DefineOrder") && received("\"cashid\":\"501\"")));

        PayTypeActivity pay = launch(awaitStarted(PayTypeActivity.class));
        click(pay.findViewById(R.id.tv_pay));
        // The first tap pays with whatever method the pay screen starts on. The test expects
        // WeChat's cancel answer to show as a toast.
        assertTrue("WeChat answers cancelled", await(() -> "支付取消".equals(toast())));
        // The server's own list for type=1 still starts with this order number, so the cancelled
        // payment changed nothing there.
        assertEquals("still unpaid", order, mine("ShopMall/MyOrder?type=1").getJSONObject("Data").getJSONArray("orderlist").getJSONObject(0).getString("ordernumber"));

        // The coin option is set with performClick, and 600 ms of real time pass before tv_pay is
        // tapped again.
        pay.findViewById(R.id.rb_xb).performClick();
        Thread.sleep(600);
        click(pay.findViewById(R.id.tv_pay));
        assertTrue(await(() -> "学币不足，请先充值".equals(toast())));
        // The toast alone is not enough: the recharge screen must also be started.
        assertNotNull(awaitStarted(LearningRechargeActivity.class));
    }

    /** An address is added with the region picker, made default, the old one deleted; an order takes the new one. */
    @Test
    public void addressesAreManagedAndOneIsChosenForAnOrder() {
        loginSeeded(PHONE, MD5);
        // The order is made through the API before any address changes, so it keeps the old
        // default address that the check further down expects.
        String order = mine("ShopMall/SubmitOrder?content=3").getJSONObject("Data").getJSONObject("orderinfo").getString("ordernumber");
        Activity user = launch(StoreUserActivity.class);
        click(user.findViewById(R.id.tv_address));
        Activity list = follow();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The seeded account starts with exactly one address.
        assertTrue(await(() -> rows.getChildCount() == 1));

        click(list.findViewById(R.id.tv_add_address));
        Activity add = follow();
        type(add.findViewById(R.id.et_name), "张爸爸");
        type(add.findViewById(R.id.et_phone), "13800000004");
        type(add.findViewById(R.id.et_address), "中关村大街27号");
        click(add.findViewById(R.id.tv_area));
        // Each pair holds the name to tap and the exact list text expected at that level, from
        // province down to street. At the second level only 北京市 is offered.
        String[][] levels = {{"北京市", "[北京市, 上海市]"}, {"北京市", "[北京市]"}, {"海淀区", "[海淀区, 朝阳区]"}, {"中关村街道", "[学院路街道, 中关村街道]"}};
        for (String[] level : levels) {
            // The exact text match makes sure the list has moved to the new level, so a tap never
            // lands on the previous level's rows.
            assertTrue(level[1], await(() -> window(R.id.rv_area) != null && level[1].equals(texts(window(R.id.rv_area).findViewById(R.id.rv_list)).toString())));
            // withText returns the label, and its parent is the row that takes the tap.
            click((View) withText(window(R.id.rv_area).findViewById(R.id.rv_list), level[0]).getParent());
        }
        // The four picked names are joined by tabs.
        assertEquals("北京市\t北京市\t海淀区\t中关村街道", text(add, R.id.tv_area));
        click(add.findViewById(R.id.tv_add_address));
        assertTrue(await(add::isFinishing));

        // The list is paused and resumed as if the add screen above it had closed, and is then
        // expected to show the new address.
        comeBackTo(list);
        assertTrue(await(() -> texts(rows).contains("张爸爸\t13800000004")));
        // The new address is row 1 and the old one stays row 0.
        click(rows.getChildAt(1));
        Activity edit = follow();
        edit.findViewById(R.id.iv_check).performClick();
        click(edit.findViewById(R.id.tv_add_address));
        assertTrue(await(edit::isFinishing));
        comeBackTo(list);
        // tv_tag marks the default address, so after the edit it may be visible on row 1 only.
        assertTrue("the new address is the default", await(() -> rows.getChildCount() == 2
                && rows.getChildAt(1).findViewById(R.id.tv_tag).getVisibility() == View.VISIBLE
                && rows.getChildAt(0).findViewById(R.id.tv_tag).getVisibility() != View.VISIBLE));

        click(rows.getChildAt(0));
        Activity old = follow();
        click(old.findViewById(R.id.tv_delete_address));
        // The delete confirmation is a dialog, and its submit button is reached through window().
        click(window(R.id.tv_dialog_submit).findViewById(R.id.tv_dialog_submit));
        assertTrue(await(old::isFinishing));
        comeBackTo(list);
        assertTrue(await(() -> rows.getChildCount() == 1 && texts(rows).contains("张爸爸\t13800000004")));

        // The confirm page opens on the order made at the start of the test.
        Activity sure = launch(new Intent(app(), SureOrderActivity.class).putExtra("ordernumber", order));
        assertTrue("made before, the order holds the old address", await(() -> "张妈妈".equals(text(sure, R.id.tv_name))));
        click(sure.findViewById(R.id.v_address));
        Intent choose = awaitStarted(AddressManageActivity.class);
        Activity chooser = launch(choose);
        RecyclerView options = chooser.findViewById(R.id.rv_list);
        assertTrue(await(() -> options.getChildCount() == 1));
        click(options.getChildAt(0));
        // The chooser's result code and intent are handed to the confirm page as the result of the
        // choose intent, because the two activities were launched separately.
        shadowOf(sure).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("张爸爸", text(sure, R.id.tv_name));
        assertEquals("the default address is tagged", View.VISIBLE, sure.findViewById(R.id.tv_tag).getVisibility());
        // Province, city, district, street and detail run together with no separator.
        assertEquals("北京市北京市海淀区中关村街道中关村大街27号", text(sure, R.id.tv_address));
        click(sure.findViewById(R.id.tv_pay));
        assertNotNull(awaitStarted(PayTypeActivity.class));
        // Once the old address is deleted, the new one is first in the server's list, and its id
        // must be the aid the app sent.
        String chosen = mine("ShopMall/AddressList").getJSONObject("Data").getJSONArray("addresslist").getJSONObject(0).getString("id");
        assertTrue(received("\"aid\":\"" + chosen + "\""));
    }

    /** My orders: an unpaid one goes to pay, a sent one is received, a cancelled one is bought again, then deleted. */
    @Test
    public void myOrdersPayReceiveBuyAgainDelete() throws InterruptedException {
        loginSeeded(PHONE, MD5);
        // One more unpaid order is made through the API, so the all-orders tab shows four rows
        // with an unpaid one first.
        mine("ShopMall/SubmitOrder?content=3");
        Activity user = launch(StoreUserActivity.class);
        click(user.findViewById(R.id.tv_all_order));
        Activity orders = follow();
        RecyclerView rows = shownOrders(orders);
        // Row 0 is unpaid, row 1 is awaiting receipt and row 3 is cancelled, as the following
        // asserts confirm.
        assertTrue(await(() -> rows.getChildCount() == 4));
        assertEquals("待付款", text(rows.getChildAt(0), R.id.tv_order_state));

        click(rows.getChildAt(0).findViewById(R.id.tv_pay));
        Intent pay = awaitStarted(PayTypeActivity.class);
        // The coinInfo extra carries the order's price in coins.
        assertTrue(pay.getStringExtra("coinInfo").contains("32个"));

        assertEquals("待收货", text(rows.getChildAt(1), R.id.tv_order_state));
        click(rows.getChildAt(1).findViewById(R.id.tv_receive));
        click(window(R.id.tv_dialog_submit).findViewById(R.id.tv_dialog_submit));
        // After the confirmation, row 1 changes state in place and a toast shows.
        assertTrue(await(() -> "已确认收货".equals(toast()) && "已完成".equals(text(rows.getChildAt(1), R.id.tv_order_state))));

        assertEquals("已取消", text(rows.getChildAt(3), R.id.tv_order_state));
        click(rows.getChildAt(3).findViewById(R.id.tv_rebuy));
        // Buying again adds the goods to the cart and opens the cart. The server then counts two
        // items.
        assertNotNull(awaitStarted(ShopCertActivity.class));
        assertEquals("已加入购物车", toast());
        assertEquals(2, mine("ShopMall/ShoppCarNumber").getIntValue("Data"));

        // The all-orders list is opened afresh from the user screen, so row indices are read from
        // a new list.
        Thread.sleep(600);
        click(user.findViewById(R.id.tv_all_order));
        RecyclerView again = shownOrders(follow());
        assertTrue(await(() -> again.getChildCount() == 4));
        // Row 3 is the cancelled order. Deleting it leaves three rows and no cancelled state.
        click(again.getChildAt(3).findViewById(R.id.tv_delete_order));
        click(window(R.id.tv_dialog_submit).findViewById(R.id.tv_dialog_submit));
        assertTrue(await(() -> again.getChildCount() == 3 && !texts(again).contains("已取消")));
    }

    /** An order's detail page loads it through the request proxy and opens its tracking. */
    @Test
    public void orderDetailAndTracking() {
        loginSeeded(PHONE, MD5);
        // Extra position 2 opens that tab. shownOrders finds it as the visible tab, which holds
        // exactly order 901.
        Activity orders = launch(new Intent(app(), MyOrderActivity.class).putExtra("position", 2));
        RecyclerView rows = shownOrders(orders);
        assertTrue(await(() -> rows.getChildCount() == 1));
        click(rows.getChildAt(0));
        Intent open = awaitStarted(OrderDetailActivity.class);
        assertEquals("901", open.getStringExtra("id"));

        Activity detail = launch(open);
        // Two OrderInfo requests for different ids run at once. The second answer must carry oid
        // 902, so the answers are not swapped.
        String[] both = requestBoth(detail, asks("api/ShopMall/OrderInfo", "get", "{\"id\":\"901\"}"), asks("api/ShopMall/OrderInfo", "get", "{\"id\":\"902\"}"));
        JSONObject info = JSON.parseObject(both[0]).getJSONObject("Data").getJSONObject("orderinfo");
        assertEquals("902", JSON.parseObject(both[1]).getJSONObject("Data").getJSONObject("orderinfo").getString("oid"));
        assertEquals("待收货", info.getString("statusstr"));
        // The tracking page gets the order number from the first answer and type "1".
        push(detail, LogisticsInfoActivity.class, "{\"ordernumber\":\"" + info.getString("ordernumber") + "\",\"type\":\"1\"}");
        Activity tracking = launch(awaitStarted(LogisticsInfoActivity.class));
        // Tracking steps load later than launch, so the first check waits. The remaining ones,
        // including the waybill number, are then read at once.
        assertTrue(await(() -> texts(tracking).contains("快件已揽收（北京海淀营业部）")));
        assertTrue(texts(tracking).toString(), texts(tracking).contains("快件派送中(学院路站）"));
        assertTrue(texts(tracking).toString(), texts(tracking).toString().contains("SF1000000001"));
    }

    /**
     * From a finished order a return is asked for with a reason, a remark and a photo, uploaded to the OSS
     * bucket. The after-sales list and detail show it and its return shipment is sent.
     */
    @Test
    public void returnWithReasonAndPhotoThenSendItsTrackingNumber() throws Exception {
        loginSeeded(PHONE, MD5);
        Activity detail = launch(new Intent(app(), OrderDetailActivity.class).putExtra("id", "902"));
        // The service-type page gets the boughtBook parameters under "info", as the order page
        // would pass them.
        push(detail, ServiceTypeActivity.class, "{\"info\":" + JSON.toJSONString(boughtBook()) + "}");
        Activity kind = launch(awaitStarted(ServiceTypeActivity.class));
        assertTrue(texts(kind).contains("错题本3本装"));
        click(kind.findViewById(R.id.ll_back_goods));

        Activity apply = launch(awaitStarted(GoodsBackApplyActivity.class));
        // The screen must both have sent ReturnsOrderView and be showing the book's name.
        assertTrue(await(() -> received("ShopMall/ReturnsOrderView") && texts(apply).contains("错题本3本装")));
        // Submitting with no reason chosen is refused with a toast.
        click(apply.findViewById(R.id.tv_upload));
        assertEquals("请选择退货原因", toast());
        click(apply.findViewById(R.id.ll_reason));
        assertTrue(await(() -> window(R.id.rv_reason) != null));
        click((View) withText(window(R.id.rv_reason), "发错货").getParent());
        assertEquals("发错货", text(apply, R.id.tv_reason_choose));
        type(apply.findViewById(R.id.et_reason), "收到的是B5本子");
        // Tile 0 is the add tile. After a pick the grid holds the photo plus the add tile again.
        pickPhoto(apply, ((RecyclerView) apply.findViewById(R.id.rv_pics)).getChildAt(0));
        RecyclerView pics = apply.findViewById(R.id.rv_pics);
        assertTrue("photo and add tile", await(() -> pics.getChildCount() == 2));
        Thread.sleep(600);
        click(apply.findViewById(R.id.tv_upload));
        assertTrue(await(() -> apply.isFinishing() && "申请已提交".equals(toast())));
        // The trailing space in "ReturnsOrder " keeps the match from hitting ReturnsOrderView or
        // ReturnsOrderInfo. 发错货 is sent as reasonId 2.
        assertTrue(received("ShopMall/ReturnsOrder ") && received("\"reasonId\":2") && onePhoto());

        Activity user = launch(StoreUserActivity.class);
        click(user.findViewById(R.id.tv_help));
        Activity after = follow();
        RecyclerView list = after.findViewById(R.id.rv_service_list);
        assertTrue(await(() -> list.getChildCount() == 1 && texts(list).contains("退货")));
        click(list.getChildAt(0));
        Activity service = follow();
        // The return id comes from the intent extra the list row started the page with, paired
        // with a cart-count request as the second in flight.
        JSONObject ret = JSON.parseObject(requestBoth(service, asks("api/ShopMall/ReturnsOrderInfo", "get", "{\"id\":\"" + service.getIntent().getStringExtra("id") + "\"}"),
                asks("api/ShopMall/ShoppCarNumber", "get", "{}"))[0])
                .getJSONObject("Data").getJSONObject("returninfo");
        assertEquals("审核中", ret.getString("statusstr"));
        // The shipment page gets the return's id plus the goods name and spec.
        push(service, LogisticsActivity.class, "{\"id\":\"" + ret.getString("id") + "\",\"name\":\"错题本3本装\",\"specif\":\"A5 活页\"}");
        Activity shipment = launch(awaitStarted(LogisticsActivity.class));
        type(shipment.findViewById(R.id.et_company), "顺丰速运");
        type(shipment.findViewById(R.id.et_number), "SF2000000002");
        click(shipment.findViewById(R.id.tv_upload));
        assertTrue(await(() -> shipment.isFinishing() && "提交成功".equals(toast())));
        assertTrue(received("\"waybill\":\"SF2000000002\""));
    }

    /**
     * Exchange: the book of a finished order is exchanged with a reason, a remark, a photo and a second address
     * chosen to receive the new one; the after-sales list shows the exchange.
     */
    @Test
    public void exchangeToAnotherAddressShowsInAfterSales() throws Exception {
        loginSeeded(PHONE, MD5);
        // Adds a second address through the API, its region given as four ids, so the chooser
        // offers two rows.
        mine("ShopMall/AddAddress?contacts=%E5%BC%A0%E7%88%B8%E7%88%B8&phone=13800000004&detailed=%E4%B8%AD%E5%85%B3%E6%9D%91%E5%A4%A7%E8%A1%9727%E5%8F%B7&province=1&city=11&area=111&street=1112");
        Activity detail = launch(new Intent(app(), OrderDetailActivity.class).putExtra("id", "902"));
        push(detail, ServiceTypeActivity.class, "{\"info\":" + JSON.toJSONString(boughtBook()) + "}");
        click(launch(awaitStarted(ServiceTypeActivity.class)).findViewById(R.id.ll_exchange_goods));

        Activity apply = launch(awaitStarted(GoodsExchangeApplyActivity.class));
        assertTrue(await(() -> texts(apply).contains("错题本3本装")));
        click(apply.findViewById(R.id.ll_reason));
        assertTrue(await(() -> window(R.id.rv_reason) != null));
        click((View) withText(window(R.id.rv_reason), "商品质量问题").getParent());
        type(apply.findViewById(R.id.et_reason), "封面有裂口");
        click(apply.findViewById(R.id.ll_address));
        Intent choose = awaitStarted(AddressManageActivity.class);
        Activity chooser = launch(choose);
        RecyclerView options = chooser.findViewById(R.id.rv_list);
        // Row 1 is the address just added.
        assertTrue(await(() -> options.getChildCount() == 2));
        click(options.getChildAt(1));
        shadowOf(apply).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Name and phone are separated by two tabs, and the joined region and detail go on a new
        // line.
        assertEquals("张爸爸\t\t13800000004\n北京市北京市海淀区中关村街道中关村大街27号", text(apply, R.id.tv_address));
        pickPhoto(apply, ((RecyclerView) apply.findViewById(R.id.rv_pics)).getChildAt(0));
        assertTrue(await(() -> ((RecyclerView) apply.findViewById(R.id.rv_pics)).getChildCount() == 2));
        click(apply.findViewById(R.id.tv_upload));
        assertTrue(await(() -> apply.isFinishing() && "申请已提交".equals(toast())));
        // The second address in the server's list is the one chosen. Its id is sent as a bare
        // number in addressId.
        String chosen = mine("ShopMall/AddressList").getJSONObject("Data").getJSONArray("addresslist").getJSONObject(1).getString("id");
        // 商品质量问题 is sent as reasonId 1.
        assertTrue(received("\"reasonId\":1") && received("\"addressId\":" + chosen) && onePhoto());

        click(launch(StoreUserActivity.class).findViewById(R.id.tv_help));
        RecyclerView list = follow().findViewById(R.id.rv_service_list);
        assertTrue(await(() -> list.getChildCount() == 1 && texts(list).contains("换货")));
    }

    /** A bought book is reviewed with a photo, uploaded to the OSS bucket; the review shows. */
    @Test
    public void reviewBoughtGoodsWithPhoto() throws Exception {
        loginSeeded(PHONE, MD5);
        Activity detail = launch(new Intent(app(), OrderDetailActivity.class).putExtra("id", "902"));
        push(detail, ShowOrderActivity.class, "{\"info\":" + JSON.toJSONString(boughtBook()) + "}");
        Activity review = launch(awaitStarted(ShowOrderActivity.class));
        type(review.findViewById(R.id.et_comment), "很好用");
        click(review.findViewById(R.id.tv_upload_pics));
        // "很好用" is under ten characters, so the review is refused with a toast.
        assertEquals("评论不能少于10个字", toast());

        pickPhoto(review, ((RecyclerView) review.findViewById(R.id.rv_pics)).getChildAt(0));
        RecyclerView pics = review.findViewById(R.id.rv_pics);
        assertTrue("photo and add tile", await(() -> pics.getChildCount() == 2));
        // This comment is long enough to pass the length check.
        type(review.findViewById(R.id.et_comment), "本子纸张厚实，写字不洇墨，很满意");
        Thread.sleep(600);
        click(review.findViewById(R.id.tv_upload_pics));
        assertTrue(await(() -> review.isFinishing() && "评价成功".equals(toast())));
        assertTrue(received("ShopMall/CommodityEvaluate") && onePhoto());

        // The goods id "2" matches the id in boughtBook. The newest show is expected first and
        // titled with the review text.
        Activity shows = launch(new Intent(app(), NiceShowOrderActivity.class).putExtra("id", "2"));
        RecyclerView list = shows.findViewById(R.id.rv_show_order);
        assertTrue(await(() -> list.getChildCount() > 0));
        assertEquals("本子纸张厚实，写字不洇墨，很满意", text(list.getChildAt(0), R.id.tv_title));
    }

    /** The after-sales and review pages' parameters for the book of order 902, as the order page hands them on. */
    private static JSONObject boughtBook() {
        // Passing true makes fastjson keep insertion order, so these keys serialize in this order
        // when pushed as params.
        JSONObject info = new JSONObject(true);
        info.put("id", 2);
        info.put("ordernumber", "SXB20261100902");
        info.put("name", "错题本3本装");
        info.put("image", "http://images.example/goods/2.png");
        info.put("specif", "A5 活页");
        return info;
    }

    /** The request carried the one photo's address on the OSS bucket, and no address for the add tile. */
    private boolean onePhoto() {
        // Any "null," would be an empty image slot sent along with the one photo's address.
        return received("\"images\":\"http://smade.oss-cn-beijing.aliyuncs.com/upload-android/") && !received("null,");
    }

    /** Taps the add tile, and the picker gives back one photo. */
    private void pickPhoto(Activity screen, View addTile) throws IOException {
        // Camera permission is granted first, so the tile's permission check passes and the picker
        // opens.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        click(addTile);
        // The picker is matched by class name. givePhoto then returns goods.png to the screen as
        // the picker's result.
        Intent picker = awaitStarted("com.zhihu.matisse.MatisseActivity");
        assertNotNull(picker);
        givePhoto(screen, picker, "goods.png");
    }

    /** The order list of the tab MyOrderActivity shows. */
    private static RecyclerView shownOrders(Activity orders) {
        // Only the tab whose user-visible hint is set counts. A tab without a view would fail on
        // getView().
        for (android.support.v4.app.Fragment tab : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            if (tab.getUserVisibleHint()) {
                return tab.getView().findViewById(R.id.rv_order_list);
            }
        }
        // With no visible tab the test fails here, not later on a null list.
        throw new AssertionError("no order tab shown");
    }

    /** What the page sends to ask native to request a path. */
    private static String asks(String url, String method, String params) {
        // url and method are inserted without escaping, and params must already be JSON text. A
        // quote in any of them would break the message.
        return "{\"action\":\"request\",\"url\":\"" + url + "\",\"methods\":\"" + method + "\",\"params\":" + params + "}";
    }

    /** The page sends both requests before either answer comes back; returns the answer each of them got. */
    private static String[] requestBoth(Activity web, String first, String second) {
        // Each callback writes to its own slot of an array that the lambdas can share. Both
        // handlers are called before the wait, so both requests are pending together.
        String[] replies = new String[2];
        ((BridgeHandler) web).handler(first, data -> replies[0] = data);
        ((BridgeHandler) web).handler(second, data -> replies[1] = data);
        assertTrue("each request got its answer", await(() -> replies[0] != null && replies[1] != null));
        return replies;
    }

    /** The page pushes a native screen by class name with string parameters. */
    private static void push(Activity web, Class<? extends Activity> screen, String params) {
        ((BridgeHandler) web).handler("{\"action\":\"push\",\"activity\":\"" + screen.getName() + "\",\"params\":" + params + "}", data -> { });
        // idle() runs once the push is handed over, before the caller looks for the started
        // screen.
        idle();
    }

    /** Back on a screen after the one above it closed: it is paused and resumed as Android does. */
    private static void comeBackTo(Activity activity) {
        // Pausing and then resuming runs the screen's onResume work again, as when a screen above
        // it has closed.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    /** The latest shown window (dialog, popup, screen) that holds this view. */
    private static View window(int id) {
        List<View> all = windows();
        // The newest window is searched first, so a dialog or popup wins over the screen beneath
        // it that may hold the same id. A hidden window is skipped, and null means none was found.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isShown() && all.get(i).findViewById(id) != null) {
                return all.get(i);
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A GET to the app's API host with the signed-in user's token, as the user's other device would send it. */
    private static JSONObject mine(String pathAndQuery) {
        try {
            // The token comes from AppUtil.getToken(true) and is sent in the token header.
            HttpURLConnection c = (HttpURLConnection) new URL("http://api-two.school.example/api/" + pathAndQuery).openConnection();
            c.setRequestProperty("token", AppUtil.getToken(true));
            // The \A delimiter makes next() return the whole body as one token. An empty body
            // makes next() throw NoSuchElementException.
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return JSON.parseObject(s.next());
            }
        } catch (IOException e) {
            // IOException is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
