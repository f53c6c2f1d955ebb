/*
 * Holds one page of the user's orders. Each order has an id, an order number, an int status with
 * its display text, a number, a price, paidincoin and a list of sub-items with image, name and
 * description. Orders implement the adapter library's MultiItemEntity, and getItemType returns the
 * status. The status value therefore decides which item layout a multi-type adapter uses for that
 * order.
 */
package com.jm.ef.store_lib.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 我的订单列表
 */
public class OrderListBean {
    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    private List<OrderlistBean> orderlist;

    public List<OrderlistBean> getOrderlist() {
        return orderlist;
    }

    public void setOrderlist(List<OrderlistBean> orderlist) {
        this.orderlist = orderlist;
    }

    public static class OrderlistBean implements MultiItemEntity {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        private String ordernumber;

        public String getOrdernumber() {
            return ordernumber;
        }

        public void setOrdernumber(String ordernumber) {
            this.ordernumber = ordernumber;
        }

        /**
         * Read in two roles: as the order state and, through getItemType, as the adapter view
         * type. Setting it therefore also changes how the order row is laid out.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Text for display only; nothing here keeps it in step with status.
         */
        private String statusstr;

        public String getStatusstr() {
            return statusstr;
        }

        public void setStatusstr(String statusstr) {
            this.statusstr = statusstr;
        }

        /**
         * Kept as a string here, unlike the int number on order-confirmation goods.
         */
        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String paidincoin;

        public String getPaidincoin() {
            return paidincoin;
        }

        public void setPaidincoin(String paidincoin) {
            this.paidincoin = paidincoin;
        }

        private List<OrdersublistBean> ordersublist;

        public List<OrdersublistBean> getOrdersublist() {
            return ordersublist;
        }

        public void setOrdersublist(List<OrdersublistBean> ordersublist) {
            this.ordersublist = ordersublist;
        }

        /**
         * Returns status directly with no mapping. For example, an order with status 2 is drawn
         * with whatever layout the adapter registered for type 2.
         */
        @Override
        public int getItemType() {
            return status;
        }

        public static class OrdersublistBean {
            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            private String describes;

            public String getDescribes() {
                return describes;
            }

            public void setDescribes(String describes) {
                this.describes = describes;
            }
        }
    }
}
