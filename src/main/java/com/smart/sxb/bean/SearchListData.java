package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Search result holding two independent lists: classes and teachers.
 */
public class SearchListData implements Serializable{


    public List<OpeningclasslistData> openingclasslist;
    /**
     * tid : 0
     * image : string
     * name : string
     * education : string
     * characteri : string
     */

    public List<EmployeelistData> employeelist;

    /**
     * Not Serializable, although its nested teacher class is, so the whole list cannot go through
     * object serialization.
     */
    public static class OpeningclasslistData{
        /**
         * oid : 0
         * coursename : string
         * gradename : string
         * hoursnumber : string
         * openingdate : string
         * price : 0
         * discountprice : 0
         * name : string
         * classteacherlist : [{"image":"string"}]
         */

        public int oid;
        public String coursename;
        public String gradename;
        public String hoursnumber;
        public String openingdate;
        public double price;
        public double discountprice;
        public String name;
        public List<ClassteacherlistData> classteacherlist;
        /**
         * Missing from the sample comment; it stays 0 when the key is absent.
         */
        public int isread;

        public static class ClassteacherlistData implements Serializable{
            /**
             * image : string
             */

            public String image;

        }
    }

    public static class EmployeelistData {
        public int tid;
        public String image;
        public String name;
        public String education;
        public String characteri;


    }
}
