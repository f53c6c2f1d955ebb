/*
 * Names for extras that carry paper data, picture lists and the Lc token, device id and channel
 * id; sender and receiver must use the same name.
 */
package com.smart.sxb.constant;

public class IntentConstant {
    public final static String PaperItem = "PaperItem";
    public final static String Intent_PicList = "Intent_PicList";
    public final static String PaperTitle = "PaperTitle";
    public final static String PaperId = "PaperId";
    public final static String PaperType = "PaperType";

    public final static String Lc_Token = "Lc_Token";
    public final static String Lc_Device_Id = "Lc_Device_Id";
    public final static String Lc_Channel_Id = "Lc_Channel_Id";
}
