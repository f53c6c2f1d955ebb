package com.smart.sxb.data;

import java.io.Serializable;

/**
 * 首页轮播图
 */
public class BannerList implements Serializable {
}
