/*
 * Holds the data of the order-confirmation page, all under one orderinfo object: the order id,
 * price, freight, paidin, paidincoin, a delivery address and the list of goods. Amounts arrive and
 * stay as strings, and none is computed from another here. A total shown to the user is therefore
 * whatever value was set, not a sum of the goods. Callers reach every value through
 * getOrderinfo(), which is null until set.
 */
package com.jm.ef.store_lib.bean;

import java.util.List;

/**
 * 确认订单
 */
public class OrderSureBean {
    private OrderinfoBean orderinfo;

    public OrderinfoBean getOrderinfo() {
        return orderinfo;
    }

    public void setOrderinfo(OrderinfoBean orderinfo) {
        this.orderinfo = orderinfo;
    }

    public static class OrderinfoBean {
        /**
         * Order id, left at the int default 0 when absent.
         */
        private int oid;

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * All money fields here are strings, so any arithmetic needs parsing first, and an absent
         * value is null rather than zero.
         */
        private String freight;

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        private String paidin;

        public String getPaidin() {
            return paidin;
        }

        public void setPaidin(String paidin) {
            this.paidin = paidin;
        }

        private String paidincoin;

        public String getPaidincoin() {
            return paidincoin;
        }

        public void setPaidincoin(String paidincoin) {
            this.paidincoin = paidincoin;
        }

        /**
         * The address here is a single formatted string plus an id and a default marker. That
         * shape differs from the entries in MyAddressBean, which split district and detail, so a
         * value from one does not fit the other without mapping.
         */
        private AddressinfoBean addressinfo;

        public AddressinfoBean getAddressinfo() {
            return addressinfo;
        }

        public void setAddressinfo(AddressinfoBean addressinfo) {
            this.addressinfo = addressinfo;
        }

        private List<CommoditylistBean> commoditylist;

        public List<CommoditylistBean> getCommoditylist() {
            return commoditylist;
        }

        public void setCommoditylist(List<CommoditylistBean> commoditylist) {
            this.commoditylist = commoditylist;
        }

        public static class AddressinfoBean {
            private int aid;

            public int getAid() {
                return aid;
            }

            public void setAid(int aid) {
                this.aid = aid;
            }

            private String contacts;

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            private String phone;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            private String address;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Int marker, as in MyAddressBean; this class does not set the meaning of its values.
             */
            private int isdefault;

            public int getIsdefault() {
                return isdefault;
            }

            public void setIsdefault(int isdefault) {
                this.isdefault = isdefault;
            }
        }
        public static class CommoditylistBean {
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

            /**
             * An int quantity, while the price beside it is a string. For example, number 3 with
             * price "10.00" yields a line total only after the caller parses price, since nothing
             * here multiplies them.
             */
            private int number;

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            private String price;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
