package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *      @文件描述 批改日历数据
 * </pre>
 */
public class QuestionCalendarData implements Serializable {

    public List<DatelistData> datelist;
    /**
     * The element type is unknown, so items are kept as generic values.
     */
    public List<?> makelist;

    public static class DatelistData implements Serializable {
        /**
         * Date : 1
         * Ismake : 0
         */

        public int number;
        public int ismake; // 是否预约  1 是 0 否
    }


}
