package com.smart.sxb.data;

public class VideoClassDetailBean {
}
