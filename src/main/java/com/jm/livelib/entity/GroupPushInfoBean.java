package com.jm.livelib.entity;

import com.jm.ef.store_lib.bean.live.LivePageBean;

/**
 * Custom data the live group pushes: type (1 price change, 2 reload the list, 3 show a goods item,
 * 4 hide it) and the goods info, whose cid is the commodity id of the room's seckill info.
 */
public class GroupPushInfoBean {
    private int type;
    private InfoBean info;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean extends LivePageBean.LivecommodityBean.SeckillinfoBean {
        private String price;

        public int getCid() {
            return getCommodityid();
        }

        public void setCid(int cid) {
            setCommodityid(cid);
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
