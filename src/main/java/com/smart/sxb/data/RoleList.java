/*
 * Two public strings, name and tips, each exposed by a getter.
 */
package com.smart.sxb.data;

import java.io.Serializable;

/**
 * 身份
 */
public class RoleList implements Serializable {
    public String name;
    public String tips;

    public String getName() {
        return name;
    }

    public String getTips() {
        return tips;
    }
}
