package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * <pre>
 *      @文件描述 预约列表数据
 * </pre>
 */
public class PressListData implements Serializable {

    /**
     * Tid : 1
     */

    public String tid;// 班级老师 id
    public String name;// 老师名字


}
