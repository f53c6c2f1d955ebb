/*
 * Holds the pay-success payload: one successinfo object whose only content is a list of goods.
 */
package com.jm.ef.store_lib.bean;

import java.util.List;

/**
 * 支付成功
 */
public class PaySuccessBean {
    private SuccessinfoBean successinfo;

    public SuccessinfoBean getSuccessinfo() {
        return successinfo;
    }

    public void setSuccessinfo(SuccessinfoBean successinfo) {
        this.successinfo = successinfo;
    }

    public static class SuccessinfoBean {
        /**
         * Elements reuse the home page's recommended-goods class, so adding or renaming a field
         * there changes this list's entries too.
         */
        private List<StoreHomeEntity.HomeviewBean.CommoditylistrecommendBean> commoditylist;

        public List<StoreHomeEntity.HomeviewBean.CommoditylistrecommendBean> getCommoditylist() {
            return commoditylist;
        }

        public void setCommoditylist(List<StoreHomeEntity.HomeviewBean.CommoditylistrecommendBean> commoditylist) {
            this.commoditylist = commoditylist;
        }
    }
}
