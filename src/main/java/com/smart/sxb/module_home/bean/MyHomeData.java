/*
 * List item model for a multi-type RecyclerView adapter: it implements MultiItemEntity, so the
 * adapter picks a layout from getItemType. Each constructor fills only the fields one kind of row
 * needs: a data list, a nickname plus head image, a title string, or nothing beyond the type.
 * Fields a constructor does not set stay null until the matching setter is called. The int
 * constants give the item types 1 through 11.
 */
package com.smart.sxb.module_home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyHomeData implements MultiItemEntity {
    /**
     * The list is wildcard-typed, so whoever renders the row must cast its elements to the type
     * matching itemType.
     */
    private List<?> list;

    public String getCommonTitle() {
        return commonTitle;
    }

    public void setCommonTitle(String commonTitle) {
        this.commonTitle = commonTitle;
    }

    private String commonTitle;


    public MyHomeData(int itemType, List<?> list) {
        this.itemType = itemType;
        this.list = list;
    }

    public MyHomeData(int itemType, String nikeName, String headImg) {
        this.itemType = itemType;
        this.nikeName = nikeName;
        this.headImg = headImg;
    }

    public MyHomeData(int itemType, String commonTitle) {
        this.itemType = itemType;
        this.commonTitle = commonTitle;
    }

    /**
     * Type-only rows, such as a separator or footer, leave list, commonTitle, nikeName and headImg
     * null.
     */
    public MyHomeData(int itemType) {
        this.itemType = itemType;
    }


    /**
     * Each constant has a distinct value, so the adapter can map each one to one layout.
     */
    public static final int banner = 1;
    public static final int topic = 2;
    public static final int user = 3;
    public static final int homeConfig = 4;
    public static final int openingClass = 5;
    public static final int teacher = 6;
    public static final int title = 7;
    public static final int course = 8;
    public static final int openingClassTitle = 9;
    public static final int teacherTitle = 10;
    public static final int bottom = 11;


    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    private String nikeName;


    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    private String headImg;

    /**
     * itemType is set only in the constructors and has no setter, so a row's type is fixed once it
     * is created.
     */
    private int itemType;
    @Override
    public int getItemType() {
        return itemType;
    }


    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }
}
