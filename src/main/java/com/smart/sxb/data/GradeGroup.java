/*
 * Wraps a list of grade entries into one group, storing the list as passed.
 */
package com.smart.sxb.data;

import java.util.List;

/**
 * 年级分组数据
 */

public class GradeGroup {

    public List<GradeListBean> mGradeListBeans;

    public GradeGroup(List<GradeListBean> mGradeListBeans) {
        this.mGradeListBeans = mGradeListBeans;
    }
}
