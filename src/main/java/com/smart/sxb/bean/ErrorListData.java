package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * <pre>
 *      @文件描述 错题列表
 * </pre>
 */
public class ErrorListData implements Serializable {

    /**
     * QId : 14669
     * Title : 集合{a，b，c，d，e}中的元...称.
     * type : 0
     * Typename : 阅读表达
     * Time : 2019-11-08 17:32:51
     * Color : #ff723c
     */

    public String color;// 颜色

    public int qid;

    /**
     * Starts at 0 when built with new, and is then replaced by any value the parser sets.
     */
    public int type = 0;

    public String title;// 标题
    public String typename;// 类型名称
    public String time;// 时间

}
