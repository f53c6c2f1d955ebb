/*
 * Keeps the relative request paths of a shop backend as string constants, grouped under Live,
 * ShopMall and Activity segments, and copies every one of them into one list when the class is
 * initialised. Nothing here builds a full address or sends a request; the list simply holds the
 * whole set in one place.
 */
package com.jm.ef.store_lib.http;

import java.util.ArrayList;
import java.util.List;

public class HttpUrl {
    /**
     * Each value is a compile-time constant, so Java inlines the text into every class that reads
     * it, and those classes must be rebuilt to see a changed value. Values carry no leading slash
     * and no query parameters.
     */
    public static final String LIVEVIEW ="api/Live/LiveView";
    public static final String HOMEVIEW ="api/ShopMall/HomeView";
    public static final String SEARCHVIEW ="api/ShopMall/SearchView";
    public static final String CATEGORYVIEW ="api/ShopMall/CategoryView";
    public static final String USERCENTER ="api/ShopMall/UserCenter";
    public static final String SUBMITORDER ="api/ShopMall/SubmitOrder";
    public static final String ADDRESSLIST ="api/ShopMall/AddressList";
    public static final String DELETEADDRESS ="api/ShopMall/DeleteAddress";
    public static final String ADDADDRESS ="api/ShopMall/AddAddress";
    public static final String MYORDER ="api/ShopMall/MyOrder";
    public static final String RETURNSORDERVIEW ="api/ShopMall/ReturnsOrderView";
    public static final String RETURNSORDER ="api/ShopMall/ReturnsOrder";
    public static final String CATEGORYCOMMODITYLIST ="api/ShopMall/CategoryCommodityList";
    public static final String SALESORDER ="api/ShopMall/SalesOrder";
    public static final String SUBMITLOGISTICS ="api/ShopMall/SubmitLogistics";
    public static final String DEFINEORDER ="api/ShopMall/DefineOrder";
    public static final String GETORDER ="api/ShopMall/GetOrder";
    public static final String PAYSUCCESS ="api/ShopMall/PaySuccess";
    public static final String UC04LIST ="api/ShopMall/UC04List";
    public static final String AGAINBYORDER ="api/ShopMall/AgainByOrder";
    public static final String DELETEORDER ="api/ShopMall/DeleteOrder";
    public static final String SIGNORDER ="api/ShopMall/SignOrder";
    public static final String ORDERTRAJECTORY ="api/ShopMall/OrderTrajectory";
    public static final String PAYORDER ="api/ShopMall/PayOrder";
    /**
     * This path has no "api/" prefix, unlike its neighbours.
     */
    public static final String MYCASHCOUPON ="UsersTwo/MyCashCoupon";
    public static final String SHOPPCARNUMBER ="api/ShopMall/ShoppCarNumber";
    public static final String COMMODITYEVALUATE ="api/ShopMall/CommodityEvaluate";
    public static final String EVALUATELIST ="api/ShopMall/EvaluateList";
    /**
     * This path and the three after it sit under the Live segment, as does the first constant in
     * the class.
     */
    public static final String LIVECOMMODITY ="api/Live/LiveCommodity";
    public static final String COMMODITYLIST ="api/Live/CommodityList";
    public static final String SECKILLORDER ="api/Live/SeckillOrder";
    public static final String USERSECKILL ="api/Live/UserSeckill";

    /**
     * The only path under the Activity segment.
     */
    public static final String GIFTEXCHANGE ="api/Activity/GiftExchange";

    /**
     * Filled once by the static block below, which the JVM runs before any of the class's statics
     * are first used, so readers always find all 33 paths. final fixes only the reference, not the
     * contents. A new path constant appears here only if a matching add is written below.
     */
    public static final List<String> MINE_SHOP_LIST=new ArrayList<>();
    static {
        // The entries follow declaration order, except that MYCASHCOUPON comes last. Nothing here
        // relies on that order.
        MINE_SHOP_LIST.add(LIVEVIEW);
        MINE_SHOP_LIST.add(HOMEVIEW);
        MINE_SHOP_LIST.add(SEARCHVIEW);
        MINE_SHOP_LIST.add(CATEGORYVIEW);
        MINE_SHOP_LIST.add(USERCENTER);
        MINE_SHOP_LIST.add(SUBMITORDER);
        MINE_SHOP_LIST.add(ADDRESSLIST);
        MINE_SHOP_LIST.add(DELETEADDRESS);
        MINE_SHOP_LIST.add(ADDADDRESS);
        MINE_SHOP_LIST.add(MYORDER);
        MINE_SHOP_LIST.add(RETURNSORDERVIEW);
        MINE_SHOP_LIST.add(RETURNSORDER);
        MINE_SHOP_LIST.add(CATEGORYCOMMODITYLIST);
        MINE_SHOP_LIST.add(SALESORDER);
        MINE_SHOP_LIST.add(SUBMITLOGISTICS);
        MINE_SHOP_LIST.add(DEFINEORDER);
        MINE_SHOP_LIST.add(GETORDER);
        MINE_SHOP_LIST.add(PAYSUCCESS);
        MINE_SHOP_LIST.add(UC04LIST);
        MINE_SHOP_LIST.add(AGAINBYORDER);
        MINE_SHOP_LIST.add(DELETEORDER);
        MINE_SHOP_LIST.add(SIGNORDER);
        MINE_SHOP_LIST.add(ORDERTRAJECTORY);
        MINE_SHOP_LIST.add(PAYORDER);
        MINE_SHOP_LIST.add(SHOPPCARNUMBER);
        MINE_SHOP_LIST.add(COMMODITYEVALUATE);
        MINE_SHOP_LIST.add(EVALUATELIST);
        MINE_SHOP_LIST.add(LIVECOMMODITY);
        MINE_SHOP_LIST.add(COMMODITYLIST);
        MINE_SHOP_LIST.add(SECKILLORDER);
        MINE_SHOP_LIST.add(USERSECKILL);
        MINE_SHOP_LIST.add(GIFTEXCHANGE);
        MINE_SHOP_LIST.add(MYCASHCOUPON);
    }
}
