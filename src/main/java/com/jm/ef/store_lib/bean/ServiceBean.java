/*
 * Holds one page of after-sale records: the page number and a list of return orders. Each record
 * has an id, an int type with its display text, an order number, image, name, specif and
 * description, all stored and returned unchanged.
 */
package com.jm.ef.store_lib.bean;

import java.util.List;

/**
 * 售后列表
 */
public class ServiceBean {
    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<ReturnorderlistBean> returnorderlist;

    public List<ReturnorderlistBean> getReturnorderlist() {
        return returnorderlist;
    }

    public void setReturnorderlist(List<ReturnorderlistBean> returnorderlist) {
        this.returnorderlist = returnorderlist;
    }

    public static class ReturnorderlistBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Numeric kind of the record, with typestr beside it as its text. Nothing here keeps the
         * two in agreement, so changing one does not update the other.
         */
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        private String typestr;

        public String getTypestr() {
            return typestr;
        }

        public void setTypestr(String typestr) {
            this.typestr = typestr;
        }

        private String ordernumber;

        public String getOrdernumber() {
            return ordernumber;
        }

        public void setOrdernumber(String ordernumber) {
            this.ordernumber = ordernumber;
        }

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

        /**
         * Kept exactly as given; no parsing of its contents happens here.
         */
        private String specif;

        public String getSpecif() {
            return specif;
        }

        public void setSpecif(String specif) {
            this.specif = specif;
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
