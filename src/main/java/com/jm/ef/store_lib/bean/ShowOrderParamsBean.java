/*
 * Carries one order item's id, order number, image, name and specif for the share-order and
 * after-sale pages.
 */
package com.jm.ef.store_lib.bean;

/**
 * 晒单/售后页面参数，网页以 JSON 传入
 */
public class ShowOrderParamsBean {
    /**
     * Keys missing from the incoming JSON leave the defaults: id 0 and each string null.
     */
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
     * Kept as one string, exactly as passed in.
     */
    private String specif;

    public String getSpecif() {
        return specif;
    }

    public void setSpecif(String specif) {
        this.specif = specif;
    }
}
