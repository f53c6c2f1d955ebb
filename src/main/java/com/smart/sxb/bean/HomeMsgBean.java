/*
 * Nests a list of image and url records one level down, inside messageview.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页直播入口
 */
public class HomeMsgBean implements Serializable {
    public MessageviewBean messageview;

    public MessageviewBean getMessageview() {
        return messageview;
    }

    public static class MessageviewBean implements Serializable {
        public List<BannerlistBean> bannerlist;

        public List<BannerlistBean> getBannerlist() {
            return bannerlist;
        }

        /**
         * Has the same fields as HomeViewBeanV2's BannerlistBean but is a separate type, so a list
         * of one cannot be assigned to a list of the other.
         */
        public static class BannerlistBean implements Serializable {
            public String image;
            public String url;

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
