package com.smart.sxb.bean;

import java.io.Serializable;

public class DownloadManagerBean implements Serializable {



    public static class WorddownloadlistBean implements Serializable {


    }
}
