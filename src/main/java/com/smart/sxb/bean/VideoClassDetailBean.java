package com.smart.sxb.bean;

import java.io.Serializable;

public class VideoClassDetailBean implements Serializable {



    public static class VideoinfoBean implements Serializable {



        public static class ElegantlistBean implements Serializable {


        }
    }
}
