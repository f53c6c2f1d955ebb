package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     desc   评论内容显示
 * </pre>
 */

public class EstimateData implements Serializable {
    /**
     * Date : 2019年4月4日08:00到10时
     * Classteacherlist : [{"Tid":1,"Education":"本科","Taglist":[{"Tag":" 耐心"},{"Tag":" 负责"}]}]
     */

    public String datetime;
    public List<ClassteacherlistData> classteacherlist;

    /**
     * Holds the teacher shown with this review entry.
     */
    public static class ClassteacherlistData implements Serializable {
        /**
         * Tid : 1
         * Education : 本科
         * Taglist : [{"Tag":" 耐心"},{"Tag":" 负责"}]
         */

        public int tid;
        public String name;
        public String education;
        public String image;
        /**
         * Tags may carry a leading space, as in the sample.
         */
        public List<TaglistData> taglist;

        public static class TaglistData implements Serializable {
            /**
             * Tag :  耐心
             */

            public String tag;
        }
    }


}
