/*
 * Pairs a mipmap resource id with a title for home grid items. The two static factories each build
 * a fresh list of the same nine subject entries in the same order, and getList also appends a
 * tenth entry with its own icon.
 */
package com.smart.sxb.bean;

import com.smart.sxb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     @desc
 * </pre>
 */
public class HomeItemData implements Serializable {
    private int icon;
    private String title;

    /**
     * icon is an R.mipmap id, not an image, so it has to be resolved through the app's resources
     * before display.
     */
    public HomeItemData(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Each call allocates a new ArrayList, so callers may change the result without affecting
     * later calls. It returns 10 items: indexes 0 to 8 are subjects and index 9 is the extra
     * entry.
     */
    public static List<HomeItemData> getList() {
        List<HomeItemData> list = new ArrayList<>();
        list.add(new HomeItemData(R.mipmap.ic_homeitem_1, "语文"));
        list.add(new HomeItemData(R.mipmap.ic_homeitem_2, "数学"));
        list.add(new HomeItemData(R.mipmap.ic_homeitem_3, "历史"));
        list.add(new HomeItemData(R.mipmap.ic_homeitem_4, "英语"));
        list.add(new HomeItemData(R.mipmap.ic_homeitem_5, "化学"));
        list.add(new HomeItemData(R.mipmap.ic_homeitem_6, "物理"));
        list.add(new HomeItemData(R.mipmap.ic_homeitem_7, "生物"));
        list.add(new HomeItemData(R.mipmap.ic_homeitem_8, "政治"));
        list.add(new HomeItemData(R.mipmap.ic_homeitem_9, "地理"));
        list.add(new HomeItemData(R.mipmap.ic_homeitem_10, "更多"));
        return list;
    }
    /**
     * Same nine entries as getList without the trailing entry, so it returns 9 items.
     */
    public static List<HomeItemData> getList2() {
        List<HomeItemData> list = new ArrayList<>();
        list.add(new HomeItemData(R.mipmap.ic_homeitem_1, "语文"));
        list.add(new HomeItemData(R.mipmap.ic_homeitem_2, "数学"));
        list.add(new HomeItemData(R.mipmap.ic_homeitem_3, "历史"));
        list.add(new HomeItemData(R.mipmap.ic_homeitem_4, "英语"));
        list.add(new HomeItemData(R.mipmap.ic_homeitem_5, "化学"));
        list.add(new HomeItemData(R.mipmap.ic_homeitem_6, "物理"));
        list.add(new HomeItemData(R.mipmap.ic_homeitem_7, "生物"));
        list.add(new HomeItemData(R.mipmap.ic_homeitem_8, "政治"));
        list.add(new HomeItemData(R.mipmap.ic_homeitem_9, "地理"));
        return list;
    }
}
