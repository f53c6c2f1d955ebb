package com.smart.sxb.module_video.bean;

import com.smart.sxb.data.Video;

/**
 * 新课上线
 */
public class NewVideo extends Video {
}
