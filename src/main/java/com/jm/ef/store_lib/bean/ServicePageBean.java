/*
 * Holds the data for the return/exchange application page: the goods being returned, the address
 * id and the list of return reasons to choose from. The goods class also builds a styled
 * price-and-count text from its price and number. That is the only method here that does more than
 * store or return a field.
 */
package com.jm.ef.store_lib.bean;

import android.text.Html;
import android.text.Spanned;

import java.util.List;

/**
 * 退换货申请页
 */
public class ServicePageBean {
    private CommodityinfoBean commodityinfo;

    public CommodityinfoBean getCommodityinfo() {
        return commodityinfo;
    }

    public void setCommodityinfo(CommodityinfoBean commodityinfo) {
        this.commodityinfo = commodityinfo;
    }

    private AddressinfoBean addressinfo;

    public AddressinfoBean getAddressinfo() {
        return addressinfo;
    }

    public void setAddressinfo(AddressinfoBean addressinfo) {
        this.addressinfo = addressinfo;
    }

    /**
     * Null until set; reasons keep the order they were given in.
     */
    private List<ReturnsReasonListBean> returnsreasonlist;

    public List<ReturnsReasonListBean> getReturnsreasonlist() {
        return returnsreasonlist;
    }

    public void setReturnsreasonlist(List<ReturnsReasonListBean> returnsreasonlist) {
        this.returnsreasonlist = returnsreasonlist;
    }

    public static class CommodityinfoBean {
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

        private String specif;

        public String getSpecif() {
            return specif;
        }

        public void setSpecif(String specif) {
            this.specif = specif;
        }

        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private int number;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * Unit price and quantity of the goods in the application, e.g. "¥59.00 x2".
         */
        public Spanned getPriceCount() {
            // Formats first, then parses the result as HTML. Price "59.00" and number 2 give <font
            // color="#FF6043">¥59.00</font> x2, so only the price part is colored. A null price
            // prints as "¥null", and an unset number as "x0".
            return Html.fromHtml(String.format("<font color=\"#FF6043\">¥%s</font> x%d", price, number));
        }
    }
    /**
     * Only the address id is carried here, with no contact or street details.
     */
    public static class AddressinfoBean {
        private int aid;

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }
    }
    public static class ReturnsReasonListBean {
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
