package com.smart.sxb.module_video.bean;

/**
 * 最近学习的视频
 */
public class ReadVideo extends com.smart.sxb.data.ReadVideo {
}
