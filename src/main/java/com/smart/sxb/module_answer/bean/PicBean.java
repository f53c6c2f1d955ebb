/*
 * Carries a list of picture strings, a position, an int isdark value and a delete flag, and passes
 * them between Android components as a Parcelable. writeToParcel writes the list, then pos, then
 * isdark, and the Parcel constructor reads them back in that same order. showDelete is not
 * written, so a copy rebuilt through CREATOR always has it false.
 */
package com.smart.sxb.module_answer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PicBean implements  Parcelable {
    private boolean showDelete;
    private int isdark;

    public boolean getShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    /**
     * Returns the int isdark field despite the boolean-style name.
     */
    public int isIsdark() {
        return isdark;
    }

    public void setIsdark(int isdark) {
        this.isdark = isdark;
    }
    private  List<String> picList;
    private int pos;

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Leaves picList null, pos and isdark 0 and showDelete false.
     */
    public PicBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 序列化图片列表
        dest.writeStringList(this.picList);
        // The order of these writes must match the reads in PicBean(Parcel); swapping pos and
        // isdark on one side would swap their values in the copy.
        dest.writeInt(this.pos);
        dest.writeInt(this.isdark);
    }

    protected PicBean(Parcel in) {

        // 反序列化图片列表
        picList = in.createStringArrayList();
        this.pos = in.readInt();
        this.isdark = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild a PicBean from a Parcel; newArray only
     * allocates an array of null slots.
     */
    public static final Creator<PicBean> CREATOR = new Creator<PicBean>() {
        @Override
        public PicBean createFromParcel(Parcel source) {
            return new PicBean(source);
        }

        @Override
        public PicBean[] newArray(int size) {
            return new PicBean[size];
        }
    };

    @Override
    public String toString() {
        // showDelete is left out of the text, matching what is parcelled.
        return "PicBean{" +
                "picList=" + picList +
                ", pos=" + pos +
                ", isdark=" + isdark +
                '}';
    }
}
