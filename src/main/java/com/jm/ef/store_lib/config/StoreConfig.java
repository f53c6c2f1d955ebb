/*
 * Holds four URL or path strings for the whole process, reached through getInstance. Each setter
 * returns the same instance, so calls can be chained, as in
 * getInstance().setGoodsDetailUrl(a).setShopCertUrl(b). Any getter whose value was never set
 * returns null.
 */
package com.jm.ef.store_lib.config;

public class StoreConfig {

    private String GoodsDetailUrl;
    private String orderDetail;
    private String ShopCertUrl;
    private String ServiceDetailUrl;

    private StoreConfig() {
    }

    /**
     * volatile, so a thread that reads a non-null reference here also sees the fully built object
     * under the double-checked locking below.
     */
    private static volatile StoreConfig mSingleton = null;

    public static StoreConfig getInstance() {
        // The outer check avoids taking the lock once the instance exists. The inner check stops
        // two threads that both saw null from each creating an instance.
        if (mSingleton == null) {
            synchronized (StoreConfig.class) {
                if (mSingleton == null) {
                    mSingleton = new StoreConfig();
                }
            }
        }
        return mSingleton;
    }

    public StoreConfig setGoodsDetailUrl(String goodsDetailUrl) {
        GoodsDetailUrl = goodsDetailUrl;
        return this;
    }

    public StoreConfig setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
        return this;
    }

    public StoreConfig setShopCertUrl(String shopCertUrl) {
        ShopCertUrl = shopCertUrl;
        return this;
    }

    public StoreConfig setServiceDetailUrl(String serviceDetailUrl) {
        ServiceDetailUrl = serviceDetailUrl;
        return this;
    }

    public String getGoodsDetailUrl() {
        return GoodsDetailUrl;
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public String getShopCertUrl() {
        return ShopCertUrl;
    }

    public String getServiceDetailUrl() {
        return ServiceDetailUrl;
    }
}
