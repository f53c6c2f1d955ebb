package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * <pre>
 *     @desc
 * </pre>
 */
public class EvaluationTagData implements Serializable {
    /**
     * Title : 全面反馈学习
     * Cid : 1
     */

    public String title;
    /**
     * The tag id comes after its title.
     */
    public int cid;
}
