package com.smart.sxb.module_video.bean;

import com.smart.sxb.data.Video;

/**
 * 热门课程
 */
public class HotVideo extends Video {
}
