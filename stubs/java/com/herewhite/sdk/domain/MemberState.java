// Stand-in for the Netless/Herewhite whiteboard SDK: the drawing tool and its stroke.
package com.herewhite.sdk.domain;

public class MemberState {
    private String currentApplianceName;
    private int[] strokeColor;
    private double strokeWidth;
    private double textSize;

    public void setCurrentApplianceName(String currentApplianceName) {
        this.currentApplianceName = currentApplianceName;
    }

    public void setStrokeColor(int[] strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(double strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setTextSize(double textSize) {
        this.textSize = textSize;
    }
}
