/*
 * Holds one live-session response shaped like the JSON samples in the doc comments. An outer
 * wrapper holds one livecommodity object. That object has an int lid, three pull strings and a
 * list of commodity entries. Each entry has an int id, a name, an image, a date string and two
 * double prices. Every class is a plain mutable bean with no checks, so any string or list never
 * set stays null and any number never set stays 0.
 */
package com.jm.ef.store_lib.bean.live;

import java.util.List;

public class LiveGoodsBean {

    /**
     * livecommodity : {"commoditylist":[{"cid":0,"date":"","image":"","liveprice":0,"name":"","price":0}],"lid":0,"livepull":"","sparepull1":"","sparepull2":""}
     */

    private LivecommodityBean livecommodity;

    /**
     * Returns null until setLivecommodity has been called.
     */
    public LivecommodityBean getLivecommodity() {
        return livecommodity;
    }

    public void setLivecommodity(LivecommodityBean livecommodity) {
        this.livecommodity = livecommodity;
    }

    /**
     * Static nested class, so it can be created on its own without an outer LiveGoodsBean
     * instance.
     */
    public static class LivecommodityBean {
        /**
         * commoditylist : [{"cid":0,"date":"","image":"","liveprice":0,"name":"","price":0}]
         * lid : 0
         * livepull :
         * sparepull1 :
         * sparepull2 :
         */

        private int lid;
        private String livepull;
        private String sparepull1;
        private String sparepull2;
        /**
         * The setter keeps the caller's list itself and the getter hands that same list back, so a
         * change made through either reference shows up in the other.
         */
        private List<CommoditylistBean> commoditylist;

        public int getLid() {
            return lid;
        }

        public void setLid(int lid) {
            this.lid = lid;
        }

        public String getLivepull() {
            return livepull;
        }

        public void setLivepull(String livepull) {
            this.livepull = livepull;
        }

        public String getSparepull1() {
            return sparepull1;
        }

        public void setSparepull1(String sparepull1) {
            this.sparepull1 = sparepull1;
        }

        public String getSparepull2() {
            return sparepull2;
        }

        public void setSparepull2(String sparepull2) {
            this.sparepull2 = sparepull2;
        }

        public List<CommoditylistBean> getCommoditylist() {
            return commoditylist;
        }

        public void setCommoditylist(List<CommoditylistBean> commoditylist) {
            this.commoditylist = commoditylist;
        }

        /**
         * Field names match the keys of the commodity sample one for one, including the lower-case
         * liveprice.
         */
        public static class CommoditylistBean {
            /**
             * cid : 0
             * date :
             * image :
             * liveprice : 0
             * name :
             * price : 0
             */

            private int cid;
            private String date;
            private String image;
            /**
             * Both prices are double, though the sample shows 0, so an amount such as 12.5 is kept
             * exactly as given; date is kept as an unparsed String.
             */
            private double liveprice;
            private String name;
            private double price;

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getLiveprice() {
                return liveprice;
            }

            public void setLiveprice(double liveprice) {
                this.liveprice = liveprice;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

        }
    }
}
