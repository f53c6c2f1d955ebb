/*
 * Holds three independent lists, grade entries, test types and paper groups, as public fields with
 * no logic tying them together.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

public class SpecialListData implements Serializable {

    /**
     * tgradelist : [{"tgid":0,"gardename":"string"}]
     * testtypelist : [{"tid":0,"typename":"string"}]
     * papergrouplist : [{"tid":"string","usecount":0,"quescount":"string","title":"string","isvip":0}]
     */

    public List<TgradelistData> tgradelist;
    public List<TesttypelistData> testtypelist;
    public List<PapergrouplistData> papergrouplist;



    public static class TgradelistData implements Serializable{
        /**
         * tgid : 0
         * gardename : string
         */

        public int tgid;
        public String gardename;

    }

    public static class TesttypelistData implements Serializable{
        /**
         * tid : 0
         * typename : string
         */

        public int tid;
        public String typename;

    }

    /**
     * Here tid is a String, while TesttypelistData.tid is an int, so matching a paper group to a
     * test type by tid needs a conversion. quescount is likewise a String, while usecount is an
     * int.
     */
    public static class PapergrouplistData implements Serializable{
        /**
         * tid : string
         * usecount : 0
         * quescount : string
         * title : string
         * isvip : 0
         */

        public String tid;
        public int usecount;
        public String quescount;
        public String title;
        public int isvip;

    }
}
