// Stand-in for the Netless/Herewhite whiteboard SDK: an image placed on the whiteboard at a position and size.
package com.herewhite.sdk.domain;

public class ImageInformationWithUrl {
    private final Double centerX;
    private final Double centerY;
    private final Double width;
    private final Double height;
    private final String url;

    public ImageInformationWithUrl(Double centerX, Double centerY, Double width, Double height, String url) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
        this.url = url;
    }
}
