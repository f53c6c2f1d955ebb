package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * <pre>
 *      @文件描述 充值列表数据
 * </pre>
 */
public class LearningCurrencyDetailsData implements Serializable {


//    "Aid": 1,
//            "Content": "充值",
//            "Time": "08月21日",
//            "Price": "+10.00"

    public int aid;
    public String content;
    public String time;
    /**
     * Signed text, for example +10.00, so it is shown as is, not added up.
     */
    public String price;

}
