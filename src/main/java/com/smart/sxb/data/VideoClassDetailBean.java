/*
 * Holds the detail record of one video course as a serializable object tree: the outer object
 * wraps one VideoinfoBean plus an int fromType. VideoinfoBean carries scalar fields and two lists
 * of single-field items, tags and image entries. Every field is public, so callers can read or
 * write it directly as well as through the getters. No method validates, converts or copies
 * anything, and each getter returns the stored reference as is, so a list from getTaglist is the
 * same object the bean holds.
 */
package com.smart.sxb.data;

import java.io.Serializable;
import java.util.List;

/**
 * 视频课详情 (OnlineCourse/VideoInfo)
 */
public class VideoClassDetailBean implements Serializable {
    public VideoinfoBean videoinfo;
    /**
     * No getter exists for fromType, so after setFromType or a direct write it can only be read
     * through the public field.
     */
    public int fromType;

    public VideoinfoBean getVideoinfo() {
        return videoinfo;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * The nested types implement Serializable as well. Serializing the outer bean writes every
     * non-transient field, and a field whose runtime type is not serializable makes
     * ObjectOutputStream throw NotSerializableException.
     */
    public static class VideoinfoBean implements Serializable {
        public int id;
        public int cid;
        public String videoid;
        public String name;
        public String url;
        public String info;
        public String price;
        public String discountprice;
        public String courseware;
        public String homework;
        public int isbuy;
        public int relative;
        public int logo;
        public List<TaglistBean> taglist;
        public List<ElegantlistBean> elegantlist;

        public int getId() {
            return id;
        }

        public int getCid() {
            return cid;
        }

        public String getVideoid() {
            return videoid;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getInfo() {
            return info;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscountprice() {
            return discountprice;
        }

        public String getCourseware() {
            return courseware;
        }

        public String getHomework() {
            return homework;
        }

        public int getIsbuy() {
            return isbuy;
        }

        public int getRelative() {
            return relative;
        }

        public int getLogo() {
            return logo;
        }

        public List<TaglistBean> getTaglist() {
            return taglist;
        }

        public List<ElegantlistBean> getElegantlist() {
            return elegantlist;
        }

        public static class TaglistBean implements Serializable {
            public String tag;

            public String getTag() {
                return tag;
            }
        }

        public static class ElegantlistBean implements Serializable {
            public String image;

            public String getImage() {
                return image;
            }
        }
    }
}
