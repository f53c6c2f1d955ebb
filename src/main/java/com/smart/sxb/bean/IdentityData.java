/*
 * Represents a selectable identity option by position and label; getData returns a new two-item
 * list, position 1 first and position 2 second.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IdentityData  implements Serializable {
    /**
     * position : 1
     * identity : 学生
     */
    public int position;
    public String identity;


    /**
     * Positions start at 1, so list index i holds position i + 1.
     */
    public static List<IdentityData> getData(){
        List<IdentityData> list = new ArrayList<>();
        IdentityData data = new IdentityData();
        data.position = 1;
        data.identity = "学生";
        list.add(data);

        IdentityData data2 = new IdentityData();
        data2.position = 2;
        data2.identity = "家长";
        list.add(data2);

        return list;
    }
}
