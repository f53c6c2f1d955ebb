/*
 * Holds one image string and one accountname string, as in the sample.
 */
package com.smart.sxb.bean;

import java.io.Serializable;

public class VipListData implements Serializable {

    /**
     * image : string
     * accountname : string
     */

    public String image;
    public String accountname;

}
