/*
 * Holds shipping details for one order: an image, the carrier company, the waybill number and a
 * list of tracking points, each with a station and a time. Everything sits under the single
 * orderinfo object, so a caller reads getOrderinfo() first and then its fields. If orderinfo was
 * never set, that first getter returns null.
 */
package com.jm.ef.store_lib.bean;

import java.util.List;

/**
 * 物流信息
 */
public class LogisticsInfoBean {
    private OrderinfoBean orderinfo;

    public OrderinfoBean getOrderinfo() {
        return orderinfo;
    }

    public void setOrderinfo(OrderinfoBean orderinfo) {
        this.orderinfo = orderinfo;
    }

    public static class OrderinfoBean {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        private String company;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        private String waybill;

        public String getWaybill() {
            return waybill;
        }

        public void setWaybill(String waybill) {
            this.waybill = waybill;
        }

        /**
         * Points keep the order they were added in; nothing here sorts them by time.
         */
        private List<TrajectorylistBean> trajectorylist;

        public List<TrajectorylistBean> getTrajectorylist() {
            return trajectorylist;
        }

        public void setTrajectorylist(List<TrajectorylistBean> trajectorylist) {
            this.trajectorylist = trajectorylist;
        }

        public static class TrajectorylistBean {
            private String station;

            public String getStation() {
                return station;
            }

            public void setStation(String station) {
                this.station = station;
            }

            /**
             * A plain string, so ordering or comparing points by time means parsing it elsewhere.
             */
            private String time;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
