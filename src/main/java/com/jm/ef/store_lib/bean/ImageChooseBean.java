/*
 * Pairs a file path with an isDefault flag, both public fields set by the constructor.
 */
package com.jm.ef.store_lib.bean;

public class ImageChooseBean {
    public String filePath;
    public boolean isDefault;

    public ImageChooseBean(String filePath, boolean isDefault) {
        this.filePath = filePath;
        this.isDefault = isDefault;
    }
}
