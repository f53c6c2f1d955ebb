package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * <pre>
 *      @desc 活动底图样式配置
 * </pre>
 */
public class BackConfigData implements Serializable {
    /**
     * Name : 秋风第一枪，枪枪爆全场，尖叫不断，无需废话，走你！
     * Bid : 1
     */

    public String name;
    /**
     * Defaults to 0 when the key is absent.
     */
    public int bid;
}
