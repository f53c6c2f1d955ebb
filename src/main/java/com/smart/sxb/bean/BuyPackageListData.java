/*
 * Describes one purchased course entry: ids, name, count text, image, course name, a fractional
 * score, and a list of text tags held in TaglistData items.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     @desc 已购买课程数据
 * </pre>
 */
public class BuyPackageListData implements Serializable {
    public int eid;
    public String name;
    public String count;
    public String image;
    public String coursename;
    public double score;
    public int courseid;

    public List<TaglistData> taglist;


    public static class TaglistData implements Serializable {
        public String tag;
    }
}
