/*
 * Describes one row of a multi-type home list: getItemType returns the itemType passed to the
 * constructor, and the row also carries an untyped list of items, a title, a has-more flag and an
 * hid value. The int constants below are the possible item types; they run from 1 to 20 without
 * gaps, then jump to 102 and 103.
 */
package com.smart.sxb.mydata;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class MyHomeData implements MultiItemEntity {
    public static final int banner = 1;//活动
    public static final int topic = 2;//试题
    public static final int user = 3;//海报
    public static final int homeConfig = 4;//导航
    public static final int openingClass = 5;//开班
    public static final int teacher = 6;//老师
    public static final int title = 7;//公开课标题
    public static final int course = 8;
    public static final int openingClassTitle = 9;//开班标题
    public static final int teacherTitle = 10;//老师标题
    public static final int bottom = 11;//公开课
    public static final int video = 12;//视频教程
    public static final int videoTitle = 13;//视频教程
    public static final int classTypeTitle = 14;//选择课程（新课、网课、系统课）
    public static final int Night_Title = 15;  //知夜鹿标题
    public static final int Night_List = 16;  //知夜鹿列表
    public static final int Night_Explain = 17;  //老师介绍标题
    public static final int Night_Explain_List = 18;  //老师介绍列表
    public static final int Qm_Learn = 19;  //轻松学习标题
    public static final int Qm_Learn_list = 20;  //轻松学习列表

    public static final int CourseList = 102;  //课程列表目录
    public static final int No_more = 103;  //我没有更多了

    public int itemType;
    public List list;

    public String commonTitle;

    public boolean hasMore;

    public int hid;

    /**
     * Stores every argument as given; since getItemType returns itemType unchanged, a value that
     * is not one of the constants above matches no row type.
     */
    public MyHomeData(int itemType, @Nullable List<?> list, String commonTitle, boolean hasMore, int hid) {
        this.itemType = itemType;
        this.list = list;
        this.commonTitle = commonTitle;
        this.hasMore = hasMore;
        this.hid = hid;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
