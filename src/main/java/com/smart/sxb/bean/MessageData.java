package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *      @文件描述 消息数据
 * </pre>
 */
public class MessageData implements Serializable {


    public SysviewData sysview;

    public static class SysviewData implements Serializable {
        /**
         * Teachmesslist : [{"TId":9,"Content":"在这个备受媒体关注的新冠状肺炎疫情防控工作中，家长我们都义无反顾地面对疫情的发生", "时间":"2019-09-20 11:10:23","Count":1}]
         */
        public int issysmeg;// 有无系统消息
        public List<TeachmesslistData> teachmesslist;

        public static class TeachmesslistData implements Serializable {
            /**
             * TId : 9
             * Content : 在这个备受媒体关注的新冠状肺炎疫情防控工作中，家长我们都义无反顾地面对疫情的发生
             * 时间 : 2019-09-20 11:10:23
             * Count : 1
             */
            public int tid; //老师id
            public String teachername; //老师名称
            public String content;//老师最后一条消息
            public String time;//老师最后一条消息时间
            public String classname;//班级类型名称
            /**
             * Unread count for this teacher.
             */
            public int count;//未读消息数量
        }
    }

}
