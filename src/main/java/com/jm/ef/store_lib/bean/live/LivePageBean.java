/*
 * Holds live-room data as nested plain beans. The page wraps one LivecommodityBean, which holds
 * ints, a group id string and a SeckillinfoBean carrying one commodity id. Getters return what
 * setters stored, and unset objects stay null.
 */
package com.jm.ef.store_lib.bean.live;

/**
 * 直播间信息
 */
public class LivePageBean {
    private LivecommodityBean livecommodity;

    public LivecommodityBean getLivecommodity() {
        return livecommodity;
    }

    public void setLivecommodity(LivecommodityBean livecommodity) {
        this.livecommodity = livecommodity;
    }

    public static class LivecommodityBean {
        private int lid;

        public int getLid() {
            return lid;
        }

        public void setLid(int lid) {
            this.lid = lid;
        }

        /**
         * groupid is a String while lid is an int, so groupid is compared as text.
         */
        private String groupid;

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        private int number;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * Null when never set, so callers must check it before calling getCommodityid.
         */
        private SeckillinfoBean seckillinfo;

        public SeckillinfoBean getSeckillinfo() {
            return seckillinfo;
        }

        public void setSeckillinfo(SeckillinfoBean seckillinfo) {
            this.seckillinfo = seckillinfo;
        }

        public static class SeckillinfoBean {
            private int commodityid;

            public int getCommodityid() {
                return commodityid;
            }

            public void setCommodityid(int commodityid) {
                this.commodityid = commodityid;
            }
        }
    }
}
