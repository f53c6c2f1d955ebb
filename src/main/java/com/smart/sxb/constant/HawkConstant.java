/*
 * Keys under which settings are saved and read: token, user info, notice flags, agreement and
 * first-entry flags, timing marks, child and grade lists, and purchase and display flags.
 */
package com.smart.sxb.constant;

public class HawkConstant {

    public static final String Hawk_Token = "Hawk_Token";
    public static final String Hawk_User_Info = "Hawk_User_Info";
    public static final String Hawk_Message_Notice = "Hawk_Message_Notice";
    public static final String Hawk_Course_Notice = "Hawk_Message_Notice";

    public static final String Hawk_Is_Agree = "Hawk_Is_Agree"; //隐私协议是否同意
    public static final String Hawk_Is_Login = "Hawk_Is_Login"; //第一次进入
    /**
     * These two keys drop the Hawk_ prefix the others carry; changing any key string leaves data
     * stored under the old key unread.
     */
    public static final String Hawk_LUCK_TIME = "Luck_Time"; //上次拍单时间
    public static final String Hawk_LEARN_TIME = "Learn_Time"; //学习开始时间

    public static final String Hawk_User_Child = "Hawk_User_Child"; //家长版 添加学生 不保存 暂时用
    public static final String Hawk_CHILDE_LIST = "Hawk_Child_List"; //家长版 学生列表 切换后保存
    public static final String Hawk_Grade_List = "Hawk_Grade_List";

    public static final String Hawk_Is_First = "Hawk_Is_First"; //优惠卷显示后
    public static final String Hawk_Is_All_Analysis = "Hawk_Is_All_Analysis"; //题目答案全显
    public static final String Hawk_Is_Buy_Package = "Hawk_Is_Buy_Package"; //购买过课程


}
