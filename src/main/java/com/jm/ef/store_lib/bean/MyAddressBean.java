/*
 * Holds the user's list of delivery addresses. Each entry carries an id, contact name, phone,
 * district, street detail, an int default marker and a list of id/name pairs. Entries and their
 * pairs implement Serializable but the outer wrapper does not, so one address can be serialized on
 * its own while the wrapper cannot.
 */
package com.jm.ef.store_lib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表
 */
public class MyAddressBean {
    private List<AddresslistBean> addresslist;

    public List<AddresslistBean> getAddresslist() {
        return addresslist;
    }

    public void setAddresslist(List<AddresslistBean> addresslist) {
        this.addresslist = addresslist;
    }

    /**
     * Java serialization of an entry also writes every element of uco4list, which is why the
     * nested pair class implements Serializable too; a non-serializable element would make writing
     * fail with NotSerializableException. Neither class declares a serialVersionUID, so one is
     * computed from the class shape, and adding or removing fields changes it.
     */
    public static class AddresslistBean implements Serializable {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        private String district;

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        private String detailed;

        public String getDetailed() {
            return detailed;
        }

        public void setDetailed(String detailed) {
            this.detailed = detailed;
        }

        /**
         * An int rather than a boolean; this class does not decide which values mean default.
         */
        private int isdefault;

        public int getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(int isdefault) {
            this.isdefault = isdefault;
        }

        private List<Uco4listBean> uco4list;

        public List<Uco4listBean> getUco4list() {
            return uco4list;
        }

        public void setUco4list(List<Uco4listBean> uco4list) {
            this.uco4list = uco4list;
        }

        public static class Uco4listBean implements Serializable {
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
