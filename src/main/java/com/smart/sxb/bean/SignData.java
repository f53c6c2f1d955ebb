/*
 * Carries top-level sign-in values (todaysignin, signprice, isperfect) and a list of
 * SigninlistData rows, each with name, price, issignin and cid.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

public class SignData implements Serializable{
    /**
     * todaysignin : 0
     * signprice : 0
     * signinlist : [{"name":"string","price":0,"issignin":0,"cid":0}]
     * isperfect : 0
     */
    public int todaysignin;
    /**
     * Amounts are doubles, so fractional values are held as binary floating point, and sums may
     * round.
     */
    public double signprice;
    public int isperfect;
    public List<SigninlistData> signinlist;
    public static class SigninlistData implements Serializable{
        /**
         * name : string
         * price : 0
         * issignin : 0
         * cid : 0
         */

        public String name;
        public double price;
        public int issignin;
        public int cid;

    }
}
