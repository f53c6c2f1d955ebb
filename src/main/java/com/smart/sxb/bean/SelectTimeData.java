package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 选择时间的实体
 */
public class SelectTimeData implements Serializable{


    /**
     * aid : 0
     * image : string
     * name : string
     * teaching : string
     * employeetimelist : [{"aid":0,"time":"string","ismake":0}]
     */

    public int aid;
    public String image;
    public String name;
    public String teaching;
    /**
     * Each slot carries its own ismake integer flag.
     */
    public List<EmployeetimelistData> employeetimelist;


    public static class EmployeetimelistData implements Serializable{
        /**
         * aid : 0
         * time : string
         * ismake : 0
         */

        public int aid;
        public String time;
        public int ismake;

    }
}
