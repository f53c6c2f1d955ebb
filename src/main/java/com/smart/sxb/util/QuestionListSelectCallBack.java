/*
 * Callback that hands back the chosen filter criteria as one TeacherSelectData.
 */
package com.smart.sxb.util;

import com.smart.sxb.bean.TeacherSelectData;

public interface QuestionListSelectCallBack {
    /**
     * 筛选结果回调
     * @param selectData 返回参数
     */
    void onScreen(TeacherSelectData selectData);
}
