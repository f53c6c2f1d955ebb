package com.smart.sxb.bean;

import java.io.Serializable;

public class MyClassTopBean implements Serializable {



    public static class HomeconfiglistBean implements Serializable {


    }
}
