// Stands in for the cloud-camera (LCOpenSDK) business layer's channel entity: no camera service here.
package com.smart.sxb.business.entity;

public class ChannelInfo {
}
