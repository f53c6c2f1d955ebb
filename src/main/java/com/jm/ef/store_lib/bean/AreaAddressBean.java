/*
 * Carries one list of region entries for the province, city, district and street picker, plus an
 * int type that this class lets callers set but offers no getter for.
 */
package com.jm.ef.store_lib.bean;

import java.util.List;

/**
 * 省市区街道
 */
public class AreaAddressBean {
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    private List<AddresslistBean> addresslist;

    public List<AddresslistBean> getAddresslist() {
        return addresslist;
    }

    public void setAddresslist(List<AddresslistBean> addresslist) {
        this.addresslist = addresslist;
    }

    /**
     * Entries expose public fields as well as getters. The no-argument constructor allows creation
     * by reflection, and the three-argument one lets code build an entry directly.
     */
    public static class AddresslistBean {
        public int id;
        public String name;
        /** The level the region picker shows as current. */
        public boolean current;
        
        public AddresslistBean() {
        }
        
        public AddresslistBean(int id, String name, boolean current) {
            this.id = id;
            this.name = name;
            this.current = current;
        }
        
        public int getId() {
            return id;
        }
        
        public String getName() {
            return name;
        }
    }
}
