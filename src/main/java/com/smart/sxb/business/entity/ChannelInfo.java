package com.smart.sxb.business.entity;

/**
 * One channel (camera) of a cloud-camera device.
 */
public class ChannelInfo {
}
