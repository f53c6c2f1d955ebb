/*
 * Wraps a list of opened classes behind a getter and setter. Each OpeningclasslistBean holds one
 * class's id, names, color, two status ints, a recent-learning string, grade name, hour count text
 * and its teacher list, and each ClassteacherlistBean holds a teacher's image and name. Setters
 * store the given references directly, so a list passed in stays shared with the caller.
 */
package com.smart.sxb.bean;

import java.util.List;

public class MyCourseDataBean {

    private List<OpeningclasslistBean> openingclasslist;

    public List<OpeningclasslistBean> getOpeningclasslist() {
        return openingclasslist;
    }

    public void setOpeningclasslist(List<OpeningclasslistBean> openingclasslist) {
        this.openingclasslist = openingclasslist;
    }

    /**
     * Static nested, so it is created without an outer MyCourseDataBean.
     */
    public static class OpeningclasslistBean {
        /**
         * Oid : 1
         * Coursename : 小学小升初
         * Color : #ff723c
         * Isend : 0
         * Hometypes : 1
         * recentlearning : 2163<视频ID>>sadas<名称>
         * Gradename : 小学(初升初)
         * Hoursnumber : 11
         */

        private int oid;
        private String name;
        private String coursename;
        private String color;
        /**
         * isend and hometypes are plain ints with no range check; unset they read as 0.
         */
        private int isend;
        private int hometypes;
        /**
         * A single string that, going by the sample above, packs an id and a name between
         * angle-bracket markers; no accessor here splits it.
         */
        private String recentlearning;
        private String gradename;
        /**
         * Hour count is text, so numeric use needs parsing.
         */
        private String hoursnumber;
        /**
         * Null until set, and getClassteacherlist() then returns null rather than an empty list.
         */
        private List<ClassteacherlistBean> classteacherlist;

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

        public String getCoursename() {
            return coursename;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getIsend() {
            return isend;
        }

        public void setIsend(int isend) {
            this.isend = isend;
        }

        public int getHometypes() {
            return hometypes;
        }

        public void setHometypes(int hometypes) {
            this.hometypes = hometypes;
        }

        public String getRecentlearning() {
            return recentlearning;
        }

        public void setRecentlearning(String recentlearning) {
            this.recentlearning = recentlearning;
        }

        public String getGradename() {
            return gradename;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }

        public String getHoursnumber() {
            return hoursnumber;
        }

        public void setHoursnumber(String hoursnumber) {
            this.hoursnumber = hoursnumber;
        }

        public List<ClassteacherlistBean> getClassteacherlist() {
            return classteacherlist;
        }

        public void setClassteacherlist(List<ClassteacherlistBean> classteacherlist) {
            this.classteacherlist = classteacherlist;
        }

        /**
         * Static nested, so it needs no outer instance; it holds only image and name with
         * unchecked accessors.
         */
        public static class ClassteacherlistBean {

            private String image;
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
