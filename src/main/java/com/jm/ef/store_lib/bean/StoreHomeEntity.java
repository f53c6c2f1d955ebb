/*
 * Holds the store home page, all under one homeview object with four lists: banners, categories,
 * goods and recommended goods. Banners pair an image with a url. Categories expose public fields
 * and can also be built in code through a four-argument constructor. The two goods classes differ
 * in that the recommended one adds an activity name and a soldout value. The recommended-goods
 * class is also the element type of the pay-success goods list, so its fields serve both pages.
 */
package com.jm.ef.store_lib.bean;

import java.util.List;

/**
 * 商城首页
 */
public class StoreHomeEntity {
    /**
     * Callers reach all four lists through this object, which stays null until set.
     */
    private HomeviewBean homeview;

    public HomeviewBean getHomeview() {
        return homeview;
    }

    public void setHomeview(HomeviewBean homeview) {
        this.homeview = homeview;
    }

    public static class HomeviewBean {
        /**
         * Each list getter returns the stored list itself. Adding to it, for example appending an
         * entry to categorylist, changes this object.
         */
        private List<BannerlistBean> bannerlist;

        public List<BannerlistBean> getBannerlist() {
            return bannerlist;
        }

        public void setBannerlist(List<BannerlistBean> bannerlist) {
            this.bannerlist = bannerlist;
        }

        private List<CategorylistBean> categorylist;

        public List<CategorylistBean> getCategorylist() {
            return categorylist;
        }

        public void setCategorylist(List<CategorylistBean> categorylist) {
            this.categorylist = categorylist;
        }

        private List<CommoditylistBean> commoditylist;

        public List<CommoditylistBean> getCommoditylist() {
            return commoditylist;
        }

        public void setCommoditylist(List<CommoditylistBean> commoditylist) {
            this.commoditylist = commoditylist;
        }

        private List<CommoditylistrecommendBean> commoditylistrecommend;

        public List<CommoditylistrecommendBean> getCommoditylistrecommend() {
            return commoditylistrecommend;
        }

        public void setCommoditylistrecommend(List<CommoditylistrecommendBean> commoditylistrecommend) {
            this.commoditylistrecommend = commoditylistrecommend;
        }

        public static class BannerlistBean {
            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * Stored as given; no URL parsing or check happens here.
             */
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
        public static class CategorylistBean {
            /**
             * Fields are public, so code can set them directly without setters; only image has a
             * getter.
             */
            public String image;
            public String name;
            /**
             * Category id; it is 0 for an entry built with cid 0 or when the key is absent.
             */
            public int cid;
            /** Local drawable of an entry the app adds itself (the "more" entry). */
            public int res;
            
            /**
             * The no-argument constructor allows creation by reflection and leaves res at 0. The
             * four-argument one fills all fields at once, e.g. new CategorylistBean(null, name, 0,
             * drawableId) for an entry with no image URL.
             */
            public CategorylistBean() {
            }
            
            public CategorylistBean(String image, String name, int cid, int res) {
                this.image = image;
                this.name = name;
                this.cid = cid;
                this.res = res;
            }
            
            public String getImage() {
                return image;
            }
        }
        /**
         * Carries the plain goods fields. Because it lacks activityname and soldout, it is not
         * interchangeable with the recommended-goods class below.
         */
        public static class CommoditylistBean {
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            private String describes;

            public String getDescribes() {
                return describes;
            }

            public void setDescribes(String describes) {
                this.describes = describes;
            }

            private String activityprice;

            public String getActivityprice() {
                return activityprice;
            }

            public void setActivityprice(String activityprice) {
                this.activityprice = activityprice;
            }
        }
        /**
         * Shared with PaySuccessBean's goods list, so renaming or removing a field here also
         * changes what that page receives.
         */
        public static class CommoditylistrecommendBean {
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            private String describes;

            public String getDescribes() {
                return describes;
            }

            public void setDescribes(String describes) {
                this.describes = describes;
            }

            private String activityname;

            public String getActivityname() {
                return activityname;
            }

            public void setActivityname(String activityname) {
                this.activityname = activityname;
            }

            private String activityprice;

            public String getActivityprice() {
                return activityprice;
            }

            public void setActivityprice(String activityprice) {
                this.activityprice = activityprice;
            }

            /**
             * An int, 0 when absent; this class does not set which values mean sold out.
             */
            private int soldout;

            public int getSoldout() {
                return soldout;
            }

            public void setSoldout(int soldout) {
                this.soldout = soldout;
            }
        }
    }
}
