package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One question category entry; each field name is its JSON key.
 */
public class QuestionItemData implements Serializable{

    /**
     * cid : 0
     * name : string
     * image : string
     * count : 0
     * score : 0
     * tag : [{"name":"string"}]
     */

    public int cid;
    public String name;
    public String image;
    public int count;
    /**
     * Declared int, so a fractional score in the payload would not fit this field.
     */
    public int score;
    public List<TagData> tag;


    public static class TagData implements Serializable{
        /**
         * name : string
         */

        public String name;

    }

}
