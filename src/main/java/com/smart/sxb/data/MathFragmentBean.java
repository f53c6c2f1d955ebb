/*
 * A public list of video records, each with five string fields read through getters.
 */
package com.smart.sxb.data;

import java.io.Serializable;
import java.util.List;

/**
 * 数学讲解视频
 */
public class MathFragmentBean implements Serializable {
    /**
     * Null until filled, since there is no initializer.
     */
    public List<VideolistBean> videolist;

    public List<VideolistBean> getVideolist() {
        return videolist;
    }

    public static class VideolistBean implements Serializable {
        public String name;
        public String image;
        public String url;
        /**
         * count and time are strings, so sorting or summing them needs parsing first.
         */
        public String count;
        public String time;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public String getCount() {
            return count;
        }

        public String getTime() {
            return time;
        }
    }
}
