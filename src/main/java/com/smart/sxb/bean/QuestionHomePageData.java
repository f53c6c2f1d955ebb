package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Payload of the question home page; field names match the JSON keys because the mapping is by
 * name, so renaming a field silently leaves it at its default.
 */
public class QuestionHomePageData implements Serializable{

    /**
     * count : 0
     * aid : 0
     * image : string
     * name : string
     * teaching : string
     * score : 0
     * evaluationcount : 0
     * evaluationlist : [{"aid":0,"time":"string","headimage":"string","school":"string","nickname":"string","evaluation":"string"}]
     * taglist : [{"count":"string","aid":0,"name":"string"}]
     */

    public int count;
    public int aid;
    public String image;
    public String name;
    public String teaching;
    /**
     * Declared double although the sample shows 0, so a fractional score still parses.
     */
    public double score;
    public int evaluationcount;
    public List<EvaluationlistData> evaluationlist;
    public List<TaglistData> taglist;


    public static class EvaluationlistData implements Serializable{
        /**
         * aid : 0
         * time : string
         * headimage : string
         * school : string
         * nickname : string
         * evaluation : string
         */

        public int aid;
        public String time;
        public String headimage;
        public String school;
        public String nickname;
        public String evaluation;

    }

    /**
     * Here count is a String, unlike the int count on the outer class.
     */
    public static class TaglistData implements Serializable{
        /**
         * count : string
         * aid : 0
         * name : string
         */

        public String count;
        public int aid;
        public String name;

    }
}
