/*
 * Serializable holder for the home page's lists: class addresses, course periods, class
 * announcements, banners, courses, videos and entrances. Three of these lists share the nested
 * `EntrancelistBean` item type. Some lists are public fields and also have getters and setters,
 * while others are private. Serializing a `HomeData` works only if every element type in its lists
 * is Serializable too.
 */
package com.smart.sxb.data;

import com.smart.sxb.bean.CourseSubjectData;

import java.io.Serializable;
import java.util.List;

public class HomeData implements Serializable {
    /**
     * `placelist`, `periodlist` and `entrancelist` all hold `EntrancelistBean`, so one item type
     * carries the fields for all three lists.
     */
    private List<EntrancelistBean> placelist;//开班地址
    private List<EntrancelistBean> periodlist;//课程分段
    /**
     * The public fields and their getters and setters reach the same field, so writing either one
     * changes what the other returns.
     */
    public List<CourseSubjectData.OpeningclasslistData> openingclasslist;//开班公告
    public List<BannerList> bannerlist;//banner
    public List<CourseList> courselist;//课程
    public List<Video> videolist;//视频
    private List<EntrancelistBean> entrancelist;//入口




    public List<EntrancelistBean> getPlacelist() {
        return placelist;
    }

    public void setPlacelist(List<EntrancelistBean> placelist) {
        this.placelist = placelist;
    }

    public List<EntrancelistBean> getPeriodlist() {
        return periodlist;
    }

    public void setPeriodlist(List<EntrancelistBean> periodlist) {
        this.periodlist = periodlist;
    }

    public List<CourseSubjectData.OpeningclasslistData> getOpeningclasslist() {
        return openingclasslist;
    }

    public void setOpeningclasslist(List<CourseSubjectData.OpeningclasslistData> openingclasslist) {
        this.openingclasslist = openingclasslist;
    }

    public List<BannerList> getBannerlist() {
        return bannerlist;
    }

    public void setBannerlist(List<BannerList> bannerlist) {
        this.bannerlist = bannerlist;
    }

    public List<CourseList> getCourselist() {
        return courselist;
    }

    public void setCourselist(List<CourseList> courselist) {
        this.courselist = courselist;
    }

    public List<Video> getVideolist() {
        return videolist;
    }

    public void setVideolist(List<Video> videolist) {
        this.videolist = videolist;
    }

    public List<EntrancelistBean> getEntrancelist() {
        return entrancelist;
    }

    public void setEntrancelist(List<EntrancelistBean> entrancelist) {
        this.entrancelist = entrancelist;
    }

    /**
     * Static and Serializable, so it can be serialized inside the lists of `HomeData` without an
     * outer instance.
     */
    public static class EntrancelistBean implements Serializable {

        private int oid;
        private String name;
        private String icon;
        private int isbuy;
        /**
         * `count` is kept as a String, unlike the int fields `oid` and `isbuy`.
         */
        private String count;
        private String classteacher;

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getIsbuy() {
            return isbuy;
        }

        public void setIsbuy(int isbuy) {
            this.isbuy = isbuy;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getClassteacher() {
            return classteacher;
        }

        public void setClassteacher(String classteacher) {
            this.classteacher = classteacher;
        }
    }
}
